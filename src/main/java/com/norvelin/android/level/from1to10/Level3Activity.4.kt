package com.norvelin.android.level.from1to10

import android.view.View
import android.view.animation.AnimationUtils
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Level 3 board with three rows of ten holes: the user's, a middle row and the phone's. verify()
 * scores each side by how many holes match the middle row at the same index. A win stores
 * "UNLOCK4" and shows the next-level button.
 */
class Level3Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * These count the user's and the phone's holes that match the middle row. They are only ever
     * incremented, and verify() reads them to decide the result.
     */
    private var bouleCorrecteU: Int = 0
    private var bouleCorrecteP: Int = 0
    /**
     * The four tags must be assigned before verify() reaches a hole showing that colour, or the
     * lateinit read throws. They must also hold four different texts: tags are compared by
     * content, so two colours sharing a text would count as the same colour.
     */
    private lateinit var tagYellow: String
    private lateinit var tagGreen: String
    private lateinit var tagRed: String
    private lateinit var tagBlue: String
    /**
     * unlock is only ever set to true, and only on a win. Its value is what gets stored under
     * "UNLOCK4".
     */
    private var unlock = false
    /**
     * The editor is taken again from sharedPref on each win rather than kept from an earlier one.
     */
    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences

    // Tags every hole with the colour of its picture, then counts the user's and the phone's
    // holes that match the middle row and shows the scores and the result.
    private fun verify() {
        val ltr = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(ltr)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden here, before any hole is read, whatever the outcome turns out to
        // be.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each row draws the same colour with a different picture (choix_*_user, trou_m_*,
        // trou_phone_*), so the pictures can't be compared across rows. Each hole's ConstantState
        // is matched against the four pictures of its own row, and the hole gets the shared colour
        // tag, which puts all three rows on one scale. A hole whose drawable is null throws here.
        // A hole showing none of the four pictures keeps whatever tag it had before.
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // The middle row is tagged with the same four colour texts as the user and phone rows.
        // This shared scale is what makes the later == checks meaningful.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // The phone row follows the same rule: a hole matching none of its four pictures keeps its
        // earlier tag.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Holes 2 to 10 repeat the same user, middle, phone tagging. Each index only ever reads
        // and writes its own three views.
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_vert_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_m_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_bleu, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_rouge, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_vert, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == getResources().getDrawable(R.drawable.trou_phone_jaune, getTheme()).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Tags are compared with ==, so two String tags count as equal by content, not by
        // identity. Two holes that both still carry a null tag also compare equal. Hole n of the
        // user and phone rows is only ever compared with hole n of the middle row. For example,
        // user hole 3 tagged blue against middle hole 3 tagged blue makes trouUser3 true, whatever
        // the other nine holes hold.
        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // The counters are fields that start at 0 and are never reset here, so each call adds on
        // top of earlier totals. After a single call each lies in 0..10. For example, 6 user
        // matches and 4 phone matches leave bouleCorrecteU = 6 and bouleCorrecteP = 4.
        if(trouUser1) {bouleCorrecteU++}
        if(trouPhone1) {bouleCorrecteP++}
        if(trouUser2) {bouleCorrecteU++}
        if(trouPhone2) {bouleCorrecteP++}
        if(trouUser3) {bouleCorrecteU++}
        if(trouPhone3) {bouleCorrecteP++}
        if(trouUser4) {bouleCorrecteU++}
        if(trouPhone4) {bouleCorrecteP++}
        if(trouUser5) {bouleCorrecteU++}
        if(trouPhone5) {bouleCorrecteP++}
        if(trouUser6) {bouleCorrecteU++}
        if(trouPhone6) {bouleCorrecteP++}
        if(trouUser7) {bouleCorrecteU++}
        if(trouPhone7) {bouleCorrecteP++}
        if(trouUser8) {bouleCorrecteU++}
        if(trouPhone8) {bouleCorrecteP++}
        if(trouUser9) {bouleCorrecteU++}
        if(trouPhone9) {bouleCorrecteP++}
        if(trouUser10) {bouleCorrecteU++}
        if(trouPhone10) {bouleCorrecteP++}

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to the text already in the view rather than replacing it. With 7
        // matches the view ends with " 7 / 10" after its existing label. A second call would
        // append a second score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10"
        when {
            // Only a strictly higher user count wins. With 6 against 4 the user wins, 5 against 5
            // is a draw, and 4 against 6 is a loss.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // The next-level button is made visible only in the win branch. A draw or loss
                // leaves its visibility as it was.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // sharedPref must be assigned before a winning call, or the lateinit read throws
                // UninitializedPropertyAccessException. apply() writes the change in the
                // background and returns at once, unlike commit(). Only true is ever written under
                // "UNLOCK4", so a later draw or loss never clears it.
                editor = sharedPref.edit()
                editor.putBoolean("UNLOCK4",unlock)
                editor.apply()
            }
            // Equal counts, including 0 against 0 and 10 against 10, give a draw. A draw leaves
            // UNLOCK4 and the next-level button untouched.
            bouleCorrecteP == bouleCorrecteU -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            else -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Losing focus, for example to a dialog or the notification shade, can bring the system bars
     * back. Regaining it hides them again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // This is set again on every focus change. setOnClickListener replaces the earlier
        // listener, so listeners don't pile up. It lets a tap on the table hide the bars after a
        // swipe has shown them.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // The LAYOUT_* flags lay the content out as if the bars were already hidden, so the layout
        // doesn't shift when the bars appear or disappear. With SYSTEM_UI_FLAG_IMMERSIVE (not the
        // sticky variant), bars revealed by a swipe stay visible until these flags are set again.
        // That is why this runs again on focus gain and on a tap on the table.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
