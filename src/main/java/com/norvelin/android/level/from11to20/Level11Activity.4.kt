package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * This is the level 11 screen. verify scores ten holes each for the user and the phone against the
 * M row. A win is stored as "UNLOCK12" = true in sharedPref.
 */
class Level11Activity : AppCompatActivity(), View.OnTouchListener {


    /**
     * These are the values written into the hole tags and later compared with equals. The four
     * must all differ from each other. If two were equal, holes of different colors would score as
     * a match.
     */
    private var tagBlue: String? = null
    private var tagRed : String? = null
    private var tagGreen : String? = null
    private var tagYellow: String? = null
    /**
     * This is taken fresh from sharedPref in verify's win branch and used only right after that
     * assignment.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * This must be assigned before verify reaches the win branch. Reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref: SharedPreferences

    /**
     * This is only ever set to true in this class. It is the value stored under "UNLOCK12".
     */
    private var unlock = false
    /**
     * This counts indices 1 to 10 where the user's hole tag equals M's tag. verify only increments
     * it and never clears it, so each call adds 0 to 10 on top of the value it already held.
     */
    private var bouleCorrecteU = 0
    /**
     * This is the phone-row counterpart of bouleCorrecteU. It counts indices where the phone
     * hole's tag equals M's, also only incremented, by 0 to 10 per call.
     */
    private var bouleCorrecteP = 0

    /**
     * The steps run in a fixed order: hide the lid and menus, tag all thirty hole views, compare
     * each user and phone hole with the M hole of the same index, count, show the scores, then
     * decide the outcome. The layout must contain every trou_user, trou_m and trou_phone view from
     * 1 to 10. Each one must have a non-null drawable, because drawable.constantState is read
     * without a null check.
     */
    private fun verify(){
        //Verification of the user's and the phone's positions against M

        val rightToLeft : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        disableAll()

        findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(rightToLeft)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menu cards are hidden so neither one covers the result and scores shown below.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each row uses its own image set: choix_*_user for the user, trou_m_* for M and
        // trou_phone_* for the phone. Images from different rows can't be compared directly, so
        // every view is first mapped to a shared color tag. Drawables inflated from the same
        // resource share one ConstantState, so comparing constantState shows which resource a view
        // is showing. Comparing Drawable instances would not work, because each getDrawable call
        // builds a new one. If a view matches none of the four branches, its tag keeps whatever
        // value it already had.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagYellow

        }

        // M's row is matched against trou_m_* in the same color order as the user row. A given
        // color therefore ends up with the same tag value in every row.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagYellow

        }

        // The phone row uses trou_phone_* with the same color order, so its tags are directly
        // comparable to M's tags.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagYellow

        }

        // Indices 2 through 10 repeat the same three mappings with the matching suffix. The user,
        // M and phone views of one index are always tagged from the same color table.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagYellow

        }

        // These comparisons must come after all thirty tagging blocks, since they read only the
        // tags, not the images. The tags are compared with equals on nullable values. Two views
        // whose tags are both null therefore count as equal, the same as two views holding the
        // same color value.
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

        // Each index adds at most one to each counter. For example, user matches at holes 1, 3, 4
        // and 7 add 4 to bouleCorrecteU, whatever the phone row scored.
        if (user1) { bouleCorrecteU++ }
        if (phone1) { bouleCorrecteP++ }
        if (user2) { bouleCorrecteU++ }
        if (phone2) { bouleCorrecteP++ }
        if (user3) { bouleCorrecteU++ }
        if (phone3) { bouleCorrecteP++ }
        if (user4) { bouleCorrecteU++ }
        if (phone4) { bouleCorrecteP++ }
        if (user5) { bouleCorrecteU++ }
        if (phone5) { bouleCorrecteP++ }
        if (user6) { bouleCorrecteU++ }
        if (phone6) { bouleCorrecteP++ }
        if (user7) { bouleCorrecteU++ }
        if (phone7) { bouleCorrecteP++ }
        if (user8) { bouleCorrecteU++ }
        if (phone8) { bouleCorrecteP++ }
        if (user9) { bouleCorrecteU++ }
        if (phone9) { bouleCorrecteP++ }
        if (user10) { bouleCorrecteU++ }
        if (phone10) { bouleCorrecteP++ }

        // The score labels become visible only after both counters are final for this call.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // This appends to the label's current text instead of replacing it. With 7 user matches, a
        // label reading "X" becomes "X 7 / 10". Another call appends a second score after that.
        // The "/ 10" matches the ten holes checked per row.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"


        // The user wins only with strictly more matches than the phone. For example, user 6 and
        // phone 4 is a win, 5 and 5 is a draw, and 4 and 6 is a loss. Only the win branch shows
        // next_level and stores the unlock flag.
        if (bouleCorrecteP < bouleCorrecteU) {

            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // A new editor is taken from sharedPref on each win. apply updates the in-memory
            // preferences at once and writes to disk in the background, so the UI thread is not
            // blocked and no result is reported. Draws and losses never write "UNLOCK12", so a
            // stored true is not set back to false here.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK12", unlock)
            editor.apply()

        } else if (bouleCorrecteP == bouleCorrecteU) {

            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)

        } else {

            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }

    }

    /**
     * Gaining focus, for example after a dialog or the notification shade closes, is when the bars
     * may have come back, so they are hidden again then. The table listener is set on both gaining
     * and losing focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        if (hasFocus) {

            hideSystemUI()

        }

        // With SYSTEM_UI_FLAG_IMMERSIVE, bars the user swipes into view stay visible until the
        // flags are applied again. A tap on the table re-applies them. setOnClickListener replaces
        // any earlier listener, so repeated focus changes still leave exactly one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }

    }

    /**
     * The LAYOUT_ flags lay content out as if the bars were absent, so showing or hiding them does
     * not resize the layout. HIDE_NAVIGATION and FULLSCREEN hide the bars. IMMERSIVE keeps them
     * hidden through ordinary touches. Without it, the first touch anywhere clears
     * HIDE_NAVIGATION.
     */
    private fun hideSystemUI() {

        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

    }

}
