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
 * Level screen whose verify() scores the user's row and the phone's row against the pattern row,
 * ten holes each, and stores the next-level unlock when the user wins.
 */
class Level2Activity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Colour markers copied into the hole tags by verify(). Colours are compared only through
     * these values, so the four must stay different from one another, or two different colours
     * would count as a match. They start as null.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null
    private var unlock = false
    /**
     * Number of user holes that match the pattern. It is a field and verify() never resets it, so
     * a second call adds to the first total instead of starting from 0.
     */
    private var bouleCorrecteU = 0
    /**
     * Same count for the phone row, with the same carry-over across calls.
     */
    private var bouleCorrecteP = 0

    /**
     * Permet de déterminer si les boules de l'utilisateur et du téléphone sont les mêmes que celle du pattern
     * Utilise des tags qui sont spécifiques à chaque boules
     *
     * Une fois la vérification terminé, affiche un texte pour indiquer si, oui ou non,
     * l'utilisateur a gagné / perdu ou fait égalité
     * Cela affiche aussi le nombre de boules correctes trouvé par l'utilisateur et le téléphone
     */
    private fun verify() {
        // The lid over the pattern is animated away before the result text is filled in.
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden so neither covers the result once the round is over.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Colours are recognised by the drawable's ConstantState. Drawables loaded from the same
        // resource share one ConstantState, so a fresh getDrawable() equals the one already shown.
        // A drawable that was mutated gets its own ConstantState and would match no branch. There
        // is no else branch, so a hole whose drawable matches none of the four keeps whatever tag
        // it already had.
        when (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState) {
            // Vérifie la constante de la drawable pour savoir quelle couleur associé à cette drawable
            // Ensuite, donne un tag en conséquence
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
            }
        }
        // The pattern holes use their own trou_m_* drawables, but they receive the same tag fields
        // as the user holes. That is what lets a user hole and a pattern hole compare equal even
        // though their images differ.
        when (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
            }
        }
        // The phone holes use a third drawable set mapped onto the same four tags. Hole n of each
        // row must be compared with trou_m_n, so the numeric suffixes of the three rows must line
        // up.
        when (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
            }
        }

        //----------------------------------------------
        val equalsU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_1
        ).tag
        // == calls equals on the tag objects. Tags set from the same field are equal, and two
        // holes that both still hold null also compare equal and count as correct.
        val equalsP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_1
        ).tag
        val equalsU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_2
        ).tag
        val equalsP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_2
        ).tag
        val equalsU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_3
        ).tag
        val equalsP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_3
        ).tag
        val equalsU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_4
        ).tag
        val equalsP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_4
        ).tag
        val equalsU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_5
        ).tag
        val equalsP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_5
        ).tag
        val equalsU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_6
        ).tag
        val equalsP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_6
        ).tag
        val equalsU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_7
        ).tag
        val equalsP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_7
        ).tag
        val equalsU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_8
        ).tag
        val equalsP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_8
        ).tag
        val equalsU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_9
        ).tag
        val equalsP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_9
        ).tag
        val equalsU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_10
        ).tag
        val equalsP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_10
        ).tag
        // Each hole adds at most 1 to each side, so one call adds between 0 and 10 per counter.
        // For example, 7 user matches and 5 phone matches give bouleCorrecteU = 7 and
        // bouleCorrecteP = 5.
        if (equalsU1) {
            bouleCorrecteU++
        }
        if (equalsP1) {
            bouleCorrecteP++
        }
        if (equalsU2) {
            bouleCorrecteU++
        }
        if (equalsP2) {
            bouleCorrecteP++
        }
        if (equalsU3) {
            bouleCorrecteU++
        }
        if (equalsP3) {
            bouleCorrecteP++
        }
        if (equalsU4) {
            bouleCorrecteU++
        }
        if (equalsP4) {
            bouleCorrecteP++
        }
        if (equalsU5) {
            bouleCorrecteU++
        }
        if (equalsP5) {
            bouleCorrecteP++
        }
        if (equalsU6) {
            bouleCorrecteU++
        }
        if (equalsP6) {
            bouleCorrecteP++
        }
        if (equalsU7) {
            bouleCorrecteU++
        }
        if (equalsP7) {
            bouleCorrecteP++
        }
        if (equalsU8) {
            bouleCorrecteU++
        }
        if (equalsP8) {
            bouleCorrecteP++
        }
        if (equalsU9) {
            bouleCorrecteU++
        }
        if (equalsP9) {
            bouleCorrecteP++
        }
        if (equalsU10) {
            bouleCorrecteU++
        }
        if (equalsP10) {
            bouleCorrecteP++
        }

        // Procède à afficher les futurs texte
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is appended to the label's current text rather than replacing it. A label
        // reading "X" becomes "X 7 / 10". Calling verify() again would append a second score to
        // the already extended text.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // The user wins only with strictly more matches than the phone. For example, 7 against 5
        // is a win, 6 against 6 is a draw, and 4 against 8 is a loss.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // sharedPref must already be initialised here, or reading the lateinit property
            // throws. apply() writes asynchronously. "UNLOCK3" is only ever written as true, so a
            // later draw or loss never clears an unlock earned earlier.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK3", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * IMMERSIVE (not sticky) lets a swipe bring the system bars back, and they stay visible until
     * the flags are set again. That is why the bars are hidden again each time the window regains
     * focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }

        // Permet de cacher les menus lors d'un clique sur le pattern
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            // A tap on the pattern table hides the bars again without waiting for a focus change.
            // The listener is reassigned on every focus change, but a view keeps only one click
            // listener, so only one is ever active.
            hideSystemUI()
        }
    }

    /**
     * Sert à cacher les menus du téléphone comme la navigation bar etc...
     */
    private fun hideSystemUI() {
        // The LAYOUT_* flags lay the content out as if the bars were already hidden, so the views
        // do not jump when the bars appear or disappear. HIDE_NAVIGATION and FULLSCREEN hide the
        // navigation and status bars themselves.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
