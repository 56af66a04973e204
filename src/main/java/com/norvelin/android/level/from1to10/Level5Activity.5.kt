package com.norvelin.android.level.from1to10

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
 * Level 5 screen. verify() reads the color in each of ten holes in three rows (trou_user, trou_m,
 * trou_phone) and maps it to one of four tag strings. It then counts, for the user row and for the
 * phone row, how many holes hold the same tag as the trou_m hole at the same index. A user count
 * strictly above the phone count stores UNLOCK6 as true.
 */
class Level5Activity : AppCompatActivity(), View.OnTouchListener {

    // Déclaration des variables
    private var bouleCorrecteP = 0
    /**
     * Match counts for the user row (U) and the phone row (P). They start at 0 with the activity
     * and verify() only ever increments them. Each stays within 0 to 10 only while verify() runs
     * once per instance.
     */
    private var bouleCorrecteU = 0
    /**
     * Only ever set to true, and written to preferences only when the user wins.
     */
    private var unlock = false
    /**
     * Must be assigned before verify() reaches the winning branch. Reading a lateinit property
     * before assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref : SharedPreferences
    private lateinit var editor : SharedPreferences.Editor

    /**
     * All four tags must be assigned before verify() runs and must differ from one another. Tags
     * are compared with equals, so two colors given equal strings would count as a match.
     */
    private lateinit var tagBlue: String
    private lateinit var tagRed: String
    private lateinit var tagYellow: String
    private lateinit var tagGreen: String
    // Fin de la déclaration des variables

    private fun verify() {

        // Animation du couvercle
        val leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Tout désactiver
        disableAll()
        // Hiding the lid right after starting its animation still shows the slide. A parent keeps
        // drawing a child whose animation is running until that animation ends.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(leftToRightAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Pour chaque trou, on attribut une couleur
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Each image is identified by its ConstantState. Every Drawable inflated from the same
            // resource shares one ConstantState, so this equality holds when the hole shows
            // choix_bleu_user, even though getDrawable returns a new Drawable each time. Every
            // hole must have an image: drawable comes from Java untyped, so a hole with none
            // throws NullPointerException when constantState is read.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // The trou_m row draws its own trou_m_* images, so colors from different rows can only be
        // compared through the shared tags, never through the drawables. A hole that matches none
        // of the four images keeps whatever tag it had before, possibly null.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // The phone row also has its own trou_phone_* images and is matched against them only.
        // After this, the tag is the one value comparable with the trou_m row.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

// On stocke sous forme de variable si deux trous sont identiques
        val isFirstUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // In each of these comparisons, == on the tags calls equals, so two equal strings match
        // even if they are different objects. They must run only after every hole has been tagged
        // above. If neither hole received a tag, null == null is true and the pair counts as a
        // match.
        val isFirstPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val isSecondUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val isSecondPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val isThirdUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val isThirdPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val isFourthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val isFourthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val isFifthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val isFifthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val isSixthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val isSixthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val isSeventhUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val isSeventhPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val isEighthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val isEighthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val isNinthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val isNinthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val isTenthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val isTenthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // On compare et on incrémente
        if (isFirstUCorrect){
            // Each hole index adds at most one to each counter, so one pass adds between 0 and 10
            // to each. Starting from 0, with 7 user holes and 5 phone holes matching their trou_m
            // hole, the counters end at 7 and 5.
            bouleCorrecteU++
        }
        if (isFirstPCorrect){
            bouleCorrecteP++
        }
        if (isSecondUCorrect){
            bouleCorrecteU++
        }
        if (isSecondPCorrect){
            bouleCorrecteP++
        }
        if (isThirdUCorrect){
            bouleCorrecteU++
        }
        if (isThirdPCorrect){
            bouleCorrecteP++
        }
        if (isFourthUCorrect){
            bouleCorrecteU++
        }
        if (isFourthPCorrect){
            bouleCorrecteP++
        }
        if (isFifthUCorrect){
            bouleCorrecteU++
        }
        if (isFifthPCorrect){
            bouleCorrecteP++
        }
        if (isSixthUCorrect){
            bouleCorrecteU++
        }
        if (isSixthPCorrect){
            bouleCorrecteP++
        }
        if (isSeventhUCorrect){
            bouleCorrecteU++
        }
        if (isSeventhPCorrect){
            bouleCorrecteP++
        }
        if (isEighthUCorrect){
            bouleCorrecteU++
        }
        if (isEighthPCorrect){
            bouleCorrecteP++
        }
        if (isNinthUCorrect){
            bouleCorrecteU++
        }
        if (isNinthPCorrect){
            bouleCorrecteP++
        }
        if (isTenthUCorrect){
            bouleCorrecteU++
        }
        if (isTenthPCorrect){
            bouleCorrecteP++
        }


        // On affiche les scores
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is appended to the label's current text after a space. A label "Score" with 7
        // matches reads "Score 7 / 10". Each run appends again to whatever text the label holds.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user)
                .text
                .toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone)
                .text
                .toString() + " " + bouleCorrecteP + " / 10"

// On déclare à l'utilisateur le résultat de la partie
        if (bouleCorrecteU > bouleCorrecteP){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // Only a strictly higher user count wins. With 7 against 5, next_level is shown and
            // UNLOCK6 is stored as true.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK6", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A later read of UNLOCK6 through these preferences in the same process
            // already sees true.
            editor.apply()
        }else if (bouleCorrecteP == bouleCorrecteU){
            // Equal counts, such as 4 and 4, show a draw and leave UNLOCK6 untouched.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }else{
            // A higher phone count stores nothing, and next_level is not made visible here.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }

    }

    /**
     * On regaining focus, for instance after a dialog closes or on returning from another app, the
     * bars may be showing again, so they are hidden once more.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Hiding happens only on gaining focus. Losing focus leaves the bars as they are.
            hideSystemUI()
        }
        // With the non-sticky IMMERSIVE flag, a swipe from the edge shows the bars and clears the
        // hide flags, and a tap on the table hides them again. setOnClickListener replaces any
        // earlier listener, so registering it on every focus change still leaves one.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                hideSystemUI()
            }
        })
    }

    // Permet de camoufler la barrre d'états
    private fun hideSystemUI() {

        val decorView = window.decorView
        // LAYOUT_STABLE, LAYOUT_HIDE_NAVIGATION and LAYOUT_FULLSCREEN lay the content out as if
        // the bars were absent, so it does not move when they appear or vanish. HIDE_NAVIGATION
        // and FULLSCREEN hide the bars. IMMERSIVE keeps them hidden through ordinary touches until
        // the user swipes from an edge.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

}
