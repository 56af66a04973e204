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

/**
 * Level 12 screen with three rows of ten holes each: the player's row (trou_user_N), the phone's
 * row (trou_phone_N) and the hidden row (trou_m_N). verify() compares them column by column. A win
 * stores the UNLOCK13 flag in sharedPref.
 */
class Level12Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of columns where the phone hole's tag equals the hidden hole's tag. verify() adds one
     * per matching column and never resets it, so after one call it lies in 0..10.
     */
    private var bouleCorrecteP = 0
    /**
     * Same count for the player's row against the hidden row, with the same rules as
     * bouleCorrecteP.
     */
    private var bouleCorrecteU = 0
    /**
     * Must be assigned before a winning verify(), which writes through it. An unassigned lateinit
     * throws UninitializedPropertyAccessException on first use.
     */
    private lateinit var sharedPref : SharedPreferences
    /**
     * Taken fresh from sharedPref.edit() on each win rather than kept from an earlier call.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Only ever set to true, and then written under UNLOCK13. A draw or a loss writes nothing, so
     * an unlock stored by an earlier win is kept.
     */
    private var unlock = false

    /**
     * Colour tags shared by the three rows, which use different drawables for the same colour. All
     * four must be assigned before verify() reads them, or the lateinit access throws. They must
     * also differ from one another, because tags are compared with equals. If two of them were
     * equal strings, those two colours would count as a match.
     */
    private lateinit var tagBlue : String
    private lateinit var tagGreen : String
    private lateinit var tagYellow : String
    private lateinit var tagRed : String


    // Tags each hole with the colour of its drawable, counts the matches of each player with the
    // hidden row, then shows the scores and the result.
    private fun verify() {

        val translation = AnimationUtils.loadAnimation(this@Level12Activity,R.anim.left_to_right)
        // Runs before any hole is read, so the tags below come from the drawables present at this
        // point.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(translation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Drawables are compared by constantState. Each getDrawable call returns a new Drawable
        // object, but drawables loaded from the same resource share one ConstantState, so equality
        // here means this hole shows that resource. The hole must hold a drawable, because a null
        // drawable makes the constantState access throw NullPointerException. If none of the four
        // branches matches, the tag keeps whatever value it had before this call.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            // The tag holds the shared colour string, not the resource. The same four tags are
            // used for all three rows, so holes from different rows can be compared directly.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Hidden row: the same mapping with the trou_m_* drawables. A trou_m hole and a user hole
        // of the same colour therefore end up with equal tags.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Phone row: the same mapping with the trou_phone_* drawables. Its tags are compared only
        // with the hidden row, never with the user row.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Columns 2 to 10 repeat the three blocks above with their own view ids. All thirty holes
        // must be tagged before the comparisons below read any tag.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
            == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // On vérifie les correspondances entre les tags
        val bouleCorrecteU1 = (findViewById<AppCompatImageView>(R.id.trou_user_1).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        // Each row is matched only against the hidden hole of the same column. == on the tags
        // calls equals, so two holes that were never tagged (both null) compare equal. A null tag
        // never equals one of the colour strings.
        val bouleCorrecteP1 = (findViewById<AppCompatImageView>(R.id.trou_phone_1).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_1).tag)
        val bouleCorrecteU2 = (findViewById<AppCompatImageView>(R.id.trou_user_2).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val bouleCorrecteP2 = (findViewById<AppCompatImageView>(R.id.trou_phone_2).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_2).tag)
        val bouleCorrecteU3 = (findViewById<AppCompatImageView>(R.id.trou_user_3).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val bouleCorrecteP3 = (findViewById<AppCompatImageView>(R.id.trou_phone_3).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_3).tag)
        val bouleCorrecteU4 = (findViewById<AppCompatImageView>(R.id.trou_user_4).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val bouleCorrecteP4 = (findViewById<AppCompatImageView>(R.id.trou_phone_4).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_4).tag)
        val bouleCorrecteU5 = (findViewById<AppCompatImageView>(R.id.trou_user_5).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val bouleCorrecteP5 = (findViewById<AppCompatImageView>(R.id.trou_phone_5).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_5).tag)
        val bouleCorrecteU6 = (findViewById<AppCompatImageView>(R.id.trou_user_6).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val bouleCorrecteP6 = (findViewById<AppCompatImageView>(R.id.trou_phone_6).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_6).tag)
        val bouleCorrecteU7 = (findViewById<AppCompatImageView>(R.id.trou_user_7).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val bouleCorrecteP7 = (findViewById<AppCompatImageView>(R.id.trou_phone_7).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_7).tag)
        val bouleCorrecteU8 = (findViewById<AppCompatImageView>(R.id.trou_user_8).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val bouleCorrecteP8 = (findViewById<AppCompatImageView>(R.id.trou_phone_8).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_8).tag)
        val bouleCorrecteU9 = (findViewById<AppCompatImageView>(R.id.trou_user_9).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val bouleCorrecteP9 = (findViewById<AppCompatImageView>(R.id.trou_phone_9).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_9).tag)
        val bouleCorrecteU10 = (findViewById<AppCompatImageView>(R.id.trou_user_10).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)
        val bouleCorrecteP10 = (findViewById<AppCompatImageView>(R.id.trou_phone_10).tag
                == findViewById<AppCompatImageView>(R.id.trou_m_10).tag)

        // Each true flag adds one to its row's counter. Example: with both counters at 0, seven
        // user matches and four phone matches leave bouleCorrecteU at 7 and bouleCorrecteP at 4.
        if (bouleCorrecteU1) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP1) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU2) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP2) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU3) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP3) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU4) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP4) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU5) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP5) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU6) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP6) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU7) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP7) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU8) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP8) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU9) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP9) {
            bouleCorrecteP++
        }
        if (bouleCorrecteU10) {
            bouleCorrecteU++
        }
        if (bouleCorrecteP10) {
            bouleCorrecteP++
        }

        // Affichage des scores
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both scores are made visible before their text is built, whatever the result.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the view's current text, so the label must already be set.
        // Example: a label "Score" with 7 matches becomes "Score 7 / 10". The " / 10" is fixed to
        // the ten columns. Each further verify() call appends to the text again.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() +
                    " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +
                    " " + bouleCorrecteP + " / 10"

        // Affichage du résultat
        if (bouleCorrecteP < bouleCorrecteU) {
            // A win needs strictly more matches than the phone. For example, 7 against 4 wins, 6
            // against 6 is a draw, and 3 against 5 loses. Only a win shows next_level and writes
            // UNLOCK13.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. Any reader of sharedPref in this process therefore sees true straight
            // after.
            editor = sharedPref.edit()
            // The key is a plain string, so any code that reads the flag must use exactly the same
            // spelling.
            editor.putBoolean("UNLOCK13", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A draw neither shows next_level nor writes anything to sharedPref.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // Reached only when the phone row has more matches than the player's row. Nothing is
            // written here either.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }

    }

    /**
     * Re-applies full-screen mode each time the window regains focus, for example after a dialog
     * or the notification shade. The system clears the hide flags when the bars are brought back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // With SYSTEM_UI_FLAG_IMMERSIVE (not the sticky variant), a swipe that brings the bars
        // back clears the hide flags, and the bars stay shown. Tapping the table hides them again.
        // setOnClickListener replaces the earlier listener, so repeated focus changes never stack
        // listeners.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Hides both the status bar and the navigation bar. The three LAYOUT_* flags lay the content
     * out as if the bars were already hidden, so views do not shift when the bars appear or
     * disappear.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }


}
