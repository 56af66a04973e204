package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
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
 * This is the level 13 screen. Each of ten positions has a user hole, a phone hole and an m hole.
 * verify scores the user row and the phone row against the m row and saves UNLOCK14 on a win.
 * System bars are kept hidden while the window has focus.
 */
class Level13Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref : SharedPreferences
    private lateinit var editor : SharedPreferences.Editor
    private var unlock : Boolean = false // Whether the next level is unlocked.
    /**
     * The four tag strings serve only as colour labels compared with each other, and this class
     * never displays them. Their values can change freely as long as the four stay distinct. If
     * two were equal, those two colours would count as the same colour.
     */
    private var tagBlue = "BlueUsers"
    private var tagRed = "RedUsers"
    private var tagGreen = "GreenUsers"
    private var tagYellow = "YellowUsers"
    /**
     * bouleCorrecteU counts user holes and bouleCorrecteP counts phone holes whose colour equals
     * the m hole at the same position. Both start at 0 and are only ever incremented.
     */
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0

    /** Checks every hole against the expected colour, counts both scores and shows the result. */
    private fun verify(){
        // verify adds to bouleCorrecteU and bouleCorrecteP and appends to the score texts without
        // resetting them. The counts and texts therefore describe a single round only when verify
        // runs once per activity instance. After one run, each counter is between 0 and 10.
        val monAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()

        val imageView = findViewById<AppCompatImageView>(R.id.couvercle)
        imageView.startAnimation(monAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

// Tag each hole with the colour of its drawable
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            // constantState is shared by drawables loaded from the same resource, so a hole
            // matches a colour only if its image was set from exactly that drawable resource. An
            // image that looks the same but comes from another resource falls through all four
            // branches. When no branch matches, the tag is left as it was, whether that is an
            // earlier colour or null. Every hole must hold a drawable when verify runs, because a
            // null drawable makes the constantState access throw.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // The m holes use their own drawables (trou_m_*), separate from the user choices
        // (choix_*_user) and the phone holes (trou_phone_*). Comparing the shared colour strings
        // rather than the drawables lets the three rows be matched against each other.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow


        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

        // Positions are compared one to one: user hole n against m hole n, and phone hole n
        // against the same m hole n. The right colour in another position earns nothing. The user
        // row and phone row are checked independently, so both can score on the same position.
        // Tags are compared with equals, so two holes that both kept a null tag count as a match.
        val validationUser1 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val validationPhone1 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val validationUser2 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val validationPhone2 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val validationUser3 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val validationPhone3 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val validationUser4 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val validationPhone4 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val validationUser5 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val validationPhone5 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val validationUser6 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val validationPhone6 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val validationUser7 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val validationPhone7 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val validationUser8 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val validationPhone8 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val validationUser9 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val validationPhone9 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val validationUser10 : Boolean = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val validationPhone10 : Boolean = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag


        // Each matching position adds one to its counter. For example, if 7 user holes and 5 phone
        // holes equal their m hole, this gives bouleCorrecteU = 7 and bouleCorrecteP = 5.
        if (validationUser1) bouleCorrecteU++
        if (validationPhone1) bouleCorrecteP++
        if (validationUser2) bouleCorrecteU++
        if (validationPhone2) bouleCorrecteP++
        if (validationUser3) bouleCorrecteU++
        if (validationPhone3) bouleCorrecteP++
        if (validationUser4) bouleCorrecteU++
        if (validationPhone4) bouleCorrecteP++
        if (validationUser5) bouleCorrecteU++
        if (validationPhone5) bouleCorrecteP++
        if (validationUser6) bouleCorrecteU++
        if (validationPhone6) bouleCorrecteP++
        if (validationUser7) bouleCorrecteU++
        if (validationPhone7) bouleCorrecteP++
        if (validationUser8) bouleCorrecteU++
        if (validationPhone8) bouleCorrecteP++
        if (validationUser9) bouleCorrecteU++
        if (validationPhone9) bouleCorrecteP++
        if (validationUser10) bouleCorrecteU++
        if (validationPhone10) bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both scores are made visible together before their texts are filled in, so they appear
        // in the same frame once verify returns.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The score is appended to whatever the view already shows, so the layout text acts as its
        // label. With bouleCorrecteU = 7 the view reads the label followed by " 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
                findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"

        findViewById<AppCompatTextView>(R.id.score_phone).text =
                findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"


        // The user wins only with strictly more matches than the phone. For example, 7 against 5
        // wins, 6 against 6 is a draw, and 5 against 7 loses. Only a win shows the next_level
        // button.
        if (bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE

            unlock = true // Unlock is true.
            // sharedPref is lateinit and must be assigned before a winning verify reaches this
            // line, or Kotlin throws UninitializedPropertyAccessException. A new editor is taken
            // on each win, replacing the previous one held in the field.
            editor = sharedPref.edit()
            // Only the win branch writes UNLOCK14, and it only ever writes true. A later draw or
            // loss therefore never clears an unlock that was already saved.
            editor.putBoolean("UNLOCK14", unlock) // edit unlock value.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, and it reports no failure to the caller.
            editor.apply() // Save the change.

        }else if (bouleCorrecteP == bouleCorrecteU)
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        else
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
    }

    /**
     * With the non-sticky immersive flag, bars the user swipes in stay visible until hidden again.
     * Hiding is therefore reapplied whenever the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // A tap on the table view also hides the bars again. The listener is set anew on every
        // focus change, and setOnClickListener replaces the previous one, so only one is active at
        // a time.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    /** Hide status bar and menu bar */
    @SuppressLint("InlinedApi")
    private fun hideSystemUI() {
        // The LAYOUT_ flags lay content out as if the bars were absent, so views do not shift when
        // the bars appear or hide. FULLSCREEN and HIDE_NAVIGATION hide the status and navigation
        // bars. systemUiVisibility and these flags are deprecated on newer Android APIs, and the
        // annotation only silences that warning.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = ( View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

}
