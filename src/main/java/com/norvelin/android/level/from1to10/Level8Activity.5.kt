package com.norvelin.android.level.from1to10

import android.view.View
import android.content.SharedPreferences
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Level 8 screen. verify() scores ten rows of three holes (user, m, phone). In each row the user
 * hole and the phone hole are each checked against the m hole, one point per match. The side with
 * more points wins, and a win stores "UNLOCK9" as true in sharedPref.
 */
class Level8Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Points for the phone side, 0 to 10 after one verify() call. verify() only ever adds to this
     * and to bouleCorrecteU, so a second call in the same activity counts on top of the first.
     */
    private var bouleCorrecteP: Int = 0
    /**
     * Points for the user side, with the same range and the same once-per-round rule as
     * bouleCorrecteP.
     */
    private var bouleCorrecteU: Int = 0

    /**
     * lateinit, so it must be assigned before verify() reaches a win. Otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref : SharedPreferences
    /**
     * Taken fresh from sharedPref.edit() on each win.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Set to true only in the win branch and stored only there. A draw or a loss leaves whatever
     * "UNLOCK9" already holds.
     */
    private var unlock: Boolean = false

    /**
     * The four colour tags. A hole gets one of these according to its drawable, and holes are then
     * compared with ==. The four values must differ from one another for colours to be told apart:
     * if two are equal, holes of those two colours score as a match.
     */
    private var tagYellow : String? = null
    private var tagRed : String? = null
    private var tagGreen : String? = null
    private var tagBlue : String? = null


    /**
     * Ends the round and scores it. The steps must stay in this order: tag every hole, read the
     * twenty matches from those tags, add to the counters, then show the score texts and the
     * result. A hole whose drawable matches none of the four colours keeps whatever tag it already
     * had, so it can still count as a match against a hole holding that same tag.
     */
    private fun verify() {
        // left_to_right is loaded here only for the couvercle view.
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menu cards are hidden before scoring, so neither stays visible over the scores and
        // the result.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
        // tag every hole with the colour it shows

        if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            // A hole is matched to a colour by ConstantState, because drawables inflated from the
            // same resource share one ConstantState. Equality here means the hole was set from
            // choix_bleu_user, with no pixels compared. The checks run in the order blue, red,
            // green, yellow, and the first match wins.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // m holes use the trou_m_* drawables, but each colour maps to the same tag field as for
        // user holes. That shared mapping is what lets a user hole and an m hole of one colour
        // compare equal.
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // Phone holes follow the same rule with trou_phone_*. The colour-to-tag mapping must stay
        // identical across all three drawable sets, or matches between them stop being found.
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }
        // Rows 2 to 10 repeat the row 1 pattern: user hole, m hole and phone hole, each tagged
        // from its own drawable set.
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }
        // The m hole of each row is the reference. userN compares the user hole with m, and phoneN
        // compares the phone hole with m; user and phone holes are never compared with each other.
        // Tags are compared with ==, which calls equals on Any? and treats two null tags as equal.
        val user1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val phone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val user2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val user3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val user4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val user5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val user6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val user7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val user8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val user9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val user10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // One point per matching row and side, so each counter rises by at most 10 here. For
        // example, 7 user matches and 4 phone matches give bouleCorrecteU += 7 and bouleCorrecteP
        // += 4.
        if (user1)
        {
            bouleCorrecteU++
        }
        if (phone1)
        {
            bouleCorrecteP++
        }
        if (user2)
        {
            bouleCorrecteU++
        }
        if (phone2)
        {
            bouleCorrecteP++
        }
        if (user3)
        {
            bouleCorrecteU++
        }
        if (phone3)
        {
            bouleCorrecteP++
        }
        if (user4)
        {
            bouleCorrecteU++
        }
        if (phone4)
        {
            bouleCorrecteP++
        }
        if (user5)
        {
            bouleCorrecteU++
        }
        if (phone5)
        {
            bouleCorrecteP++
        }
        if (user6)
        {
            bouleCorrecteU++
        }
        if (phone6)
        {
            bouleCorrecteP++
        }
        if (user7)
        {
            bouleCorrecteU++
        }
        if (phone7)
        {
            bouleCorrecteP++
        }
        if (user8)
        {
            bouleCorrecteU++
        }
        if (phone8)
        {
            bouleCorrecteP++
        }
        if (user9)
        {
            bouleCorrecteU++
        }
        if (phone9)
        {
            bouleCorrecteP++
        }
        if (user10)
        {
            bouleCorrecteU++
        }
        if (phone10)
        {
            bouleCorrecteP++

        }
        // The scores are appended to the text already in each view rather than replacing it. A
        // label "Score" with 7 points becomes "Score 7 / 10". A second run of verify() appends a
        // second suffix.
        val score1 = findViewById<AppCompatTextView>(R.id.score_user)
        score1.visibility = View.VISIBLE
        val score2 = findViewById<AppCompatTextView>(R.id.score_phone)
        score2.visibility = View.VISIBLE
        score1.text = score1.text.toString() + " " + bouleCorrecteU + " / 10"
        score2.text = score2.text.toString() + " " + bouleCorrecteP + " / 10"
        // The user side wins only with strictly more points: 6 to 5 is a win, 5 to 5 a draw and 4
        // to 5 a loss. Only the win branch shows next_level and writes the unlock.
        if (bouleCorrecteP < bouleCorrecteU)
        {
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_win)
            val mNextLevel = findViewById<AppCompatButton>(R.id.next_level)
            mNextLevel.visibility = View.VISIBLE
            // unlock is set before it is written, so this branch always stores "UNLOCK9" as true.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK9", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A read of "UNLOCK9" right after this sees true even before the disk
            // write finishes.
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU)
        {
            // A draw neither shows next_level nor touches "UNLOCK9".
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_draw)
        }
        else
        {
            // A loss also leaves next_level hidden and "UNLOCK9" unchanged.
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_lose)
        }
    }

    /**
     * Runs whenever the window gains or loses focus. On regaining it, for example after a dialog
     * closes or the app comes back, the system bars are hidden again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
        {
            hideSystemUI()
        }
        // This listener is set on every focus change, outside the hasFocus check.
        // setOnClickListener replaces the previous listener, so only one stays attached. Tapping
        // the table hides the bars again after the user has brought them back.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }
    /**
     * With SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky variant, a swipe from the screen edge
     * shows the bars and clears the hide flags. The bars then stay visible until these flags are
     * set again, which is why this runs both on focus and on table taps.
     */
    private fun hideSystemUI()
    {
        val decorView = window.decorView
        // The LAYOUT_* flags lay the content out as if the bars were hidden, so the views keep
        // their size and position when the bars appear or disappear. HIDE_NAVIGATION and
        // FULLSCREEN do the actual hiding.
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
