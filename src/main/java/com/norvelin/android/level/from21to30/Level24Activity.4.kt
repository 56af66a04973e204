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
 * Level 24 screen. verify() scores two rows of ten holes, the user row and the phone row, against
 * the trou_m row, then saves the unlock of level 25 when the user row scores higher.
 */
class Level24Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Count of phone-row holes whose colour matches the trou_m hole at the same position (0 to
     * 10). verify() adds to this count and never zeroes it, so it is a total for one board only if
     * it is 0 when verify() starts.
     */
    private var bouleCorrecteP = 0
    /**
     * Count of user-row holes whose colour matches the trou_m hole at the same position (0 to 10).
     * Like bouleCorrecteP, it must be 0 before verify() runs for the total to be right.
     */
    private var bouleCorrecteU = 0
    /**
     * Set to true only on a win. Nothing shown here sets it back to false, so once true it stays
     * true for the life of this activity.
     */
    private var unlock = false
    /**
     * lateinit, so it must be assigned before verify() reaches a win. Otherwise the first access
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Shared colour tags. Every hole row has its own drawable set, and each set maps to these same
     * four values so the rows can be compared. They must be distinct and non-null. If two are
     * equal, or both null, those colours count as matching each other.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    /**
     * Reveals the board and scores it. First every hole gets a colour tag taken from its drawable.
     * Then each user hole and each phone hole is compared with the trou_m hole at the same
     * position. A colour in the wrong position earns nothing. The two counts are then shown and
     * compared.
     */
    private fun verify() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs before any hole is read, so the board is read and scored after disableAll() has
        // acted.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // A drawable's ConstantState is shared by all drawables inflated from the same resource,
        // so matching it shows which resource the hole shows. getDrawable returns a new Drawable
        // each call, so comparing the Drawables themselves would never match. Each hole must have
        // a drawable: ImageView.getDrawable can return null, and reading constantState from it
        // then throws. If none of the four resources match, the tag is left as it was.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // trou_m holes use the trou_m_* drawables, not the choix_*_user ones. Both sets map to the
        // same tags, so a user hole and a trou_m hole of one colour get equal tags.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // The phone row has a third drawable set, trou_phone_*. It is tagged the same way, so it
        // can be scored against trou_m with the same comparison as the user row.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // All 30 holes must be tagged before this point, because these comparisons read tags and
        // not drawables. Tag is Any?, so == uses equals(). Two holes that both kept a null tag
        // compare equal and count as a match.
        val userBlue1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // True whenever both tags are equal, whichever colour they stand for. This is the phone
        // side of position 1.
        val phoneBlue1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val userBlue2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val phoneBlue2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val userBlue3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val phoneBlue3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val userBlue4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val phoneBlue4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val userBlue5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val phoneBlue5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val userBlue6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val phoneBlue6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val userBlue7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val phoneBlue7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val userBlue8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val phoneBlue8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val userBlue9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val phoneBlue9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val userBlue10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        val phoneBlue10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each position adds at most 1 to each side, so both counts can rise by at most 10 per
        // call. Example: 6 user matches and 4 phone matches give bouleCorrecteU += 6 and
        // bouleCorrecteP += 4.
        if (userBlue1) bouleCorrecteU++
        if (phoneBlue1) bouleCorrecteP++

        if (userBlue2) bouleCorrecteU++
        if (phoneBlue2) bouleCorrecteP++

        if (userBlue3) bouleCorrecteU++
        if (phoneBlue3) bouleCorrecteP++

        if (userBlue4) bouleCorrecteU++
        if (phoneBlue4) bouleCorrecteP++

        if (userBlue5) bouleCorrecteU++
        if (phoneBlue5) bouleCorrecteP++

        if (userBlue6) bouleCorrecteU++
        if (phoneBlue6) bouleCorrecteP++

        if (userBlue7) bouleCorrecteU++
        if (phoneBlue7) bouleCorrecteP++

        if (userBlue8) bouleCorrecteU++
        if (phoneBlue8) bouleCorrecteP++

        if (userBlue9) bouleCorrecteU++
        if (phoneBlue9) bouleCorrecteP++

        if (userBlue10) bouleCorrecteU++
        if (phoneBlue10) bouleCorrecteP++



        // display bouleCorrecte
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends to whatever text the view already holds, so each call adds another score.
        // Example: text "X" with 7 matches becomes "X 7 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // Same append as the user score. A second verify() would also show counts carried over
        // from the first.
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches than the phone. Example: U = 6 and P = 4
        // is a win, while U = 5 and P = 5 falls to the draw branch.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button appears only on this branch, so a draw or a loss leaves it in
            // its current state.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // A fresh editor per save. Needs sharedPref to be assigned already (see the field).
            editor = sharedPref.edit()
            // Only the win path writes this key, and it always writes true. A draw or a loss never
            // writes false, so an unlock saved earlier is kept.
            editor.putBoolean("UNLOCK25", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a read right after this sees true.
            editor.apply()
        }

        else if (bouleCorrecteP == bouleCorrecteU) {
            // Equal counts, including 0 and 0 and 10 and 10, count as a draw and unlock nothing.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }
        else {
            // Reached only when the phone row has more matches than the user row.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }



    }

    /**
     * Focus is lost when something such as a dialog or the notification shade covers the window.
     * The bars may be showing again when focus returns.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bars only when focus comes back, not when it is lost.
        if (hasFocus) {
            hideSystemUI()
        }
        // setOnClickListener replaces any earlier listener, so running this on every focus change
        // still leaves one listener on the table.
        findViewById<AppCompatImageView>(R.id.table)
            .setOnClickListener {
                // With plain SYSTEM_UI_FLAG_IMMERSIVE, bars shown by a swipe stay visible until
                // the flags are set again. A tap on the table is one way to hide them.
                hideSystemUI()
            }
    }

    /**
     * Puts the window in full screen, with content laid out under the status and navigation bars.
     */
    private fun hideSystemUI() {
        // Enables regular immersive mode.
        // For "lean back" mode, remove SYSTEM_UI_FLAG_IMMERSIVE.
        // Or for "sticky immersive," replace it with SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        val decorView = window.decorView
        // This assignment replaces the whole flag set, so any flag left out here is cleared, not
        // kept.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }


}
