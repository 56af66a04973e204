package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.os.Build
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Level screen decided in verify. There are ten positions, and each has a user hole, an M hole and
 * a phone hole. The user row and the phone row are each scored by how many positions match the M
 * row.
 */
class Level7Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of matches between the user row and the M row, from 0 to 10 per call to verify. It is
     * a field, so each call adds onto the value it already holds; verify does not reset it.
     */
    private var bouleCorrecteU = 0
    /**
     * Number of matches between the phone row and the M row, counted the same way as
     * bouleCorrecteU.
     */
    private var bouleCorrecteP = 0
    /**
     * Stored under "UNLOCK8" only when the user scores more than the phone.
     */
    private var unlock = false
    /**
     * Colour tags put onto hole views once their drawable is recognised. Holes are compared with
     * ==, so two colours count as different only if these four values are not equal to each other.
     */
    private var tagRed : String? = null
    private var tagGreen : String? = null
    private var tagBlue : String? = null
    private var tagYellow : String? = null
    /**
     * Must be set before verify runs. The win branch reads it, and reading a lateinit property
     * before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Each recorded win takes a fresh editor from sharedPref.edit().
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Scores the round in three steps: turn each hole's drawable into a colour tag, count matches
     * position by position, then show both scores and the result. Because of this annotation, lint
     * requires every caller to run on API 23 or later.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun verify(){

        // Loaded on each call and run only on the lid view.
        val showCouvercle : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)


        // Called before any drawable is read and before any score is shown.
        disableAll()

        // The lid is set GONE right after its animation starts, so it does not stay on screen
        // after this call. The pause and resume menus are hidden as well, leaving the result
        // visible.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(showCouvercle)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState shows which colour resource the hole displays without comparing pixels.
        // The first matching branch wins. If none of the four colours matches, the tag keeps
        // whatever value it already had.
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            // The reference here is trou_m_bleu, not choix_bleu_user. Each row has its own
            // drawable set, so the reference resource must come from the same row as the hole, or
            // no branch would ever match.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            // Phone holes are checked against the trou_phone_* resources, for the same reason M
            // holes use trou_m_*.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

        // Level Trou User 2

        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            // Positions 2 to 10 repeat the same three chains. A new position needs all three
            // chains, plus its user and phone comparisons further down.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

        // Level Trou User 3

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

        // Level Trou User 4

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

        // Level Trou User 5

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        // Level Trou User 6

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        // Level Trou User 7

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        // Level Trou User 8

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

        // Level Trou User 9

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

        // Level Trou User 10

        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow


        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow


        // From here on, tags are only read, never written. Position 1 compares the user hole with
        // the M hole. The M tag is kept in tagMUser so the phone count can reuse it.
        var userTrou : View = findViewById<AppCompatImageView>(R.id.trou_user_1)
        var tagUser : Any? = userTrou.tag
        val tagMUser : Any? = findViewById<AppCompatImageView>(R.id.trou_m_1).tag



        // Kotlin == on Any? calls equals(), so a match means equal tag values, not the same view
        // or drawable.
        if (tagUser == tagMUser) {
            // Increments at most once per position, so ten positions give at most 10.
            bouleCorrecteU++
        }


        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_2)
        tagUser  = userTrou.tag
        // M tag for position 2, reused later by the phone comparison for position 2.
        val tagM : Any? = findViewById<AppCompatImageView>(R.id.trou_m_2).tag


        if (tagUser == tagM) {
            bouleCorrecteU++
        }


        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_3)
        tagUser  = userTrou.tag
        val tagMUser3 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        // Phone tags for positions 3 to 10 are read here next to their M tags. They are compared
        // only after every user comparison is done.
        val tagPhone3 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag



        if (tagUser == tagMUser3) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_4)
        tagUser  = userTrou.tag
        val tagMUser4 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val tagPhone4 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag



        if (tagUser == tagMUser4) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_5)
        tagUser  = userTrou.tag
        val tagMUser5 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val tagPhone5 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag



        if (tagUser == tagMUser5) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_6)
        tagUser  = userTrou.tag
        val tagMUser6 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val tagPhone6 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag



        if (tagUser == tagMUser6) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_7)
        tagUser  = userTrou.tag
        val tagMUser7 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val tagPhone7 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag



        if (tagUser == tagMUser7) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_8)
        tagUser  = userTrou.tag
        val tagMUser8 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val tagPhone8 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag



        if (tagUser == tagMUser8) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_9)
        tagUser  = userTrou.tag
        val tagMUser9 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val tagPhone9 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag



        if (tagUser == tagMUser9) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_10)
        tagUser  = userTrou.tag
        val tagMUser10 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val tagPhone10 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag



        // Last user comparison. From this point bouleCorrecteU holds this call's matches added to
        // whatever it held before.
        if (tagUser == tagMUser10) {
            bouleCorrecteU++
        }



        // LEVEL PHONE
        var phoneTrou : View

        // The phone row is scored against the same M tags as the user row, position by position,
        // so both scores use the same reference.
        phoneTrou = findViewById<AppCompatImageView>(R.id.trou_phone_1)

        // Phone tags for positions 1 and 2 are read here. Those for 3 to 10 were read earlier.
        val tagPhonePhone: Any? = phoneTrou.tag

        if (tagPhonePhone == tagMUser) {
            bouleCorrecteP++
        }


        phoneTrou  = findViewById<AppCompatImageView>(R.id.trou_phone_2)
        val tagPhone2 = phoneTrou.tag



        if (tagPhone2 == tagM) {
            bouleCorrecteP++
        }



        if (tagPhone3 == tagMUser3) {
            bouleCorrecteP++
        }

        if (tagPhone4 == tagMUser4) {
            bouleCorrecteP++
        }

        if (tagPhone5 == tagMUser5) {
            bouleCorrecteP++
        }

        if (tagPhone6 == tagMUser6) {
            bouleCorrecteP++
        }

        if (tagPhone7 == tagMUser7) {
            bouleCorrecteP++
        }

        if (tagPhone8 == tagMUser8) {
            bouleCorrecteP++
        }
        if (tagPhone9 == tagMUser9) {
            bouleCorrecteP++
        }
        if (tagPhone10 == tagMUser10) {
            bouleCorrecteP++
        }

        // Both score labels stay hidden until a result exists.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is added to whatever the label already shows. A label reading "Score" becomes
        // "Score 7 / 10" after 7 matches, and a second call would add the text again.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() +" "+ bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +" "+ bouleCorrecteP + " / 10"



        // The comparison is strict. With the user scoring 6 and the phone 4, the user wins. At 5
        // against 5 it is a draw, and at 4 against 6 the user loses.
        if (bouleCorrecteP < bouleCorrecteU) {

            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next level button is shown only on a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // Only a win writes the key. A draw or a loss leaves any value stored earlier as it
            // was. apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the unlock can be read from sharedPref right away.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK8", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            // A draw leaves the next level button and the stored unlock as they were.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }


    }




    /**
     * Immersive mode set with the non-sticky IMMERSIVE flag is lost when the user swipes the bars
     * in or another window takes focus. Regaining focus brings it back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // Runs on every focus change, gained or lost. setOnClickListener replaces the earlier
        // listener, so only one is attached. Tapping the table hides the bars again without
        // waiting for a focus change.
        val vs = findViewById<AppCompatImageView>(R.id.table)
        vs.setOnClickListener { hideSystemUI() }
    }

    /**
     * Hides the status and navigation bars and lays the window out full screen.
     */
    private fun hideSystemUI() {
        val decorView: View = window.decorView
        // LAYOUT_STABLE together with the two LAYOUT flags lays content out as if the bars were
        // already hidden, so views do not move when the bars appear or disappear. IMMERSIVE keeps
        // the bars hidden during normal touches; without it, the first touch clears
        // HIDE_NAVIGATION.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
