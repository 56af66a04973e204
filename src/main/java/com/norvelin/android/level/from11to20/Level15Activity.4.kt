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
 * Screen for one level. Three rows of ten holes are shown: trou_user_N, trou_phone_N and trou_m_N.
 * Each user hole and each phone hole is compared with the trou_m hole at the same index. The row
 * with more matches wins, and a user win stores "UNLOCK16" in shared preferences.
 */
class Level15Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Must be assigned before verify runs. It is only used in the user-wins branch, so an
     * unassigned value throws UninitializedPropertyAccessException only when the user wins.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Replaced with a fresh sharedPref.edit() on every win, so no pending edits carry over between
     * calls.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Only ever set to true in the shown code, and only in the user-wins branch. That value is
     * written under "UNLOCK16".
     */
    private var unlock : Boolean = false
    /**
     * Number of user holes whose tag equals the trou_m tag at the same index. One pass adds 0 to
     * 10. Nothing here resets it, so a second call to verify adds to the first total, e.g. 4 then
     * 4 again gives 8.
     */
    private var bouleCorrecteU : Int = 0
    /**
     * Same count for the phone row, with the same accumulation across calls.
     */
    private var bouleCorrecteP : Int = 0
    /**
     * The four colour tags below are compared with ==, which is equals() on Any?. The scoring
     * depends on the four values being distinct. If two were equal, two different colours would
     * count as a match. Two null values also compare equal.
     */
    private var tagBlue : String? = null
    private var tagRed : String? = null
    private var tagGreen : String? = null
    private var tagYellow : String? = null

    /**
     * Maps each of the 30 holes to a colour tag from the drawable it shows. It then counts matches
     * against the trou_m row, shows both scores, decides win, draw or loss, and persists the
     * unlock on a win. Meant to run once per game: a repeat call adds to the counters again and
     * appends a second score to the labels.
     */
    private fun verify (){

        // Loaded fresh on every call.
        val slide = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(slide)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        //ligne 1
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // A hole's colour is identified by comparing its drawable's ConstantState with that of
            // a freshly loaded resource. Drawables inflated from the same resource share a
            // ConstantState through the resource cache, so equality means the hole shows that
            // resource. The first matching branch wins. If none of the four matches, the hole's
            // tag keeps whatever value it had before.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // The trou_m row uses its own trou_m_* drawables. Each row must be tested against its own
        // set, because a user-row drawable never shares a ConstantState with trou_m_bleu and so
        // would match nothing.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // The phone row likewise uses only the trou_phone_* drawables.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        //ligne 2
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // The same four-way mapping repeats for holes 2 to 10. Each block reads and writes
            // only the three holes of its own index, so the blocks do not depend on each other's
            // order.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        //ligne 3
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        //ligne 4
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        //ligne 5
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        //ligne 6
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        //ligne 7
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        //ligne 8
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        //ligne 9
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        //ligne 10
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }


        //Vérification des correspondances averc utilisateur et phone
        val goodPassword1U = (findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        // The phone hole is compared with the same trou_m hole as the user hole. One trou_m hole
        // can therefore count for both sides at once. Each comparison is equals() on the tags,
        // which were set just above.
        val goodPassword1P = (findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        val goodPassword2U = (findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val goodPassword2P = (findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val goodPassword3U = (findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val goodPassword3P = (findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val goodPassword4U = (findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val goodPassword4P = (findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val goodPassword5U = (findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val goodPassword5P = (findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val goodPassword6U = (findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val goodPassword6P = (findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val goodPassword7U = (findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val goodPassword7P = (findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val goodPassword8U = (findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val goodPassword8P = (findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val goodPassword9U = (findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val goodPassword9P = (findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val goodPassword10U = (findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)
        val goodPassword10P = (findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)

        //Calcul des points
        if (goodPassword1U){bouleCorrecteU++}
        // Each true flag adds exactly one to its side's counter. Example, starting from zero: user
        // matches at holes 1, 2 and 5 and phone matches at holes 2 and 9 give bouleCorrecteU 3 and
        // bouleCorrecteP 2.
        if (goodPassword1P){bouleCorrecteP++}
        if (goodPassword2U){bouleCorrecteU++}
        if (goodPassword2P){bouleCorrecteP++}
        if (goodPassword3U){bouleCorrecteU++}
        if (goodPassword3P){bouleCorrecteP++}
        if (goodPassword4U){bouleCorrecteU++}
        if (goodPassword4P){bouleCorrecteP++}
        if (goodPassword5U){bouleCorrecteU++}
        if (goodPassword5P){bouleCorrecteP++}
        if (goodPassword6U){bouleCorrecteU++}
        if (goodPassword6P){bouleCorrecteP++}
        if (goodPassword7U){bouleCorrecteU++}
        if (goodPassword7P){bouleCorrecteP++}
        if (goodPassword8U){bouleCorrecteU++}
        if (goodPassword8P){bouleCorrecteP++}
        if (goodPassword9U){bouleCorrecteU++}
        if (goodPassword9P){bouleCorrecteP++}
        if (goodPassword10U){bouleCorrecteU++}
        if (goodPassword10P){bouleCorrecteP++}

        //Affichage du score
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views are made visible only here, once the counts are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends to the text already in the view, so the layout text acts as the label. Example:
        // label "Score" with 7 matches becomes "Score 7 / 10". Running verify again appends
        // another " n / 10" to that result.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        //Affichage du résultat
        if (bouleCorrecteP < bouleCorrecteU){
            // The user wins only with strictly more matches than the phone. Example: 6 vs 5 is a
            // win, while 5 vs 5 goes to the draw branch.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win)
            // The next-level button is shown only on a win. The draw and loss branches leave it as
            // it was.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, without blocking the UI thread.
            editor=sharedPref.edit()
            // This key is the only place the win is recorded. A read under any other spelling will
            // not see it.
            editor.putBoolean("UNLOCK16", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            // Equal counts, including 0 vs 0. Nothing is saved.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_draw)
        } else {
            // The phone has more matches. Nothing is saved and the unlock flag is left untouched.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_lose)
        }
    }

    //----------Code permettant de mettre l'application en plein écran----------
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The base call runs first, before the system UI flags are reapplied.
        super.onWindowFocusChanged(hasFocus)
        // SYSTEM_UI_FLAG_IMMERSIVE without STICKY keeps the bars visible after the user swipes
        // them in, until the flags are set again. Regaining window focus is one point where they
        // are reapplied.
        if (hasFocus) {hideSystemUI()}
        // Runs on every focus change, gained or lost. setOnClickListener replaces the previous
        // listener, so the table keeps a single one. A tap on it hides the bars again.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    /**
     * Full-screen mode for this screen. It is called on focus gain and on a tap of the table view.
     */
    private fun hideSystemUI() {
        // Assigning systemUiVisibility replaces all previously set flags rather than adding to
        // them. Every flag the screen needs must be or-ed into this one expression.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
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
