package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.os.Handler
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Screen for level 16. The player and the phone each fill ten holes with colours, and each row is
 * scored against a machine row of ten. verify() tallies the matches, shows both scores and the
 * result, and on a win stores the flag that opens the next level.
 */
class Level16Activity : AppCompatActivity(), View.OnTouchListener {

    /*--DATA/TIME--*/
    private lateinit var handler: Handler
    private lateinit var runnable: Runnable
    private lateinit var runnableTime: Runnable
    private lateinit var runnableFalse: Runnable
    private var ms = 0
    private var timerOn = false
    /**
     * Number of user holes whose colour tag equals the machine hole in the same position. verify()
     * only adds to it, so one pass adds between 0 and 10 to the value it already holds.
     */
    private var bouleCorrecteU = 0
    /**
     * Same count as bouleCorrecteU, but for the phone's row against the same machine row. Each
     * side is scored on its own, never against the other.
     */
    private var bouleCorrecteP = 0
    private var resume = "FALSE"

    /*--BALLS--*/
    private lateinit var bouleUser1 : TextView
    private lateinit var bouleUser2 : TextView
    private lateinit var bouleUser3 : TextView
    private lateinit var bouleUser4 : TextView
    private lateinit var bouleUser5 : TextView
    private lateinit var bouleUser6 : TextView
    private lateinit var bouleUser7 : TextView
    private lateinit var bouleUser8 : TextView
    private lateinit var bouleUser9 : TextView
    private lateinit var bouleUser10 : TextView

    private lateinit var boulePhone1 : TextView
    private lateinit var boulePhone2 : TextView
    private lateinit var boulePhone3 : TextView
    private lateinit var boulePhone4 : TextView
    private lateinit var boulePhone5 : TextView
    private lateinit var boulePhone6 : TextView
    private lateinit var boulePhone7 : TextView
    private lateinit var boulePhone8 : TextView
    private lateinit var boulePhone9 : TextView
    private lateinit var boulePhone10 : TextView

    /*--POPUPS--*/
    private lateinit var cardIP : MaterialCardView
    private lateinit var cardNbO : MaterialCardView
    private lateinit var cardWLD : MaterialCardView
    private lateinit var cardT : MaterialCardView

    /*--ANIMATION--*/
    private lateinit var animCoG : Animation
    private lateinit var animDtL : Animation

    /*--TAGS--*/
    private lateinit var tagBlue : String
    private lateinit var tagGreen : String
    private lateinit var tagRed : String
    private lateinit var tagYellow : String

    /*--SHARED PREFS--*/
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Set to true only on a win. A draw or a loss leaves it, and the stored flag, untouched, so an
     * unlock saved earlier is never cleared here.
     */
    private var unlock = false


    /*-- GAME'S MECHANISM -----------------------------------------*/

    @SuppressLint("InflateParams")
    private fun verify(){

        // Scoring runs in three stages: turn each hole's drawable into a colour tag, compare tags
        // position by position, then show the scores and decide the result. The tags must all be
        // set before any comparison, because the comparisons read only tags and not drawables.
        val couvercleA : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(couvercleA)
        // The cover is set to GONE straight after its animation starts, so it stays hidden once
        // the animation has run. The pause and resume menus are hidden too, so neither covers the
        // result.
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // A drawable's colour is found by comparing its ConstantState with the ConstantState
            // of each candidate resource. Drawables loaded from the same resource share that
            // state, so equality means the hole is showing that resource. The chain stops at the
            // first match. A hole whose image matches none of the four keeps the tag it already
            // had.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // Machine holes use their own set of drawables (trou_m_*), but they map to the same
            // four tags as the user's choix_*_user images. The tag, not the image, is what makes a
            // user hole and a machine hole comparable.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            // Phone holes use a third set of drawables (trou_phone_*), again mapped to the shared
            // four tags. So a blue phone hole and a blue machine hole end up with equal tags even
            // though their images differ.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Position 2 repeats the user, machine and phone pattern of position 1. Positions 3 to
            // 10 do the same, each reading only the holes with its own number.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        /*--TROU JOUEUR--*/
        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }

        /*--TROU MACHINE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        /*--TROU TÉLÉPHONE--*/
        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).
            tag = tagRed
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        } else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

        // Matches are decided by position. User hole n and phone hole n are each compared with
        // machine hole n only. A colour that appears somewhere else in the machine row scores
        // nothing.
        val user1Match = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The phone row is compared with the machine row and never with the user row. Both players
        // can therefore score on the same position.
        val phone1Match = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val user2Match = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2Match = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val user3Match = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3Match = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val user4Match = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4Match = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val user5Match = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5Match = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val user6Match = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6Match = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val user7Match = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7Match = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val user8Match = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8Match = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val user9Match = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9Match = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val user10Match = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10Match = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true flag adds one, so each counter rises by at most 10 per call. For example, 7
        // user matches and 5 phone matches give bouleCorrecteU = 7 and bouleCorrecteP = 5,
        // assuming both started at 0.
        if(user1Match){
            bouleCorrecteU++
        }
        if(phone1Match){
            bouleCorrecteP++
        }

        if(user2Match){
            bouleCorrecteU++
        }
        if(phone2Match){
            bouleCorrecteP++
        }

        if(user3Match){
            bouleCorrecteU++
        }
        if(phone3Match){
            bouleCorrecteP++
        }

        if(user4Match){
            bouleCorrecteU++
        }
        if(phone4Match){
            bouleCorrecteP++
        }

        if(user5Match){
            bouleCorrecteU++
        }
        if(phone5Match){
            bouleCorrecteP++
        }

        if(user6Match){
            bouleCorrecteU++
        }
        if(phone6Match){
            bouleCorrecteP++
        }

        if(user7Match){
            bouleCorrecteU++
        }
        if(phone7Match){
            bouleCorrecteP++
        }

        if(user8Match){
            bouleCorrecteU++
        }
        if(phone8Match){
            bouleCorrecteP++
        }

        if(user9Match){
            bouleCorrecteU++
        }
        if(phone9Match){
            bouleCorrecteP++
        }

        if(user10Match){
            bouleCorrecteU++
        }
        if(phone10Match){
            bouleCorrecteP++
        }

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to the label already in the view, not written over it. If the
        // label reads "You:" and bouleCorrecteU is 7, the view shows "You: 7 / 10". Each further
        // call appends another score to that text.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // The player wins only with strictly more matches than the phone. For example, 7 against 5
        // is a win, 6 against 6 is a draw, and 4 against 8 is a loss. The next-level button
        // appears and the unlock is saved only in the win branch.
        if(bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // A fresh editor is taken for each save, and apply() makes the value visible to this
            // process at once while writing it to disk in the background. Other levels look for
            // the boolean under the key "UNLOCK17", so renaming the key breaks that link.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK17", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            // On a tie, neither the next-level button nor the unlock flag is touched.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /*-- FULL SCREEN EFFECT -----------------------------------------*/

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive mode is reapplied each time the window regains focus, for example after a
        // dialog or another app has brought the system bars back.
        if(hasFocus){
            hideSystemUI()
        }
        // With plain SYSTEM_UI_FLAG_IMMERSIVE, a swipe that reveals the bars leaves them shown
        // until the flags are set again. Tapping the table sets them again. The listener is
        // reattached on every focus change, and each new one replaces the one before.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Hides both system bars and lays the content out as if they were absent. The layout therefore
     * does not jump when the bars are shown or hidden.
     */
    private fun hideSystemUI() {
        // Enables regular immersive mode.
        val decorView : View = window.decorView
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                // Hide status bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
