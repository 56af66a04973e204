package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * This is the level 20 screen. It compares ten user holes and ten phone holes with ten machine
 * holes, slot by slot, and a win stores "UNLOCK21" in the preferences.
 */
class Level20Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * This must be assigned before verify reaches the win branch. Reading an unassigned lateinit
     * property throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref : SharedPreferences
    /**
     * This is set to true only in the win branch of verify, and that value is what gets saved
     * under "UNLOCK21".
     */
    private var unlock: Boolean = false
    /**
     * This counts the phone's holes that match the machine, and it follows the same rules as
     * bouleCorrecteU. It starts at 0, verify adds at most 10 per call, and verify never resets it.
     */
    private var bouleCorrecteP = 0
    /**
     * This counts the user's holes that match the machine, from 0 to 10 for one call of verify. It
     * starts at 0, and verify adds to it without setting it back to zero. A second call in the
     * same activity therefore counts on top of the first result, and the 10 in the score text
     * would then no longer be the maximum.
     */
    private var bouleCorrecteU = 0
    /**
     * The editor is assigned and used only when the user wins. The lateinit property is never read
     * on the draw or loss paths.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * tagBlue, tagRed, tagGreen and tagYellow must all be assigned before verify runs, because
     * every tagging branch reads one of them. They must hold four different values, since matches
     * are decided by comparing these tags.
     */
    private lateinit var tagBlue : String
    private lateinit var tagRed : String
    private lateinit var tagGreen : String
    private lateinit var tagYellow : String
    
    // Tags every hole by the colour of its image, counts the holes of the user and of the phone
    // that match the machine, shows both scores and the result, and unlocks the next level on a win.
    private fun verify(){
        // The next-level button is looked up, assigned and shown only in the win branch. The other
        // branches never touch it, so this lateinit local is never read before it is assigned.
        lateinit var nextLevel20Btn : AppCompatButton

        // retrieve animations from res
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // This is called before any hole is read or tagged, so the comparison below uses the holes
        // as they are at this point.
        disableAll()

        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)

        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        // The pause menu is hidden so that it stays out of view while the scores and the result
        // are shown.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE

        // The resume menu is hidden for the same reason, whichever of the two menus was open when
        // verify was called.
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // check all user slot
        // check slot 1 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // check slot 1 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // check slot 1 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // slot 2
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        // check slot 2 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // check slot 2 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        // check slot 3
        // check slot 3 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        // check slot 3 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        // check slot 3 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        // check slot 4
        // check slot 4 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        // check slot 4 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        // check slot 4 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        // check slot 5
        // check slot 5 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        // check slot 5 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        // check slot 5 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        // check slot 6
        // check slot 6 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        // check slot 6 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        // check slot 6 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        // check slot 7
        // check slot 7 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        // check slot 7 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        // check slot 7 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        // check slot 8
        // check slot 8 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        // check slot 8 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        // check slot 8 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        // check slot 9
        // check slot 9 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        // check slot 9 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        // check slot 9 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        // check slot 10
        // check slot 10 user
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        // check slot 10 machine
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        // check slot 10 phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }

        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                 resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){

            // set its tag
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // check correct user slot : compare tag attach to user slot and for each slot of the
        // machine and so do the same on phone slot

        // slot 1
        val userMatch1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // The tags read here were set above only when a hole's drawable has the same ConstantState
        // as one of the four colour drawables. A hole that matches none of them keeps whatever tag
        // it already had. The comparison uses equals, so two holes that both still carry a null
        // tag count as a match. The four tag strings must also differ from each other, or two
        // colours would score as the same colour.
        val phoneMatch1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // slot 2
        val userMatch2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        // Each hole is compared only with the machine hole of the same index. A right colour
        // placed in a different slot earns nothing here, so the score counts exact position and
        // colour together.
        val phoneMatch2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        // slot 3
        val userMatch3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val phoneMatch3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        // slot 4
        val userMatch4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val phoneMatch4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        // slot 5
        val userMatch5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val phoneMatch5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        // slot 6
        val userMatch6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val phoneMatch6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        // slot 7
        val userMatch7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val phoneMatch7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        // slot 8
        val userMatch8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val phoneMatch8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        // slot 9
        val userMatch9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val phoneMatch9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        // slot 10
        val userMatch10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        val phoneMatch10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // count the good slots
        if (userMatch1) {
            // Each slot adds at most one to each counter, so one call raises each counter by 0 to
            // 10.
            bouleCorrecteU++
        }

        // The phone is counted independently of the user. Both can score on the same slot, so the
        // two totals need not add up to 10. For example, if all three rows are identical, both get
        // 10 and the result is a draw.
        if (phoneMatch1) {
            bouleCorrecteP++
        }

        if (userMatch2) {
            bouleCorrecteU++
        }

        if (phoneMatch2) {
            bouleCorrecteP++
        }

        if (userMatch3) {
            bouleCorrecteU++
        }

        if (phoneMatch3) {
            bouleCorrecteP++
        }

        if (userMatch4) {
            bouleCorrecteU++
        }

        if (phoneMatch4) {
            bouleCorrecteP++
        }

        if (userMatch5) {
            bouleCorrecteU++
        }

        if (phoneMatch5) {
            bouleCorrecteP++
        }

        if (userMatch6) {
            bouleCorrecteU++
        }

        if (phoneMatch6) {
            bouleCorrecteP++
        }

        if (userMatch7) {
            bouleCorrecteU++
        }

        if (phoneMatch7) {
            bouleCorrecteP++
        }

        if (userMatch8) {
            bouleCorrecteU++
        }

        if (phoneMatch8) {
            bouleCorrecteP++
        }

        if (userMatch9) {
            bouleCorrecteU++
        }

        if (phoneMatch9) {
            bouleCorrecteP++
        }

        if (userMatch10) {
            bouleCorrecteU++
        }

        if (phoneMatch10) {
            bouleCorrecteP++
        }

        // show the scores and the result to the user
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE

        // Both score views are made visible before their texts change, so the appended scores
        // appear at the same moment as the labels.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // This appends to the text already in the view instead of replacing it. For example, a
        // label "Score" with 7 matches becomes "Score 7 / 10". Every further call appends another
        // score after the previous one. The 10 is the number of slots compared above, so it must
        // change if slots are added or removed.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${
            findViewById<AppCompatTextView>(R.id.score_user).text
        } $bouleCorrecteU / 10"

        // The phone's score is appended the same way as the user's. A label "Score" with 4 phone
        // matches becomes "Score 4 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${
            findViewById<AppCompatTextView>(R.id.score_phone).text
        } $bouleCorrecteP / 10"

        // The comparison is strict: the user wins only with more matches than the phone. For
        // example, 7 against 6 is a win and unlocks level 21, 6 against 6 is a draw, and 5 against
        // 6 is a loss. Only the win branch writes to the preferences.
        if (bouleCorrecteP < bouleCorrecteU) {
            // The win text is set before the unlock is saved, so it shows even if the later
            // preference write is delayed.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)

            // The button is looked up only on a win, so a draw or a loss leaves next_level in
            // whatever visibility the layout gave it.
            nextLevel20Btn =
                findViewById<AppCompatButton>(R.id.next_level)
            // The next-level button becomes visible only after a win.
            nextLevel20Btn.visibility = View.VISIBLE

            // The value written under "UNLOCK21" comes from this property, so it is true at the
            // moment of writing.
            unlock = true
            // A new editor is taken from sharedPref at each win. That is the only path that
            // assigns or uses it.
            editor = sharedPref.edit()
            // Only a win writes this key, and the value is always true. A draw or a loss writes
            // nothing, so a level 21 unlock saved by an earlier win is kept.
            editor.putBoolean("UNLOCK21", unlock)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. The UI thread does not wait for storage, and a later read in this
            // process already sees the new value.
            editor.apply()


        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A tie writes nothing to the preferences and does not show the next-level button.
            findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_draw)
        } else {
            // A loss changes only the result text. The scores stay visible, and the preferences
            // are left as they were.
            findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_lose)
        }
    }

    /**
     * When the window regains focus, for example after a dialog closes or the app returns from the
     * background, the system bars may be showing again. They are hidden once more here.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // The bars are hidden only when focus is gained. Losing focus leaves them as they are, so
        // they are not hidden behind a dialog or another window.
        if (hasFocus) {
            hideSystemUI()
        }

        // The tap listener on the table is set again at every focus change, including when focus
        // is lost. setOnClickListener replaces the previous listener, so only one is ever active.
        // With plain immersive mode, bars revealed by a swipe stay on screen until hidden again,
        // and a tap on the table does that.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * These are the View system UI flags, deprecated on newer API levels, hence the suppression.
     * Hiding both the navigation bar and the status bar needs the LAYOUT flags too, so that the
     * content keeps its size while the bars come and go.
     */
    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
