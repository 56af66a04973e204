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

// This file shows part 4 of the Level18Activity class: the end-of-round check that compares each hole's
// drawable with the four colour choices and records the tags, counts the matches for the user and the phone,
// shows the scores and the result, and hides the system bars when the window gains focus.
// Used here, declared in other parts:
//   private fun disableAll()
class Level18Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * The number of phone-row holes whose tag equals the trou_m hole at the same position. It
     * starts at 0 and is only increased, by verify.
     */
    private var bouleCorrecteP = 0
    /**
     * The same count for the user row.
     */
    private var bouleCorrecteU = 0
    /**
     * Assigned from sharedPref.edit() only when the user wins in verify.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * lateinit: verify reads this on a win, so if it was never assigned, Kotlin throws
     * UninitializedPropertyAccessException at that point.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Set to true only when the user wins; it is the value stored under "UNLOCK19".
     */
    private var unlock = false
    /**
     * The four tag values that verify writes onto the holes. Holes are matched by equality of
     * these values, so they must differ from each other; if two were equal, those two colours
     * would score as the same colour.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    /**
     * Ends a round. It locks input, hides the cover and both menus, turns every hole's drawable
     * into a colour tag, counts positional matches for the user and phone rows against the trou_m
     * row, shows both scores, and shows a win, draw or loss, storing the next-level unlock on a
     * win.
     */
    private fun verify() { // Vérifie si la partie est gagnée ou perdue et affiche le résultat
        // disableAll runs before any hole is read, so no further move can change a drawable
        // between tagging and scoring.
        val cover = AnimationUtils.loadAnimation(this, R.anim.left_to_right) // Animation du couvercle
        // partie user
        disableAll() // Désactive les clics
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(cover) // Active le couvercle
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE // Cache le couvercle
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE // Cache le menu de pause
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE // Cache le menu de reprise de partie

        // Each hole is identified by the resource its drawable came from. Drawables loaded from
        // the same resource share one ConstantState, while getDrawable returns a new Drawable
        // object on every call, so comparing the Drawable objects themselves would never match. A
        // hole whose drawable is null makes this line throw, because constantState is read without
        // a null check.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { // Si premier trou = bleu
            // The three rows use different drawable sets (choix_*_user, trou_m_*, trou_phone_*),
            // so their drawables can never be compared with each other directly. Turning every
            // hole into one of the four shared tag values is what makes the rows comparable
            // further down.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { // Si premier trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { // Si premier trou = vert
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { // Si premier trou = jaune
            // When none of the four drawables matches, no branch runs and no tag is written. The
            // hole keeps whatever tag it already had, and that tag takes part in the comparisons
            // below as it is.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow // Définit la tag jaune
        }
        // The trou_m row is the reference: each user hole and each phone hole is scored only
        // against the trou_m hole with the same number. It is tagged with the same four tag values
        // as the other rows.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { // Si deuxième trou = bleu
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { // Si deuxième trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { // Si deuxième trou = vert
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { // Si deuxième trou = jaune
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow // Définit la tag jaune
        }

        // partie phone
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { // Si premier trou = bleu
            // The phone row is tagged from its own trou_phone_* drawables, but with the same four
            // tag values as the user and trou_m rows.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue // Définit la tag bleu
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { // Si premier trou = rouge
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed // Définit la tag rouge
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { // Si premier trou = vert
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen // Définit la tag vert
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { // Si premier trou = jaune
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow // Définit la tag jaune
        }

        // idem pour les autres trous
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow }

        // Holes 2 to 10 repeat the four-way test used for hole 1, in the same user, trou_m, phone
        // order. Adding a hole needs its three blocks here, a pair of comparisons and counter
        // steps below, and a change to the "/ 10" in the score text.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_bleu_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_vert_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==  resources.getDrawable(R.drawable.choix_jaune_user, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_m_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_bleu, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_vert, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==  resources.getDrawable(R.drawable.trou_phone_jaune, theme)!!.constantState) { findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow }

        // Variables pour le user et le phone portant sur leurs boules de résultat
        val bc1U = findViewById<AppCompatImageView>(R.id.trou_user_1).tag== findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The tagging above must run first, because these comparisons read the tags, not the
        // drawables. They use ==, which in Kotlin calls equals, so two tags with equal string
        // content count as a match, and two holes that both hold a null tag also compare equal.
        val bc1P = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag== findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Scoring is strictly positional: a colour that appears in the trou_m row at another
        // position earns nothing. Example: a user row starting blue, red, green against a trou_m
        // row starting red, blue, green scores only hole 3 of those three.
        val bc2U = findViewById<AppCompatImageView>(R.id.trou_user_2).tag== findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bc2P = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag== findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bc3U = findViewById<AppCompatImageView>(R.id.trou_user_3).tag== findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bc3P = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag== findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bc4U = findViewById<AppCompatImageView>(R.id.trou_user_4).tag== findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bc4P = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag== findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bc5U = findViewById<AppCompatImageView>(R.id.trou_user_5).tag== findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bc5P = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag== findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bc6U = findViewById<AppCompatImageView>(R.id.trou_user_6).tag== findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bc6P = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag== findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bc7U = findViewById<AppCompatImageView>(R.id.trou_user_7).tag== findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bc7P = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag== findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bc8U = findViewById<AppCompatImageView>(R.id.trou_user_8).tag== findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bc8P = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag== findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bc9U = findViewById<AppCompatImageView>(R.id.trou_user_9).tag== findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bc9P = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag== findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bc10U = findViewById<AppCompatImageView>(R.id.trou_user_10).tag==findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val bc10P = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag==findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true comparison adds one to its side, so each counter rises by at most 10 per call.
        // The counters are fields that verify only ever increments; nothing here sets them back to
        // 0, so a second call adds onto the totals of the first.
        if(bc1U) {bouleCorrecteU++}
        if(bc1P){bouleCorrecteP++}
        if(bc2U) {bouleCorrecteU++}
        if(bc2P) {bouleCorrecteP++}
        if(bc3U) {bouleCorrecteU++}
        if(bc3P) {bouleCorrecteP++}
        if(bc4U) {bouleCorrecteU++}
        if(bc4P) {bouleCorrecteP++}
        if(bc5U) {bouleCorrecteU++}
        if(bc5P) {bouleCorrecteP++}
        if(bc6U) {bouleCorrecteU++}
        if(bc6P) {bouleCorrecteP++}
        if(bc7U) {bouleCorrecteU++}
        if(bc7P) {bouleCorrecteP++}
        if(bc8U) {bouleCorrecteU++}
        if(bc8P) {bouleCorrecteP++}
        if(bc9U) {bouleCorrecteU++}
        if(bc9P) {bouleCorrecteP++}
        if(bc10U) {bouleCorrecteU++}
        if(bc10P) {bouleCorrecteP++}

        //SCORES
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE // Affiche le score du user
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE // Idem pour le phone
        // The score is appended to the label's current text, so a label reading "X" becomes "X 7 /
        // 10" when 7 user holes match. Calling this again appends a second score instead of
        // replacing the first. The "/ 10" matches the ten holes per row.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10" // Texte contenant le score final
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10" // Texte contenant le score final

        //RESULTAT
        when {
            // Only a strictly higher user count wins. For example, 7 against 5 unlocks the next
            // level, 6 against 6 is a draw, and 5 against 7 is a loss.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win) // Affiche la victoire
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE // Affiche le bouton niveau suivant
                // unlock is only ever set to true here, and "UNLOCK19" is only written on a win,
                // so a later draw or loss leaves an earlier saved unlock in place.
                unlock = true // Passage à vrai de la variable

                editor = sharedPref.edit() // Raccourci sharedpref
                editor.putBoolean("UNLOCK19", unlock) // Sauvegarde la nouvelle progression de l'utilisateur
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so it does not block the UI thread. It returns no success result.
                editor.apply() // Validation de la Sauvegarde
            }
            // Equal counts, including 0 against 0, give a draw, and nothing is saved.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_draw)
            } // Affiche l'égalité
            else -> {
                // The phone matched more holes; nothing is saved.
                findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_lose)
            } // Affiche la défaite
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // In IMMERSIVE mode (not the sticky variant), an edge swipe shows the bars and clears the
        // hide flags, and the bars stay shown until the flags are set again. Regaining window
        // focus, for example after a dialog or when coming back from another app, is one point
        // where they are set again.
        if (hasFocus) { hideSystemUI() } // Quand la fenêtre reprend le focus, le programme cache de nouveau la system ui
        // Tapping the table is the other point where the bars are hidden again. setOnClickListener
        // replaces any earlier listener, so running this on every focus change still leaves a
        // single listener; it is set whether focus was gained or lost.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() { // Cache la system ui dans le niveau
        // The LAYOUT_* flags lay the content out as if the bars were already hidden, so the views
        // do not shift when the bars appear or disappear. HIDE_NAVIGATION and FULLSCREEN hide the
        // bars. IMMERSIVE keeps ordinary touches from bringing the navigation bar back, so only an
        // edge swipe reveals it.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
