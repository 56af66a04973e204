package com.norvelin.android.level.from21to30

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
 * Level 29 screen. verify compares the player's ten holes and the phone's ten holes with ten
 * hidden holes, position by position, and shows both scores and the outcome. On a strict win it
 * stores true under "UNLOCK30" and shows next_level.
 */
class Level29Activity : AppCompatActivity(), View.OnTouchListener {

    // define variables
    private var bouleCorrecteU = 0
    /**
     * Both counters are only ever incremented, inside verify. Nothing shown here resets them, so
     * after one verify each holds 0 to 10. A second call would start from the previous totals: 7
     * plus another 7 gives 14.
     */
    private var bouleCorrecteP = 0
    /**
     * All four colour tags must be assigned before verify runs, or reading them throws
     * UninitializedPropertyAccessException. They must also differ from each other. Tags are
     * compared with equals, so two equal strings would make two different colours count as the
     * same.
     */
    private lateinit var tagBlue: String
    private lateinit var tagRed: String
    private lateinit var tagGreen: String
    private lateinit var tagYellow: String
    private lateinit var editor: SharedPreferences.Editor
    /**
     * unlock is only ever set to true here, and only in the win branch, immediately before it is
     * stored.
     */
    private var unlock = false
    /**
     * sharedPref is read only when a win is scored, to obtain the editor that stores the unlock.
     */
    private lateinit var sharedPref: SharedPreferences

    // define verify function
    private fun verify() {

        //set the animation
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        //disable all buttons
        disableAll()

        //set animation on couvercle image
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)

        //hide the couvercle image
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        //hide the menu
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        // Both menus are hidden before the holes are read, so neither is left showing once verify
        // has run.
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        //set tag to image trou
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            // The colour is recognised by comparing constantState. Drawables loaded from the same
            // resource share one ConstantState, so equality means the view currently shows that
            // resource. If a view's drawable is null, reading constantState throws
            // NullPointerException, so every trou view must hold an image when verify runs. If
            // none of the four resources match, the tag keeps whatever value it had before.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // The hidden holes use their own trou_m drawables, the user holes use choix_*_user, and
        // the phone holes use trou_phone. All three families map to the same four tag strings.
        // That shared mapping is what lets a user hole be compared with a hidden hole below, even
        // though their images differ.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        // The phone's holes are tagged in the same way from their trou_phone drawables, and an
        // unmatched image leaves the tag unchanged.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

        // The same three colour checks repeat for positions 2 to 10. Each position is handled on
        // its own, so the order between positions does not affect the result.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

        //initialize variables to picked and hole images
        val trouUser1Tag = findViewById<AppCompatImageView>(R.id.trou_user_1).tag
        // trouM1 is the reference for both players at position 1. A point is scored only when the
        // colour matches at the same index, with no credit for a right colour in another hole.
        // Example: user blue at position 1 and hidden blue at position 3 scores nothing for either
        // hole.
        val trouM1 = findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Kotlin == on these tags calls equals and handles null, so a match depends on the tag
        // values, not on the views being the same object. Two tags that were both left null by the
        // chains above also compare equal.
        val didUserPick1 = trouUser1Tag == trouM1
        val trouPhone1Tag = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag
        // This reads trou_m_1's tag again instead of using trouM1. The value is the same, since no
        // tag changes between the two reads.
        val didPhonePick1 = trouPhone1Tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val trouUser2Tag = findViewById<AppCompatImageView>(R.id.trou_user_2).tag
        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val didUserPick2 = trouUser2Tag == trouM2
        val trouPhone2Tag = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag
        val didPhonePick2 = trouPhone2Tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val trouUser3Tag = findViewById<AppCompatImageView>(R.id.trou_user_3).tag
        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val didUserPick3 = trouUser3Tag == trouM3
        val trouPhone3Tag = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag
        val didPhonePick3 = trouPhone3Tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val trouUser4Tag = findViewById<AppCompatImageView>(R.id.trou_user_4).tag
        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val didUserPick4 = trouUser4Tag == trouM4
        val trouPhone4Tag = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag
        val didPhonePick4 = trouPhone4Tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val trouUser5Tag = findViewById<AppCompatImageView>(R.id.trou_user_5).tag
        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val didUserPick5 = trouUser5Tag == trouM5
        val trouPhone5Tag = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag
        val didPhonePick5 = trouPhone5Tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val trouUser6Tag = findViewById<AppCompatImageView>(R.id.trou_user_6).tag
        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val didUserPick6 = trouUser6Tag == trouM6
        val trouPhone6Tag = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag
        val didPhonePick6 = trouPhone6Tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val trouUser7Tag = findViewById<AppCompatImageView>(R.id.trou_user_7).tag
        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val didUserPick7 = trouUser7Tag == trouM7
        val trouPhone7Tag = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag
        val didPhonePick7 = trouPhone7Tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val trouUser8Tag = findViewById<AppCompatImageView>(R.id.trou_user_8).tag
        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val didUserPick8 = trouUser8Tag == trouM8
        val trouPhone8Tag = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag
        val didPhonePick8 = trouPhone8Tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val trouUser9Tag = findViewById<AppCompatImageView>(R.id.trou_user_9).tag
        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val didUserPick9 = trouUser9Tag == trouM9
        val trouPhone9Tag = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag
        val didPhonePick9 = trouPhone9Tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val trouUser10Tag = findViewById<AppCompatImageView>(R.id.trou_user_10).tag
        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val didUserPick10 = trouUser10Tag == trouM10
        val trouPhone10Tag = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag
        val didPhonePick10 = trouPhone10Tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        //test if the ball is correct
        if (didUserPick1) bouleCorrecteU++
        if (didPhonePick1) bouleCorrecteP++

        if (didUserPick2) bouleCorrecteU++
        if (didPhonePick2) bouleCorrecteP++

        if (didUserPick3) bouleCorrecteU++
        if (didPhonePick3) bouleCorrecteP++

        if (didUserPick4) bouleCorrecteU++
        if (didPhonePick4) bouleCorrecteP++

        if (didUserPick5) bouleCorrecteU++
        if (didPhonePick5) bouleCorrecteP++

        if (didUserPick6) bouleCorrecteU++
        if (didPhonePick6) bouleCorrecteP++

        if (didUserPick7) bouleCorrecteU++
        if (didPhonePick7) bouleCorrecteP++

        if (didUserPick8) bouleCorrecteU++
        if (didPhonePick8) bouleCorrecteP++

        if (didUserPick9) bouleCorrecteU++
        if (didPhonePick9) bouleCorrecteP++

        if (didUserPick10) bouleCorrecteU++
        if (didPhonePick10) bouleCorrecteP++

        //make the scores visible
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // The score views are switched to VISIBLE only here, after both counts for all ten
        // positions are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // display the score
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // The score is appended to the label's current text rather than replacing it. For example,
        // a label "Phone" with 6 matches becomes "Phone 6 / 10". Since the text is read back
        // first, every further call appends another score.
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // display the result
        when {
            // A win needs a strictly higher player count. Player 7 against phone 6 wins, 7 against
            // 7 is a draw, and 6 against 7 is a loss. Only this branch shows next_level and writes
            // the unlock flag.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // sharedPref is lateinit and must be assigned before a win is scored, otherwise
                // edit() here throws. The editor is created only at this point, so the field is
                // never read before a win.
                editor = sharedPref.edit()
                // The unlock is stored under the key "UNLOCK30" as true. apply updates the
                // in-memory preferences at once and writes to disk in the background. Later reads
                // in this process therefore see the new value straight away, and no result is
                // returned.
                editor.putBoolean("UNLOCK30", unlock)
                editor.apply()
            }
            // On a draw nothing is stored and next_level keeps whatever visibility it already had.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> {
                // On a loss nothing is written. A true value stored under "UNLOCK30" by an earlier
                // win is left as it is, because this method never writes false.
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
            }
        }
    }

    /** Hide status and navigation bars when the window gets focus or the table is tapped
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The superclass is called first so its own focus handling runs before the bars are
        // hidden.
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden only when the window gains focus. When focus is lost, for example to
        // a dialog or the notification shade, they are left as the system sets them.
        if (hasFocus) hideSystemUI()
        // The listener is set again on every focus change and replaces the previous one, so the
        // table never has more than one. Tapping the table hides bars the user swiped in.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    // immersive full screen without status and navigation bars
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE is the non-sticky mode. Once the user swipes the bars in, they
        // stay until these flags are applied again, which is why both the focus handler and the
        // table tap call this method.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    // The three LAYOUT flags lay the content out as if the bars were already
                    // hidden. Without them the content would shift each time the bars appear or
                    // disappear.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // HIDE_NAVIGATION on its own would bring the navigation bar back on any touch.
                    // Combined with IMMERSIVE, only a swipe from the screen edge reveals it.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
