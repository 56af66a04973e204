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
 * Level 25 screen. The user's ten holes, the phone's ten holes and the ten trou_m holes are
 * numbered 1 to 10. verify scores each side by how many numbered positions agree with trou_m. A
 * strict user win stores "UNLOCK26".
 */
class Level25Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Becomes true in verify only when the user outscores the phone, and that value is what gets
     * written under "UNLOCK26".
     */
    private var unlock = false
    /**
     * Must be initialised before verify reaches a user win, or the edit() call throws
     * UninitializedPropertyAccessException. A draw or a loss never touches it.
     */
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Counts phone holes that match trou_m, and bouleCorrecteU counts user holes the same way.
     * verify only adds to them and never zeroes them first, so both must be 0 on entry for the "/
     * 10" scores to hold. Each call adds at most 10 to each.
     */
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0
    /**
     * These are the colour keys copied into the holes' tags. Matches are found by comparing tags
     * with ==, so the four values must all differ. If two were equal, or all four null, holes of
     * different colours would score as a match.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    // Tags every hole with the colour its drawable shows, counts the user's and the phone's
    // holes that match the model row, then shows the scores and the result.
    private fun verify() {
        // Every hole image must have a drawable set when this runs. The blocks below read
        // drawable.constantState with no null check, so an empty ImageView throws.
        val translate = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(translate)

        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each row shows its own drawables (choix_*_user, trou_m_*, trou_phone_*), so images can't
        // be compared across rows directly. The tag is the shared colour key that makes hole N in
        // one row comparable with hole N in another. Drawables loaded from the same resource share
        // a ConstantState, and the == test relies on that. A drawable that was mutate()d gets its
        // own ConstantState and would match none of the four.
        when {
            // The first matching branch wins. A hole whose drawable is none of the four gets no
            // new tag here and keeps whatever tag it already had.
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
            }
        }

        when {
            // The trou_m row is tagged from the trou_m_* drawables. A hole showing anything else
            // keeps its earlier tag, and if that equals the tag on the hole it is compared with,
            // the pair still counts as a match.
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
            }
        }

        when {
            // The phone row follows the same scheme with trou_phone_* drawables. Its holes are
            // scored exactly like the user's, against the same trou_m tags.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
            }
        }

        when {
            // Positions 2 to 10 repeat the same three blocks. The number in the id is the only
            // link between rows: only trou_user_N, trou_m_N and trou_phone_N with the same N are
            // ever compared.
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
            }
        }

        // The colour words and suffix numbers in these names don't limit the test. Each value
        // compares the tags at one position, whatever colour they hold. Names ending in P compare
        // a user hole and feed bouleCorrecteU. Names ending in W compare a phone hole and feed
        // bouleCorrecteP.
        val trouDtrouMbleuP = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // == on tags calls equals(), so two holes carrying equal strings match even when the
        // objects differ. Two null tags also compare equal and count as a match.
        val trouDtrouMbleuW = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouDtrouMrougeP = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouDtrouMrougeW = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouDtrouMvertP = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouDtrouMvertW = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouDtrouMjauneP = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouDtrouMjauneW = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouDtrouMbleuP2 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouDtrouMbleuW2 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouDtrouMrougeP2 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouDtrouMrougeW2 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouDtrouMvertP2 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouDtrouMvertW2 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouDtrouMjauneP2 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouDtrouMjauneW2 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouDtrouMbleuP3 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouDtrouMbleuW3 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouDtrouMrougeP3 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val trouDtrouMrougeW3 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Example: user matches at positions 1, 2, 4, 5, 7, 8 and 9 give bouleCorrecteU = 7. Phone
        // matches at 1, 3, 6 and 10 give bouleCorrecteP = 4.
        if (trouDtrouMbleuP) bouleCorrecteU++
        if (trouDtrouMbleuW) bouleCorrecteP++
        if (trouDtrouMrougeP) bouleCorrecteU++
        if (trouDtrouMrougeW) bouleCorrecteP++
        if (trouDtrouMvertP) bouleCorrecteU++
        if (trouDtrouMvertW) bouleCorrecteP++
        if (trouDtrouMjauneP) bouleCorrecteU++
        if (trouDtrouMjauneW) bouleCorrecteP++
        if (trouDtrouMbleuP2) bouleCorrecteU++
        if (trouDtrouMbleuW2) bouleCorrecteP++
        if (trouDtrouMrougeP2) bouleCorrecteU++
        if (trouDtrouMrougeW2) bouleCorrecteP++
        if (trouDtrouMvertP2) bouleCorrecteU++
        if (trouDtrouMvertW2) bouleCorrecteP++
        if (trouDtrouMjauneP2) bouleCorrecteU++
        if (trouDtrouMjauneW2) bouleCorrecteP++
        if (trouDtrouMbleuP3) bouleCorrecteU++
        if (trouDtrouMbleuW3) bouleCorrecteP++
        if (trouDtrouMrougeP3) bouleCorrecteU++
        if (trouDtrouMrougeW3) bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to whatever text is already shown, so a label "Score" becomes
        // "Score 7 / 10". Running verify again on the same screen appends a second figure after
        // the first. The "/ 10" is fixed text tied to the ten positions compared above, so adding
        // or removing positions means changing it here and on the next line.
        findViewById<AppCompatTextView>(R.id.score_user).text =  findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =  findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches: 7 against 4 wins, 6 against 6 is a draw,
        // 4 against 7 loses. Only a win writes to sharedPref, so a draw or loss never clears an
        // unlock stored earlier.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A later read in this process sees true even before the write finishes.
            // Anything that checks whether level 26 is open has to use this exact key string.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK26", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * This runs both when focus is gained and when it is lost, but the bars are hidden again only
     * on gain. Examples are after a dialog closes or on return from another app.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // setOnClickListener replaces the table's previous listener, so setting it on every focus
        // change leaves exactly one. Tapping the table hides the bars again after the user has
        // swiped them into view.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * The flags aren't sticky. Once the user reveals the bars the system clears them, and the bars
     * stay until this is called again.
     */
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE lets only an edge swipe reveal the bars. Without it,
        // HIDE_NAVIGATION alone lets any touch bring the navigation bar back. LAYOUT_STABLE keeps
        // insets reported as if the bars were shown, so the layout doesn't jump when they toggle.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN   // Lay the content out under the system bars so it doesn't resize when they hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // Hide status bar
    }

}
