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
 * This is the level-ten board. It has ten positions, each with three holes: trou_user_N for the
 * player, trou_phone_N for the phone, and trou_m_N, which both of the others are scored against.
 * verify() turns every hole's drawable into a colour tag, counts the matches for each side, shows
 * both scores and records the outcome.
 */
class Level10Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Colour tags written onto the hole views by verify(). They start null. For a tag to identify
     * one colour, the four values must be distinct. If two were equal, those colours would count
     * as a match for each other. If they are still null when verify() runs, every matched hole
     * gets a null tag, and null tags compare equal.
     */
    private var tagRed: String? = null
    private var tagYellow: String? = null
    private var tagBlue: String? = null
    private var tagGreen: String? = null
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Match counts for the user row and the phone row, each measured against the trou_m row. One
     * call to verify() adds between 0 and 10 to each. The shown code never resets them, so a
     * second call adds on top of the first. For example, 7 correct twice gives 14.
     */
    private var bouleCorrecteU = 0
    private var bouleCorrecteP = 0
    /**
     * Becomes true only when the user wins. Nothing here sets it back to false.
     */
    private var unlock = false

    /*
      * Check if the user choices are correct compared to the correct choices
      */
    private fun verify() {
        val down = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        disableAll()

        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(down)

        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Get tag filed with some informations

        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            // The tag is compared later, not the drawable. Each row draws the same colour with its
            // own resource set (choix_*_user, trou_m_*, trou_phone_*). The four shared tag strings
            // give the three rows one common vocabulary, so a user hole and a trou_m hole can be
            // compared even though their images differ.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }



        // Each call to getDrawable returns a new Drawable object, so comparing the Drawables
        // themselves would never match. Drawables loaded from the same resource share one
        // ConstantState, so equal constantState values mean the hole currently shows that
        // resource. The hole must have a drawable set, because reading constantState on a null
        // drawable throws. The first matching branch wins. If none of the four drawables match,
        // the hole keeps whatever tag it already had.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }


     // The phone row uses the same mapping as the other rows, but with the trou_phone_* drawables.
     // The same rule applies here: a hole without a drawable throws, and a hole matching none of
     // the four keeps its earlier tag.
     if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Positions 2 to 10 repeat the same three-row mapping. Each row recognises only its own
        // drawable set. A trou_m_* image placed in a trou_user hole matches no branch and leaves
        // that hole's tag unchanged.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }






        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }




        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }



        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }




        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }


        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // These comparisons must run after all thirty tags are assigned above. Otherwise they
        // would compare tags left over from before this call. == on the tags calls equals, so
        // equal strings match even when they are different instances, and two null tags also
        // compare equal. The user row and the phone row are each scored against the same trou_m
        // hole, independently of each other, so both sides can score on the same position.
        val ok1U = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val ok1P = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val ok2U = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val ok2P = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val ok3U = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val ok3P = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val ok4U = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val ok4P = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

       val ok5U = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val ok5P = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val ok6U = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val ok6P = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag


       val ok7U = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val ok7P = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val ok8U = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val ok8P = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val ok9U = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val ok9P = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val ok10U = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val ok10P = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Compare the choice of the user filed on the card compared to the real choices

        if (ok1U) {
            // Each true flag adds exactly one. That keeps each counter's increase per call within
            // 0 to 10, in step with the fixed "/ 10" shown below.
            bouleCorrecteU++
        }
        if (ok1P) {
            bouleCorrecteP++
        }

        if (ok2U) {
            bouleCorrecteU++
        }
        if (ok2P) {
            bouleCorrecteP++
        }

        if (ok3U) {
            bouleCorrecteU++
        }
        if (ok3P) {
            bouleCorrecteP++
        }

        if (ok4U) {
            bouleCorrecteU++
        }
        if (ok4P) {
            bouleCorrecteP++
        }

        if (ok5U) {
            bouleCorrecteU++
        }
        if (ok5P) {
            bouleCorrecteP++
        }

        if (ok6U) {
            bouleCorrecteU++
        }
        if (ok6P) {
            bouleCorrecteP++
        }

        if (ok7U) {
            bouleCorrecteU++
        }
        if (ok7P) {
            bouleCorrecteP++
        }

        if (ok8U) {
            bouleCorrecteU++
        }
        if (ok8P) {
            bouleCorrecteP++
        }

        if (ok9U) {
            bouleCorrecteU++
        }
        if (ok9P) {
            bouleCorrecteP++
        }

        if (ok10U) {
            bouleCorrecteU++
        }
        if (ok10P) {
            bouleCorrecteP++
        }

       // Display the score

        val scoreU = findViewById<AppCompatTextView>(R.id.score_user)
        scoreU.visibility = View.VISIBLE

        val scoreP = findViewById<AppCompatTextView>(R.id.score_phone)
        scoreP.visibility = View.VISIBLE
        // The count is appended to the label's current text instead of replacing it. A label
        // reading "Score" with 7 matches becomes "Score 7 / 10". The denominator is fixed at 10
        // because there are ten positions. Calling verify() again appends a second " n / 10" to
        // the already-extended text.
        scoreU.text = scoreU.text.toString() + " " + bouleCorrecteU + " / 10"

        scoreP.text = scoreP.text.toString() + " " + bouleCorrecteP + " / 10"

        // Display who won or if there are tie

        if (bouleCorrecteP < bouleCorrecteU) {
            // Only a strict lead counts as a win. User 7 against phone 6 wins, 6 against 6 is a
            // draw, and 5 against 6 loses. Only this branch shows next_level and writes the unlock
            // flag.
            findViewById<AppCompatTextView>(R.id.result).text= getString(R.string.you_win)

            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE


            unlock = true

            // A fresh editor is taken for each write. sharedPref is lateinit, so reaching this
            // line before it is initialised throws UninitializedPropertyAccessException.
            editor = sharedPref.edit()

            // The flag is stored under the key "UNLOCK11", and any code reading it must use the
            // same string. apply() updates the in-memory preferences at once and writes to disk in
            // the background. A draw or a loss never writes false, so an unlock earned earlier
            // survives later losses.
            this.editor.putBoolean("UNLOCK11", unlock)
            this.editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // Equal counts are a draw, including 0 against 0 and 10 against 10.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)

        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }
    }

    /**
     * Hide navigation bar on window focus change
     *
     * @param hasFocus window focus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The superclass call comes first, before the system bars are touched.
        super.onWindowFocusChanged(hasFocus)

        // Hiding runs only when focus is gained. Losing focus, for example to a dialog or the
        // notification shade, leaves the bars as they are, and they are hidden again once focus
        // returns.
        if (hasFocus)
            hideSystemUI()

        val tabl = findViewById<AppCompatImageView>(R.id.table)
        // A tap on the table re-hides bars the user swiped into view, since the IMMERSIVE flag
        // does not hide them again by itself. The listener is set again on every focus change.
        // setOnClickListener keeps only one listener, so repeated calls replace it rather than
        // stacking.
        tabl.setOnClickListener { hideSystemUI() }
    }

    // Hide navigation bar
    private fun hideSystemUI() {
        // Assigning to systemUiVisibility replaces every earlier flag instead of adding to them.
        // The three LAYOUT_ flags lay the content out as if the bars were absent, so the board
        // does not resize when the bars appear or disappear. With HIDE_NAVIGATION alone, the first
        // touch anywhere would bring the navigation bar back. IMMERSIVE keeps it hidden until the
        // user swipes in from an edge. That swipe clears the hide flags, and the bars then stay
        // visible until this method runs again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
