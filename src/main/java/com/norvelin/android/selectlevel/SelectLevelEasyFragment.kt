/*
 * Builds the easy level-select screen from nine stored boolean flags, one per level 2 to 10, read
 * from the default shared preferences. The level 1 button always launches its level. The other
 * nine buttons start with a lock background, empty text and no click listener. Only those whose
 * flag is true get the normal background, their number and a listener that starts the matching
 * level activity and finishes the host activity. The flags must be read before the button loop,
 * because the unlock blocks test them.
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
import com.norvelin.android.level.from1to10.Level10Activity
import com.norvelin.android.level.from1to10.Level1Activity
import com.norvelin.android.level.from1to10.Level2Activity
import com.norvelin.android.level.from1to10.Level3Activity
import com.norvelin.android.level.from1to10.Level4Activity
import com.norvelin.android.level.from1to10.Level5Activity
import com.norvelin.android.level.from1to10.Level6Activity
import com.norvelin.android.level.from1to10.Level7Activity
import com.norvelin.android.level.from1to10.Level8Activity
import com.norvelin.android.level.from1to10.Level9Activity

/**
 * Each key names the flag that gates the button for level n. The flag must be stored under this
 * exact string, or that button stays locked.
 */
private const val KEY_UNLOCK_2 = "UNLOCK2"
private const val KEY_UNLOCK_3 = "UNLOCK3"
private const val KEY_UNLOCK_4 = "UNLOCK4"
private const val KEY_UNLOCK_5 = "UNLOCK5"
private const val KEY_UNLOCK_6 = "UNLOCK6"
private const val KEY_UNLOCK_7 = "UNLOCK7"
private const val KEY_UNLOCK_8 = "UNLOCK8"
private const val KEY_UNLOCK_9 = "UNLOCK9"
private const val KEY_UNLOCK_10 = "UNLOCK10"

class SelectLevelEasyFragment : Fragment() {
    // déclaration des variables
    private lateinit var sharedPref: SharedPreferences
    /**
     * Filled in onViewCreated before any read, so the false initial value is never what the unlock
     * blocks test.
     */
    private var unlock2: Boolean = false
    private var unlock3: Boolean = false
    private var unlock4: Boolean = false
    private var unlock5: Boolean = false
    private var unlock6: Boolean = false
    private var unlock7: Boolean = false
    private var unlock8: Boolean = false
    private var unlock9: Boolean = false
    private var unlock10: Boolean = false
    /**
     * Button ids for levels 2 to 10 in order, so index i is level i + 2: lien[0] is level_2 and
     * lien[8] is level_10. It must stay aligned with levels and with the index used in each unlock
     * block.
     */
    private val lien = intArrayOf(R.id.level_2, R.id.level_3, R.id.level_4, R.id.level_5, R.id.level_6, R.id.level_7, R.id.level_8, R.id.level_9, R.id.level_10)
    /**
     * Nine slots, one per id in lien; the setup loop walks these indices and reads lien at the
     * same index.
     */
    private val levels = arrayOfNulls<AppCompatButton>(9)

    // Liaison entre la vue fragmentView et son code Kotlin SelectLevelEasyFragment
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_select_level_easy, container, false)
    }

    // La vue onViewCreated est comme le "constructeur" de l'activité
    // Tout le travail d'initialisation du fragment se fait dans cette fonction
    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        // Récupération des valeurs dans les préférences
        sharedPref =
                PreferenceManager.getDefaultSharedPreferences(context?.applicationContext)

        // getBoolean returns the stored value when the key exists. When it is absent, it returns
        // the unlock property of a newly constructed Level1Activity. Each later line follows the
        // same pattern: the flag for level n + 1 falls back on LevelnActivity.
        unlock2 = sharedPref.getBoolean(KEY_UNLOCK_2, Level1Activity().unlock)
        unlock3 = sharedPref.getBoolean(KEY_UNLOCK_3,  Level2Activity().unlock)
        unlock4 = sharedPref.getBoolean(KEY_UNLOCK_4,  Level3Activity().unlock)
        unlock5 = sharedPref.getBoolean(KEY_UNLOCK_5,  Level4Activity().unlock)
        unlock6 = sharedPref.getBoolean(KEY_UNLOCK_6,  Level5Activity().unlock)
        unlock7 = sharedPref.getBoolean(KEY_UNLOCK_7,  Level6Activity().unlock)
        unlock8 = sharedPref.getBoolean(KEY_UNLOCK_8,  Level7Activity().unlock)
        unlock9 = sharedPref.getBoolean(KEY_UNLOCK_9,  Level8Activity().unlock)
        unlock10 = sharedPref.getBoolean(KEY_UNLOCK_10,  Level9Activity().unlock)

        // Traitement du bouton playLevel 1 -> permet de lancer le premier niveau
        view.findViewById<AppCompatButton>(R.id.level_1)
                .setOnClickListener {
                    // Level 1 has no flag, so this listener is set unconditionally. Finishing the
                    // host activity right after starting the level removes the selection screen
                    // from the back stack.
                    val intent = Intent(context, Level1Activity::class.java)
                    startActivity(intent)
                    activity?.finish()
                }
        // Liaison entre les boutons de fragment_select_level_easy.xml et les variables du code, tous verrouillés par défaut
        for (cm in levels.indices)
        {
            // If the layout lacks an id, findViewById returns null and the safe calls below skip
            // that slot.
            levels[cm] = view.findViewById(lien[cm])
            levels[cm]?.background = context?.getDrawable(R.drawable.button_level_lock)
            // Locked buttons show only the lock drawable and get no click listener, so tapping
            // them does nothing.
            levels[cm]?.text = ""
        }
        // Each block overrides the locked state for one slot at index level − 2; for example,
        // unlock5 maps to levels[3]. The blocks are independent, so level 5 can be open while
        // level 3 stays locked.
        if (unlock2)
        {
            levels[0]?.background = context?.getDrawable(R.drawable.button_level)
            levels[0]?.text = getString(R.string.n_2)
            // The listener is attached only inside the unlock block, which is what makes a locked
            // button inert.
            levels[0]?.setOnClickListener{
                val intent = Intent(context, Level2Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock3)
        {
            levels[1]?.background = context?.getDrawable(R.drawable.button_level)
            levels[1]?.text = getString(R.string.n_3)
            levels[1]?.setOnClickListener{
                val intent = Intent(context, Level3Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock4)
        {
            levels[2]?.background = context?.getDrawable(R.drawable.button_level)
            levels[2]?.text = getString(R.string.n_4)
            levels[2]?.setOnClickListener{
                val intent = Intent(context, Level4Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock5)
        {
            levels[3]?.background = context?.getDrawable(R.drawable.button_level)
            levels[3]?.text = getString(R.string.n_5)
            levels[3]?.setOnClickListener{
                val intent = Intent(context, Level5Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock6)
        {
            levels[4]?.background = context?.getDrawable(R.drawable.button_level)
            levels[4]?.text = getString(R.string.n_6)
            levels[4]?.setOnClickListener{
                val intent = Intent(context, Level6Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock7)
        {
            levels[5]?.background = context?.getDrawable(R.drawable.button_level)
            levels[5]?.text = getString(R.string.n_7)
            levels[5]?.setOnClickListener{
                val intent = Intent(context, Level7Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock8)
        {
            levels[6]?.background = context?.getDrawable(R.drawable.button_level)
            levels[6]?.text = getString(R.string.n_8)
            levels[6]?.setOnClickListener{
                val intent = Intent(context, Level8Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        if (unlock9)
        {
            levels[7]?.background = context?.getDrawable(R.drawable.button_level)
            levels[7]?.text = getString(R.string.n_9)
            levels[7]?.setOnClickListener{
                val intent = Intent(context, Level9Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        // The last slot, levels[8], is level 10; its flag's default came from Level9Activity.
        if (unlock10)
        {
            levels[8]?.background = context?.getDrawable(R.drawable.button_level)
            levels[8]?.text = getString(R.string.n_10)
            levels[8]?.setOnClickListener{
                // Like every level button, this starts the level and finishes the host activity,
                // so back from the level does not return here.
                val intent = Intent(context, Level10Activity::class.java)
                startActivity(intent)
                activity?.finish()
            }
        }
        // Traitement du bouton next -> permet de passer au menu suivant SelectLevelMedium
        val option = view.findViewById<AppCompatButton>(R.id.next)
        // The listener navigates through action_easy_to_medium, which needs a NavController for
        // this view whose graph defines that action.
        option.setOnClickListener(Navigation.createNavigateOnClickListener(R.id.action_easy_to_medium))
    }
}
