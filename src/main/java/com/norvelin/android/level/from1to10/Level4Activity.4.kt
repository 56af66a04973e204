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
 * Level 4 screen. The user's row and the phone's row of holes are each scored against the trou_m
 * row, and a win unlocks the next level through the "UNLOCK5" preference.
 */
class Level4Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Both counters only ever go up, and only in verify, so they hold totals over every verify
     * call on this activity instance. Each call adds between 0 and 10 to each of them.
     */
    private var bouleCorrecteU = 0 // La boule de l'utilisateur est au bon trou
    private var bouleCorrecteP = 0 // La boule du téléphone est au bon trou
    /**
     * This is set to true only on a win in verify and is never set back to false in this class.
     */
    private var unlock = false // Permet de débloquer le niveau suivant
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * The four values must be distinct. Scoring compares these tags, not the drawables, so two
     * colours sharing one string would be scored as the same colour.
     */
    private lateinit var tagBlue: String // l'identifiant de chaque couleur de boule
    private lateinit var tagRed: String
    private lateinit var tagYellow: String
    private lateinit var tagGreen: String

    /**
     * Scores one round. It tags every hole view with the colour of its drawable, then compares
     * each user hole and each phone hole with the trou_m hole of the same number. It shows both
     * scores out of 10 and records the result. sharedPref and the four tag strings must be set
     * before this runs, because reading an unset lateinit property throws.
     */
    private fun verify()
    {
        // Animation
        val move = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()

        val cacheCouvercle = findViewById<AppCompatImageView>(R.id.couvercle)
        cacheCouvercle.startAnimation(move)

        val couvercle = findViewById<AppCompatImageView>(R.id.couvercle)
        couvercle.visibility = View.GONE
        val menu: CircularRevealCardView = findViewById(R.id.pause_menu)
        menu.visibility = View.GONE
        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.visibility = View.GONE

        // Ajout d'un tag
        // Boules
        // Trou 1
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
        {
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
        // The colour is read by comparing Drawable.ConstantState references. A view whose drawable
        // was inflated from the same resource shares that ConstantState, so the branch matches. A
        // drawable that was mutated or built another way matches none of the four branches.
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
        // When no branch matches, the tag is left untouched and keeps its earlier value. For a
        // view that was never tagged, that value is null.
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

        // Trou 2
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

        // Trou 3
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

        // Trou 4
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

        // Trou 5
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

        // Trou 6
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

        // Trou 7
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

        // Trou 8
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

        // Trou 9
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

        // Trou 10
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
            == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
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

        // Check boules
        // Check trous utilisateur et téléphone
        val correct1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each row is checked against the same trou_m hole with Kotlin ==, which calls equals on
        // the tag objects. Two null tags compare equal, so a hole and its trou_m hole that both
        // matched no colour count as correct.
        val correct11 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val correct2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val correct22 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val correct3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val correct33 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val correct4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correct44 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val correct5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val correct55 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val correct6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correct66 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val correct7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val correct77 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val correct8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val correct88 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val correct9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val correct99 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val correct10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val correct1010 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each hole whose tag matches its trou_m hole scores one point. For example, if the user
        // matches holes 1 to 7 and the phone matches holes 1 to 5, this call adds 7 to
        // bouleCorrecteU and 5 to bouleCorrecteP.
        if (correct1) bouleCorrecteU++
        if (correct11) bouleCorrecteP++
        if (correct2) bouleCorrecteU++
        if (correct22) bouleCorrecteP++
        if (correct3) bouleCorrecteU++
        if (correct33) bouleCorrecteP++
        if (correct4) bouleCorrecteU++
        if (correct44) bouleCorrecteP++
        if (correct5) bouleCorrecteU++
        if (correct55) bouleCorrecteP++
        if (correct6) bouleCorrecteU++
        if (correct66) bouleCorrecteP++
        if (correct7) bouleCorrecteU++
        if (correct77) bouleCorrecteP++
        if (correct8) bouleCorrecteU++
        if (correct88) bouleCorrecteP++
        if (correct9) bouleCorrecteU++
        if (correct99) bouleCorrecteP++
        if (correct10) bouleCorrecteU++
        if (correct1010) bouleCorrecteP++

        // Affichage des scores
        val userScore = findViewById<AppCompatTextView>(R.id.score_user)
        userScore.visibility = View.VISIBLE
        val phoneScore = findViewById<AppCompatTextView>(R.id.score_phone)
        phoneScore.visibility = View.VISIBLE

        // Ajouter les scores des trous aux textviews
        val scoreUser = findViewById<AppCompatTextView>(R.id.score_user)
        // The score is appended to the label's current text, not put in its place. A label reading
        // T becomes "T 7 / 10" for a score of 7, and each later call appends another score after
        // that.
        scoreUser.text = findViewById<AppCompatTextView>(R.id.score_user).text
            .toString() + " " + bouleCorrecteU + " / 10"
        val scorePhone = findViewById<AppCompatTextView>(R.id.score_phone)
        scorePhone.text = findViewById<AppCompatTextView>(R.id.score_phone).text
            .toString() + " " + bouleCorrecteP + " / 10"

        // Plus de boules correctes que le téléphone = gagné / autant = égalité / moins = perdu
        if (bouleCorrecteP<bouleCorrecteU)
        {
            // A win needs strictly more correct holes than the phone: 7 against 5 wins, 6 against
            // 6 is a draw, 5 against 7 loses.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // Only a win writes to preferences, and it only ever writes true. A draw or a loss
            // therefore leaves an earlier saved "UNLOCK5" value as it was. apply() updates the
            // in-memory preferences at once and writes to disk in the background.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK5",unlock)
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU) findViewById<AppCompatTextView>(R.id.result).text =
            getString(R.string.you_draw)
        else findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Focus comes back when a dialog or the notification shade closes. Reapplying the flags at
        // that point restores full screen after the bars were shown.
        if(hasFocus)
        {
            hideSystemUI()
        }

        // setOnClickListener replaces any earlier listener, so registering it on every focus
        // change still leaves one listener on the table. Tapping the table re-hides the bars after
        // a swipe has revealed them.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI()
    {
        // SYSTEM_UI_FLAG_IMMERSIVE, unlike the sticky variant, lets an edge swipe bring the bars
        // back and clears HIDE_NAVIGATION and FULLSCREEN. The bars then stay visible until this
        // method runs again. The LAYOUT_* flags lay the content out as if the bars were hidden, so
        // views do not shift when the bars come and go.
        val uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // This assignment replaces the whole flag set, so any flag not listed above is cleared.
        window.decorView.systemUiVisibility = uiOptions
    }
}
