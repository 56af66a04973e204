/*
 * A fragment that shows a page of ten level buttons for levels 11 to 20 and shows each one as
 * locked or unlocked from flags in the default shared preferences. All the work happens in
 * onViewCreated, in a fixed order. It reads the ten flags, first makes every button look locked
 * and blank, then for each true flag restores the normal look and label and adds a listener that
 * starts that level's activity. Position matters throughout: index i in lien, levels and the flag
 * order all mean level 11 + i. Two more buttons move to the easy and difficult pages through
 * navigation actions.
 */
package com.norvelin.android.selectlevel

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation

import com.norvelin.android.R
import com.norvelin.android.level.from11to20.Level11Activity
import com.norvelin.android.level.from11to20.Level12Activity
import com.norvelin.android.level.from11to20.Level13Activity
import com.norvelin.android.level.from11to20.Level14Activity
import com.norvelin.android.level.from11to20.Level15Activity
import com.norvelin.android.level.from11to20.Level16Activity
import com.norvelin.android.level.from11to20.Level17Activity
import com.norvelin.android.level.from11to20.Level18Activity
import com.norvelin.android.level.from11to20.Level19Activity
import com.norvelin.android.level.from11to20.Level20Activity
import com.norvelin.android.level.from1to10.Level10Activity

/**
 * Preference keys read in onViewCreated, one for each level, e.g. KEY_UNLOCK_11 decides whether
 * the first button (levels[0]) is playable.
 */
private const val KEY_UNLOCK_11: String = "UNLOCK11"
private const val KEY_UNLOCK_12: String = "UNLOCK12"
private const val KEY_UNLOCK_13: String = "UNLOCK13"
private const val KEY_UNLOCK_14: String = "UNLOCK14"
private const val KEY_UNLOCK_15: String = "UNLOCK15"
private const val KEY_UNLOCK_16: String = "UNLOCK16"
private const val KEY_UNLOCK_17: String = "UNLOCK17"
private const val KEY_UNLOCK_18: String = "UNLOCK18"
private const val KEY_UNLOCK_19: String = "UNLOCK19"
private const val KEY_UNLOCK_20: String = "UNLOCK20"

class SelectLevelMediumFragment : Fragment() {
    /**
     * Loaded flags. They stay false until onViewCreated runs and are only used within that method.
     */
    private var unlock11 = false
    private var unlock12 = false
    private var unlock13 = false
    private var unlock14 = false
    private var unlock15 = false
    private var unlock16 = false
    private var unlock17 = false
    private var unlock18 = false
    private var unlock19 = false
    private var unlock20 = false

    /**
     * Button ids in level order, so lien[3] is R.id.level_14. It must have at least as many
     * entries as levels, because the setup loop indexes lien with levels.indices.
     */
    private var lien = intArrayOf(R.id.level_11,R.id.level_12, R.id.level_13, R.id.level_14, R.id.level_15,
        R.id.level_16, R.id.level_17, R.id.level_18, R.id.level_19, R.id.level_20)
    /**
     * Filled by findViewById during setup. An entry is null if its id is not found in the inflated
     * layout, which is why every later access uses ?.
     */
    private var levels = arrayOfNulls<AppCompatButton>(10)
    /**
     * Assigned at the start of onViewCreated. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref: SharedPreferences

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_level_medium, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Uses the application-wide default preference store, so the flags are shared with any
        // other code that uses the same store and keys.
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context?.applicationContext)
        // The fallback for a missing key is the unlock property of a newly constructed activity
        // for the level before, here Level10Activity. That instance is never started, so only the
        // property's value at construction counts. The rows below shift the same way: UNLOCK12
        // falls back to Level11Activity, and so on.
        unlock11 = sharedPref.getBoolean(KEY_UNLOCK_11, Level10Activity().unlock)
        unlock12 = sharedPref.getBoolean(KEY_UNLOCK_12, Level11Activity().unlock)
        unlock13 = sharedPref.getBoolean(KEY_UNLOCK_13, Level12Activity().unlock)
        unlock14 = sharedPref.getBoolean(KEY_UNLOCK_14, Level13Activity().unlock)
        unlock15 = sharedPref.getBoolean(KEY_UNLOCK_15, Level14Activity().unlock)
        unlock16 = sharedPref.getBoolean(KEY_UNLOCK_16, Level15Activity().unlock)
        unlock17 = sharedPref.getBoolean(KEY_UNLOCK_17, Level16Activity().unlock)
        unlock18 = sharedPref.getBoolean(KEY_UNLOCK_18, Level17Activity().unlock)
        unlock19 = sharedPref.getBoolean(KEY_UNLOCK_19, Level18Activity().unlock)
        unlock20 = sharedPref.getBoolean(KEY_UNLOCK_20, Level19Activity().unlock)
        // Sets every button to locked first, with the lock background, an empty label and no
        // listener added here. A button therefore stays inert unless its flag below is true.
        // Example: i = 3 finds lien[3], the level 14 button, and blanks it.
        for (i in levels.indices){
            levels[i] = view.findViewById(lien[i])
            levels[i]?.background = context?.getDrawable(R.drawable.button_level_lock)
            levels[i]?.text = ""
        }
        // Each block below follows one pattern with index = level - 11. A true unlock11 gives
        // levels[0] the normal background, its number label and a launcher for its level.
        if(unlock11){
            levels[0]?.background = context?.getDrawable(R.drawable.button_level)
            levels[0]?.text = getString(R.string.n_11)
            levels[0]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        // The level activity is started before the host activity is finished, so
                        // the host is removed from the back stack once the level opens.
                        val intent = Intent(context, Level11Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        // Level 12 uses index 1. The later blocks keep the same offset up to level 20 at index 9.
        if(unlock12){
            levels[1]?.background = context?.getDrawable(R.drawable.button_level)
            levels[1]?.text = getString(R.string.n_12)
            levels[1]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level12Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        if(unlock13){
            levels[2]?.background = context?.getDrawable(R.drawable.button_level)
            levels[2]?.text = getString(R.string.n_13)
            levels[2]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level13Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        // Level 14, index 3. Nothing links the flags to each other here, so any mix of locked and
        // unlocked buttons can be shown if the stored values allow it.
        if(unlock14){
            levels[3]?.background = context?.getDrawable(R.drawable.button_level)
            levels[3]?.text = getString(R.string.n_14)
            levels[3]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level14Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        if(unlock15){
            levels[4]?.background = context?.getDrawable(R.drawable.button_level)
            levels[4]?.text = getString(R.string.n_15)
            levels[4]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level15Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        if(unlock16){
            levels[5]?.background = context?.getDrawable(R.drawable.button_level)
            levels[5]?.text = getString(R.string.n_16)
            levels[5]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level16Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        // Level 17, index 6. Its label comes from R.string.n_17, so changing a level's text means
        // changing the string resource, not this code.
        if(unlock17){
            levels[6]?.background = context?.getDrawable(R.drawable.button_level)
            levels[6]?.text = getString(R.string.n_17)
            levels[6]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level17Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        if(unlock18){
            levels[7]?.background = context?.getDrawable(R.drawable.button_level)
            levels[7]?.text = getString(R.string.n_18)
            levels[7]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level18Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        if(unlock19){
            levels[8]?.background = context?.getDrawable(R.drawable.button_level)
            levels[8]?.text = getString(R.string.n_19)
            levels[8]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level19Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }
        // Level 20 uses index 9, the last slot of levels. Adding a level would mean growing levels
        // and lien and adding a key, a flag and a block like this one.
        if(unlock20){
            levels[9]?.background = context?.getDrawable(R.drawable.button_level)
            levels[9]?.text = getString(R.string.n_20)
            levels[9]?.setOnClickListener(
                object : View.OnClickListener {
                    override fun onClick(view: View?) {
                        val intent = Intent(context, Level20Activity::class.java)
                        startActivity(intent)
                        activity?.finish()

                    }
                }
            )
        }

        //Navigation of Select Level
        this.view!!.findViewById<AppCompatButton>(R.id.preview).setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_medium_to_easy))
        // this.view is the same view passed into this method, because the fragment keeps the view
        // from onCreateView before calling onViewCreated. The previous button goes to the easy
        // page and the next button to the difficult page, through navigation actions declared in
        // the navigation graph.
        this.view!!.findViewById<AppCompatButton>(R.id.next).setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_medium_to_difficult))
        // The base implementation is called only after all buttons have been set up.
        super.onViewCreated(view, savedInstanceState)
    }
}
