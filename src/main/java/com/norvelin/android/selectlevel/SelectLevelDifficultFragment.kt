/*
 * Builds the buttons for levels 21 to 30 from per-level unlock flags kept in the app's default
 * shared preferences. onViewCreated first reads all ten flags, then resets every button to the
 * locked drawable with no text. Only afterwards does it restyle each unlocked button with the
 * normal drawable, its number label and a click listener. That order means a level shows as
 * playable only when its own flag is true. Tapping an unlocked button starts that level's activity
 * and finishes the host activity, while a separate preview button leaves this fragment through the
 * navigation graph.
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
import com.norvelin.android.level.from11to20.Level20Activity
import com.norvelin.android.level.from21to30.Level21Activity
import com.norvelin.android.level.from21to30.Level22Activity
import com.norvelin.android.level.from21to30.Level23Activity
import com.norvelin.android.level.from21to30.Level24Activity
import com.norvelin.android.level.from21to30.Level25Activity
import com.norvelin.android.level.from21to30.Level26Activity
import com.norvelin.android.level.from21to30.Level27Activity
import com.norvelin.android.level.from21to30.Level28Activity
import com.norvelin.android.level.from21to30.Level29Activity
import com.norvelin.android.level.from21to30.Level30Activity

/**
 * One preference key per level from 21 to 30; KEY_UNLOCK_N says whether level N can be played, and
 * this fragment only reads them.
 */
private const val KEY_UNLOCK_21 = "UNLOCK21"
private const val KEY_UNLOCK_22 = "UNLOCK22"
private const val KEY_UNLOCK_23 = "UNLOCK23"
private const val KEY_UNLOCK_24 = "UNLOCK24"
private const val KEY_UNLOCK_25 = "UNLOCK25"
private const val KEY_UNLOCK_26 = "UNLOCK26"
private const val KEY_UNLOCK_27 = "UNLOCK27"
private const val KEY_UNLOCK_28 = "UNLOCK28"
private const val KEY_UNLOCK_29 = "UNLOCK29"
private const val KEY_UNLOCK_30 = "UNLOCK30"

class SelectLevelDifficultFragment : Fragment() {
    private lateinit var sharedPref: SharedPreferences
    /**
     * Unlock flags for levels 21 to 30, filled from preferences in onViewCreated before the
     * buttons are styled.
     */
    private var unlock21 = false
    private var unlock22 = false
    private var unlock23 = false
    private var unlock24 = false
    private var unlock25 = false
    private var unlock26 = false
    private var unlock27 = false
    private var unlock28 = false
    private var unlock29 = false
    private var unlock30 = false
    /**
     * Button ids in level order: index i holds level 21 + i, the same index used for levels and
     * for the matching unlock flag, so reordering one array without the other mislabels buttons.
     */
    private val lien = intArrayOf(
        R.id.level_21, R.id.level_22, R.id.level_23, R.id.level_24, R.id.level_25,
        R.id.level_26, R.id.level_27, R.id.level_28, R.id.level_29, R.id.level_30
    )
    /**
     * Filled by the loop below; an entry stays null if its id is missing from the inflated layout,
     * which is why every access uses a safe call.
     */
    private val levels = arrayOfNulls<AppCompatButton>(10)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_select_level_difficult, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context?.applicationContext)
        // Each default is the unlock property of a freshly constructed activity for the level
        // before, used only when the key is absent; for example, a missing UNLOCK25 falls back to
        // Level24Activity().unlock.
        unlock21 = sharedPref.getBoolean(KEY_UNLOCK_21, Level20Activity().unlock)
        unlock22 = sharedPref.getBoolean(KEY_UNLOCK_22, Level21Activity().unlock)
        unlock23 = sharedPref.getBoolean(KEY_UNLOCK_23, Level22Activity().unlock)
        unlock24 = sharedPref.getBoolean(KEY_UNLOCK_24, Level23Activity().unlock)
        unlock25 = sharedPref.getBoolean(KEY_UNLOCK_25, Level24Activity().unlock)
        unlock26 = sharedPref.getBoolean(KEY_UNLOCK_26, Level25Activity().unlock)
        unlock27 = sharedPref.getBoolean(KEY_UNLOCK_27, Level26Activity().unlock)
        unlock28 = sharedPref.getBoolean(KEY_UNLOCK_28, Level27Activity().unlock)
        unlock29 = sharedPref.getBoolean(KEY_UNLOCK_29, Level28Activity().unlock)
        unlock30 = sharedPref.getBoolean(KEY_UNLOCK_30, Level29Activity().unlock)

        // Show every level as locked first; unlocked ones are restored below.
        for (i in levels.indices) {
            // Text is cleared so a locked button shows only its lock drawable.
            levels[i] = view.findViewById(lien[i])
            levels[i]?.background = context?.getDrawable(R.drawable.button_level_lock)
            levels[i]?.setText("")
        }

        // Each block below repeats one pattern for its index: unlock24 maps to levels[3], label
        // n_24 and Level24Activity. A button left locked keeps the lock drawable, empty text and
        // no click listener from this code.
        if (unlock21) {
            levels[0]?.background = context?.getDrawable(R.drawable.button_level)
            levels[0]?.setText(getString(R.string.n_21))
            levels[0]?.setOnClickListener {
                val intent = Intent(context, Level21Activity::class.java)
                startActivity(intent)
                // Finishing the host activity removes the selection screen, so leaving the started
                // level does not return to it.
                activity?.finish()
            }
        }

        if (unlock22) {
            levels[1]?.background = context?.getDrawable(R.drawable.button_level)
            levels[1]?.setText(getString(R.string.n_22))
            levels[1]?.setOnClickListener {
                val intent = Intent(context, Level22Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock23) {
            levels[2]?.background = context?.getDrawable(R.drawable.button_level)
            levels[2]?.setText(getString(R.string.n_23))
            levels[2]?.setOnClickListener {
                val intent = Intent(context, Level23Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock24) {
            levels[3]?.background = context?.getDrawable(R.drawable.button_level)
            levels[3]?.setText(getString(R.string.n_24))
            levels[3]?.setOnClickListener {
                val intent = Intent(context, Level24Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock25) {
            levels[4]?.background = context?.getDrawable(R.drawable.button_level)
            levels[4]?.setText(getString(R.string.n_25))
            levels[4]?.setOnClickListener {
                val intent = Intent(context, Level25Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock26) {
            levels[5]?.background = context?.getDrawable(R.drawable.button_level)
            levels[5]?.setText(getString(R.string.n_26))
            levels[5]?.setOnClickListener {
                val intent = Intent(context, Level26Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock27) {
            levels[6]?.background = context?.getDrawable(R.drawable.button_level)
            levels[6]?.setText(getString(R.string.n_27))
            levels[6]?.setOnClickListener {
                val intent = Intent(context, Level27Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock28) {
            levels[7]?.background = context?.getDrawable(R.drawable.button_level)
            levels[7]?.setText(getString(R.string.n_28))
            levels[7]?.setOnClickListener {
                val intent = Intent(context, Level28Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock29) {
            levels[8]?.background = context?.getDrawable(R.drawable.button_level)
            levels[8]?.setText(getString(R.string.n_29))
            levels[8]?.setOnClickListener {
                val intent = Intent(context, Level29Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        if (unlock30) {
            levels[9]?.background = context?.getDrawable(R.drawable.button_level)
            levels[9]?.setText(getString(R.string.n_30))
            levels[9]?.setOnClickListener {
                val intent = Intent(context, Level30Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }

        // requireView() is the view passed in; the preview button fires action_difficult_to_medium
        // on the NavController found from the clicked view.
        requireView().findViewById<AppCompatButton>(R.id.preview).setOnClickListener(
            Navigation.createNavigateOnClickListener(
                R.id.action_difficult_to_medium
            )
        )
        super.onViewCreated(view, savedInstanceState)
    }
}
