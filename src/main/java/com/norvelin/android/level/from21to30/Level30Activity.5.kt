package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * This is one level where a user row and a phone row of ten holes are each scored against a middle
 * row. A user win is stored as FINISH in sharedPref.
 */
class Level30Activity : AppCompatActivity(), View.OnTouchListener{

    /**
     * These are the counts of holes where the user row, or the phone row, matches the middle row
     * at the same index. Nothing here resets them, so verify must run once per activity instance
     * for each count to stay within 0..10.
     */
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0
    /**
     * This must be assigned before verify reaches a win, because the win branch calls edit() on
     * it. A lateinit property read before assignment throws.
     */
    private lateinit var sharedPref: SharedPreferences
    private var finished = false
    private lateinit var editor: SharedPreferences.Editor
    /**
     * The four tags must differ from each other under equals(). If two are equal, holes of those
     * two colours count as a match. While all four are still null, every tagged hole compares
     * equal to every other, so every checked index scores.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    // Tags every hole with the colour of its drawable, counts the holes matching the middle row
    // for the user and the phone, then shows both scores and the result.
    private fun verify() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Comparing constantState works because drawables inflated from the same resource share
        // one ConstantState. This tells which of the four user images the hole shows. Each hole
        // must hold a drawable, since reading constantState from a null drawable throws a
        // NullPointerException. If none of the four images match, the hole keeps whatever tag it
        // held before, so unmatched holes can still compare equal later.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // The middle row is matched against its own trou_m_ images but receives the same shared
        // tag values as the user row. That shared value is the only thing that makes holes of
        // different rows comparable.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // The phone row follows the same rule with its trou_phone_ images. It must map each colour
        // to the same tag field as the other two rows, or equal colours stop matching.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Tags are compared with equals(), so every hole in all three rows must be tagged above
        // before these checks run. A user or phone hole is compared only with the middle hole at
        // the same index, never with other positions.
        val bouleCheckU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val bouleCheckP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val bouleCheckU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bouleCheckP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val bouleCheckU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bouleCheckP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val bouleCheckU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bouleCheckP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val bouleCheckU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bouleCheckP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val bouleCheckU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bouleCheckP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val bouleCheckU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bouleCheckP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val bouleCheckU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bouleCheckP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val bouleCheckU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bouleCheckP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val bouleCheckU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val bouleCheckP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each side gets one point per matching index, so each total ranges from 0 to 10. For
        // example, matches at indexes 1, 2 and 9 give 3.
        if (bouleCheckU1) bouleCorrecteU += 1
        if (bouleCheckP1) bouleCorrecteP += 1
        if (bouleCheckU2) bouleCorrecteU += 1
        if (bouleCheckP2) bouleCorrecteP += 1
        if (bouleCheckU3) bouleCorrecteU += 1
        if (bouleCheckP3) bouleCorrecteP += 1
        if (bouleCheckU4) bouleCorrecteU += 1
        if (bouleCheckP4) bouleCorrecteP += 1
        if (bouleCheckU5) bouleCorrecteU += 1
        if (bouleCheckP5) bouleCorrecteP += 1
        if (bouleCheckU6) bouleCorrecteU += 1
        if (bouleCheckP6) bouleCorrecteP += 1

        // Holes 7 to 10 are counted the same way as holes 1 to 6. The extra names hold the same
        // booleans, so the totals are unchanged.
        val correct7User = bouleCheckU7
        val correct7Phone = bouleCheckP7

        if (correct7User) bouleCorrecteU += 1
        if (correct7Phone) bouleCorrecteP += 1

        val correct8User = bouleCheckU8
        val correct8Phone = bouleCheckP8

        if (correct8User) bouleCorrecteU += 1
        if (correct8Phone) bouleCorrecteP += 1

        val correct9User = bouleCheckU9
        val correct9Phone = bouleCheckP9

        if (correct9User) bouleCorrecteU += 1
        if (correct9Phone) bouleCorrecteP += 1

        val correct10User = bouleCheckU10
        val correct10Phone = bouleCheckP10

        if (correct10User) bouleCorrecteU += 1
        if (correct10Phone) bouleCorrecteP += 1

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // This appends to the label's current text rather than replacing it. With bouleCorrecteU =
        // 7, a label reading "L" becomes "L 7 / 10". A second call would append again, to "L 7 /
        // 10 14 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches: 6 to 5 is a win, while 5 to 5 is a draw,
        // and so is 0 to 0. A phone lead of any size is a loss.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            finished = true
            // Only a win writes FINISH, so a draw or loss leaves any earlier true value in place.
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor = sharedPref.edit()
            editor.putBoolean("FINISH", finished)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The flags are reapplied each time focus returns, since a swipe that reveals the bars
        // clears them.
        if (hasFocus) hideSystemUI()
        // setOnClickListener replaces any earlier listener, so setting it on every focus change
        // still leaves exactly one. Tapping the table hides the bars again after the user has
        // swiped them in.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        // The LAYOUT_ flags lay out the content as if the bars were already hidden. That way the
        // views don't shift when the bars appear or go away.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                // This uses IMMERSIVE without STICKY, so a swipe shows the bars and clears
                // HIDE_NAVIGATION and FULLSCREEN. They stay shown until this method runs again,
                // which is why the table click and focus changes call it.
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }
}
