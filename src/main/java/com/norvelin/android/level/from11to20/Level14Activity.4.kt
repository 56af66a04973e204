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
 * The user and the phone each fill ten cavities, trou_user_N and trou_phone_N, and each is scored
 * against the matching trou_m_N. verify() reads the colors from the drawables, tags them, counts
 * the matches and shows the result.
 */
class Level14Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Set to true only on a win, then saved under "UNLOCK15". It is never set back to false in
     * this class.
     */
    private var unlock = false

    /**
     * Number of rows where the phone cavity's tag equals the middle one. verify() only adds to it
     * and nothing in this class resets it, so the displayed "x / 10" stays within 10 only if
     * verify() runs once per activity instance.
     */
    private var bouleCorrecteP = 0

    /**
     * Same count for the user cavities. It is compared with bouleCorrecteP to decide between win,
     * draw and loss.
     */
    private var bouleCorrecteU = 0

    //SharedPreferences
    private lateinit var sharedPref: SharedPreferences
    /**
     * Assigned in verify() from sharedPref.edit() just before the unlock flag is written.
     */
    private lateinit var editor: SharedPreferences.Editor

    //Color coded Tag
    private val tagRed = Tag.RED.toString()
    /**
     * Tags are the enum values as strings, so two cavities holding the same color carry equal
     * String tags whichever drawable set they show. The four values must stay distinct, or two
     * different colors would score as a match.
     */
    private val tagGreen = Tag.GREEN.toString()
    private val tagBlue = Tag.BLUE.toString()
    private val tagYellow = Tag.YELLOW.toString()

    // fonction pour vérifier
    // function to verify
    @SuppressLint("UseCompatLoadingForDrawables", "Recycle", "ResourceType")
    private fun verify() {
        val couvercleAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs first, so no cavity can change color while the tags below are being read.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(couvercleAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden, so the game cannot be paused or resumed once the result is shown.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Valeurs des différentes cavités pour voir si la verification a réussi
        // Values of the different cavities to see if the check had success
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            // Drawables loaded from the same resource share a ConstantState, so this equality
            // tells which of the four color resources the view currently shows. If none of the
            // four matches, no branch runs and the view keeps whatever tag it already had.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Each row has three cavities drawn from different drawable sets: choix_*_user for the
        // user, trou_m_* for the middle and trou_phone_* for the phone. Drawables from different
        // sets never compare equal, so each cavity is first reduced to a shared color tag, and
        // only the tags are compared afterwards.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Same reduction for the phone cavity, using the trou_phone_* set.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Rows 2 to 10 repeat the same three-cavity mapping. A change to the color set has to be
        // made in all thirty blocks and in the Tag values above.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        //Check si chaque combinaison de boule est correcte, Juste utilisateur, juste téléphone,
        // les 2 ou aucune
        // Check if couple of balls is correct : only user, only phone, both or none
        val correcteU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The user and the phone are each scored against the same middle cavity, so both can match
        // in one row. Tags are compared with ==, which calls equals() on the tag objects; two
        // cavities that were never tagged are both null and count as a match.
        val correcteP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val correcteU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val correcteP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val correcteU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val correcteP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val correcteU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correcteP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val correcteU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val correcteP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val correcteU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correcteP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val correcteU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val correcteP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val correcteU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val correcteP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val correcteU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val correcteP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val correcteU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val correcteP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag


        //Incrémente les score de l'utilisateur et du téléphone si les emplacement de boules sont
        // correctes
        //
        // Increases score of the user and the phone when balls are in the correct position
        if (correcteU1) bouleCorrecteU++
        if (correcteP1) bouleCorrecteP++
        if (correcteU2) bouleCorrecteU++
        if (correcteP2) bouleCorrecteP++
        if (correcteU3) bouleCorrecteU++
        if (correcteP3) bouleCorrecteP++
        if (correcteU4) bouleCorrecteU++
        if (correcteP4) bouleCorrecteP++
        if (correcteU5) bouleCorrecteU++
        if (correcteP5) bouleCorrecteP++
        if (correcteU6) bouleCorrecteU++
        if (correcteP6) bouleCorrecteP++
        if (correcteU7) bouleCorrecteU++
        if (correcteP7) bouleCorrecteP++
        if (correcteU8) bouleCorrecteU++
        if (correcteP8) bouleCorrecteP++
        if (correcteU9) bouleCorrecteU++
        if (correcteP9) bouleCorrecteP++
        if (correcteU10) bouleCorrecteU++
        if (correcteP10) bouleCorrecteP++

        // Affichage des scores dans les cartes de score correspondante
        // Display the scores in the corresponding score card
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views are shown only after the counts above are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends to the text already in the view, so the layout's label stays as a prefix: a
        // label L with 7 matches becomes "L 7 / 10". A second call would append again rather than
        // replace the score.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " +
            bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " +
            bouleCorrecteP + " / 10"

        //Victoire ou défaite ou égalité succesive si le score du téléphone est inféreieur,
        // supérieur ou égal au score de l'utilisateur
        //
        // Win or lose or match draw successive if the score of the phone is inferior, superior or
        // equal to the score of the user
        when {
            // The user wins only with strictly more matching rows, e.g. user 7 and phone 5. Only
            // this branch makes next_level visible and writes the unlock flag.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // sharedPref is lateinit and must be assigned before a win reaches this line, or
                // this throws UninitializedPropertyAccessException. edit() returns a new editor
                // each time, so the field is reassigned here on every win.
                editor = sharedPref.edit()
                // "UNLOCK15" is written only on a win. Draws and losses never write it, so a flag
                // set by an earlier win is never cleared here. apply() updates the in-memory
                // preferences at once and writes to disk in the background.
                editor.putBoolean("UNLOCK15", unlock)
                editor.apply()
            }
            // Equal counts, e.g. 6 and 6, give a draw. next_level visibility is left unchanged and
            // nothing is saved.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Runs whenever the window gains or loses focus. Immersive mode is reapplied only on a gain,
     * because the system bars can reappear after a dialog or another app took focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) hideSystemUI()
        // The listener is set again on every focus change. setOnClickListener replaces the
        // previous one, so a tap on the table always does exactly one thing: hide the system bars
        // again.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }
    }

    // Mode Plein écran
    // Full screen mode
    private fun hideSystemUI() {
        // With IMMERSIVE rather than IMMERSIVE_STICKY, bars revealed by a swipe stay shown until
        // this runs again, so both a focus gain and a tap on the table call it. The LAYOUT_* flags
        // keep the content laid out full screen, so it does not shift when the bars appear or
        // hide.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

}
