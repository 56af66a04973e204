package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatTextView
import com.norvelin.android.selectlevel.SelectLevelActivity
import androidx.appcompat.widget.AppCompatButton
import com.google.android.material.circularreveal.cardview.CircularRevealCardView

/**
 * Named one level ahead; Level29Activity in turn uses UNLOCK30.
 */
private const val KEY_UNLOCK_29 = "UNLOCK29"

/**
 * Touch handler for the four coloured balls of this level. Each press fills one hole, working from
 * hole 1 up to hole 10.
 */
/**
 * Game screen for level 28. It is its own touch listener, and enableAll() attaches it to the four
 * coloured balls.
 */
/**
 * systemUiVisibility and the SYSTEM_UI_FLAG constants used in hideSystemUI are deprecated. This
 * suppression keeps those warnings out of the build for the whole class.
 */
@Suppress("DEPRECATION")
class Level28Activity : AppCompatActivity(), View.OnTouchListener {
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Math.random() is in [0, 1), so this yields 1 to 50 inclusive. It is drawn once for each
     * activity instance.
     */
    private var randomDecision = (Math.random() * 50).toInt() + 1
    /**
     * Holds ten ids, matching the ten slots of imageViews and the ten entries of each variante
     * array. Each index pairs a view with the drawable at the same index, so the order must stay
     * in step.
     */
    private var lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5,
                    R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9,  R.id.trou_m_10)
    //case on the hole  : (image00), (image10), (image11), (image12), (image13), (image14), (image15), (image16), (image17), (image01)

    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge,R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Slots start as null, so each needs a view assigned before it is read.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10) //array of 10 AppCompatImageView

    /**
     * Each variante must keep exactly ten entries, one per id in lien.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_rouge, R.drawable
            .trou_m_rouge, R.drawable.trou_m_vert,R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable
            .trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_bleu, R.drawable
            .trou_m_rouge, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable
            .trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_rouge, R.drawable.trou_m_jaune,R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable
            .trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_vert, R.drawable.trou_m_jaune )

    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable
            .trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,R.drawable.trou_m_jaune, R.drawable
            .trou_m_rouge, R.drawable.trou_m_rouge,R.drawable.trou_m_vert, R.drawable.trou_m_bleu)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable
            .trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)

    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable
            .trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable
            .trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,R.drawable.trou_m_vert, R.drawable
            .trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune)


    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    var unlock = false
    val time = 15000L
    private val introHandler = Handler()

    // Shows on the phone hole the same colour as the boule
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each getDrawable call returns a new object, so the check compares constantState:
        // drawables from the same resource share it. A drawable matching none of the four colours
        // leaves trouPhone unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[0]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[1]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[2]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[3]))
        }
    }

    // Shows on the phone hole the next colour after the boule's one
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // The phone colour moves one step along colorPhone and wraps at the end: blue gives red,
        // red gives green, green gives yellow, yellow gives blue.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[1]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[2]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[3]))

        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(this.getDrawable(this.colorPhone[0]))
        }
    }

    //trou vide (0=completé, 1=9, 2=8, 3=7, 4=6, 5=5, 6=4, 7=3, 8=2, 9=1, 10=0)
    private var trouVide = 10


    // Each ball touch fills the next free hole with the chosen colour; filling the last hole shows the check button.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The ball views are looked up again on every touch. A view is compared by reference with
        // v to tell which ball was pressed.
        val ballBleu = findViewById<AppCompatImageView>(R.id.ball_bleu)
        if (v == ballBleu) {
            // Only ACTION_DOWN fills a hole. Move and up events of the same press are ignored, so
            // one press fills exactly one hole. A null event does nothing.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // The hole to fill is 11 minus trouVide. For example, trouVide 7 fills hole 4
                // through trou_m_4, trou_phone_4 and trou_user_4. Once trouVide reaches 0 no
                // branch matches, so further touches change nothing.
                when(trouVide) {
                    // Holes 1 to 5 always get correctBoule, whatever randomDecision holds. Only
                    // holes 6 to 10 consult it.
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        // The hole's feedback views are set first, then the player's chosen
                        // colour. trouVide is lowered last so the next touch moves on to the next
                        // hole.
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }

                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }

                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }

                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }

                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }

                    5 -> {
                        // the hole whose range holds randomDecision gets the wrong piece
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        // The ranges are ten wide and do not overlap, so at most one of holes 6 to
                        // 10 gets incorrectBoule.
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Setting 0 closes the sequence. No case of the when handles 0, so this
                        // branch runs at most once per fill of the board.
                        trouVide = 0

                        // The check button appears only after the tenth hole is filled. Its click
                        // listener is attached here, so it does nothing before then.
                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // This block matches the blue one except for the choix_rouge_user drawable. Any change to
        // the hole order, the ranges or the check step must be made the same way in all four
        // colour blocks.
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        if (v == ballRouge) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }

                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }

                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }

                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }

                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }

                    5 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Green variant, using choix_vert_user. It shares trouVide with the other colours, so
        // mixed colours keep filling holes in order.
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        if (v == ballVerte) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }

                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }

                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }

                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }

                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }

                    5 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Yellow variant, using choix_jaune_user. Like the others, it only acts on ACTION_DOWN
        // while trouVide is between 1 and 10.
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        if (v == ballJaune) {
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {
                    10 -> {
                        correctBoule(findViewById(R.id.trou_m_1), findViewById(R.id.trou_phone_1))
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }

                    9 -> {
                        correctBoule(findViewById(R.id.trou_m_2), findViewById(R.id.trou_phone_2))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }

                    8 -> {
                        correctBoule(findViewById(R.id.trou_m_3), findViewById(R.id.trou_phone_3))
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }

                    7 -> {
                        correctBoule(findViewById(R.id.trou_m_4), findViewById(R.id.trou_phone_4))
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }

                    6 -> {
                        correctBoule(findViewById(R.id.trou_m_5), findViewById(R.id.trou_phone_5))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }

                    5 -> {
                        if (randomDecision !in 1..10) {
                            correctBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_6), findViewById(R.id.trou_phone_6))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }

                    4 -> {
                        if (randomDecision !in 11..20) {
                            correctBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_7), findViewById(R.id.trou_phone_7))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }

                    3 -> {
                        if (randomDecision !in 21..30) {
                            correctBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_8), findViewById(R.id.trou_phone_8))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }

                    2 -> {
                        if (randomDecision !in 31..40) {
                            correctBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_9), findViewById(R.id.trou_phone_9))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }

                    1 -> {
                        if (randomDecision !in 41..50) {
                            correctBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        } else {
                            incorrectBoule(findViewById(R.id.trou_m_10), findViewById(R.id.trou_phone_10))
                        }
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                }
            }
        }

        // Returning true consumes every event, even ones from views that matched none of the
        // balls. The view's own touch handling, and any click listener on it, is not run after
        // this.
        return true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key leaves the field's default of false.
        unlock = sharedPref.getBoolean("UNLOCK29", unlock)
        val left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right_to_left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelText = findViewById<AppCompatTextView>(R.id.level_n)
        levelText.text = getString(R.string.level_28)

        /*** MENU BUTTONS ACTIONS ***/findViewById<View>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val intent = Intent(this@Level28Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // This relaunches the intent that opened this screen, and finish() drops the
                // current instance. The fresh instance runs onCreate again, so the level restarts
                // and the image variant is drawn again.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // Only closes this screen, returning to whatever is below it in the back stack.
                finish()
            }
        })
        findViewById<View>(R.id.play_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val play = findViewById<View>(R.id.play_menu)
                play.visibility = View.GONE
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.VISIBLE
                // First step of the intro: line_check slides 1000 px and fades in over 750 ms.
                findViewById<View>(R.id.line_check).animate().translationXBy(1000f).setDuration(750).alpha(1f).start()
                // At 750 ms, right after the line finishes, all ten user holes shift 65 px over
                // 500 ms, ending at 1250 ms. introHandler posts to the main thread's looper.
                introHandler.postDelayed({ findViewById<View>(R.id.trou_user_10)
                        .animate()
                        .translationXBy(65f)
                        .setDuration(500)
                        .start()
                    findViewById<View>(R.id.trou_user_1)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_2)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_3)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_4)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_5)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_6)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_7)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_8)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_9)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start() }, 750)
                // At 1000 ms the three extra balls are made visible before animating. They must be
                // visible first or their animations would not show.
                introHandler.postDelayed({ findViewById<View>(R.id.left_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.right_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.bottom_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.ball_bleu).startAnimation(left_to_right)
                    findViewById<View>(R.id.ball_rouge).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_jaune).startAnimation(left_to_right)
                    findViewById<View>(R.id.left_ball).startAnimation(left_to_right)
                    findViewById<View>(R.id.right_ball).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_verte).startAnimation(left_to_right)
                    findViewById<View>(R.id.bottom_ball).startAnimation(right_to_left) }, 1000)
                // At 2250 ms, after every earlier step has finished, the hidden row is shown and
                // the timer starts; touches and buttons are turned on when it ends. Until then the
                // player cannot interact.
                introHandler.postDelayed({
                    Level28PlayClickListener(this@Level28Activity, left_to_right, right_to_left).onClick(v)
                    findViewById<View>(R.id.ball_bleu).startAnimation(left_to_right)
                    findViewById<View>(R.id.ball_rouge).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_jaune).startAnimation(left_to_right)
                    findViewById<View>(R.id.left_ball).startAnimation(left_to_right)
                    findViewById<View>(R.id.right_ball).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_verte).startAnimation(left_to_right)
                    findViewById<View>(R.id.bottom_ball).startAnimation(right_to_left) }, 2250)
            }
        })
        findViewById<View>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val pause = findViewById<View>(R.id.pause_menu)
                pause.visibility = View.GONE
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.VISIBLE
                // Detaches the ball touch listeners and the cancel/check click listeners.
                // resume_menu re-attaches them through enableAll().
                disableAll()
            }
        })
        findViewById<View>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.GONE
                val pause = findViewById<View>(R.id.pause_menu)
                pause.visibility = View.VISIBLE
                enableAll()
            }
        })
        findViewById<View>(R.id.next_level).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level28Activity, Level29Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        /*** RANDOM BURDEN ***/val random = (Math.random() * (8)).toInt()
        // Math.random() is in [0, 1), so multiplying by 8 and truncating gives 0 to 7. One variant
        // is chosen per launch and applies to every image in the loop. Index i reads lien[i] and
        // the chosen variant array at the same position, so those arrays must be at least as long
        // as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (random) {
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
                else -> return
            }
        }
    }

    /*** DISABLE AND ENABLE ALL TOUCHES ***/
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Setting null removes the listener, so touches on these views are ignored until
        // enableAll() runs.
        findViewById<View>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<View>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<View>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<View>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<View>(R.id.cancel).setOnClickListener(null)
        findViewById<View>(R.id.check).setOnClickListener(null)
    }

    /**
     * Called after the play intro and on resume. It replaces any listeners already set, so calling
     * it again does not stack handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<View>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<View>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<View>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<View>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<View>(R.id.check).setOnClickListener { verify() }
        }
        findViewById<View>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // Undo goes from the highest hole down. For example, trouVide 3 resets trou_user_7
                // and becomes 4, and trouVide 9 resets trou_user_1 and becomes 10.
                when (trouVide) {
                    0 -> {
                        // Only at 0, when every hole is filled, is check visible. Undoing the last
                        // hole hides it again.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        val check = findViewById<View>(R.id.check)
                        check.visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })
    }

    /**
     * Number of phone slots whose colour equals the trou_m slot in the same position. It ranges
     * from 0 to 10 after one call to verify. Each call adds to it, and nothing in this class
     * resets it, so a second call would count on top of the first.
     */
    private var bouleCorrecteP = 0
    /**
     * Same count for the user row, 0 to 10 after one call to verify. It is also never reset here,
     * so it accumulates across calls.
     */
    private var bouleCorrecteU = 0

    /**
     * Ends the round and scores it. First it hides the cover and both menus. Then it tags every
     * slot with a colour string based on its current drawable. It counts the matches per row,
     * shows both scores, and picks win, draw or lose. On a win it stores the unlock flag for level
     * 29.
     */
    private fun verify() {
        // Loaded on every call, so each verify starts a fresh animation instance.
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs before any slot is read, so the slots are scored in the state they were in when
        // verify was called.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden whichever one was open, so neither stays over the result.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE


        //choix_user1check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            // A slot's colour is found by comparing its drawable's ConstantState with one freshly
            // loaded from each colour resource. Drawables loaded from the same resource normally
            // share a ConstantState, so equality means the slot shows that image. If none of the
            // four match, the tag keeps its previous value, which is null if it was never set.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        //"trou_m1check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            // The trou_m row uses its own trou_m_* drawables but receives the same four tag
            // strings as the other rows. That is what lets a user or phone slot compare equal to
            // it, even though the images differ.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        //"trou_phone_1check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            // The phone row likewise maps its trou_phone_* drawables onto the shared tags. A blue
            // phone slot and a blue trou_m slot therefore both carry tagBlue.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        //choix_user2check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }


        //"trou_m2check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        //"trou_phone_2check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        //choix_user3check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }


        //"trou_m3check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        //"trou_phone_3check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        //choix_user4check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }


        //"trou_m4check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        //"trou_phone_4check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        //choix_user5check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }


        //"trou_m5check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        //"trou_phone_5check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        //choix_user6check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }


        //"trou_m6check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        //"trou_phone_6check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        //choix_user7check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }


        //"trou_m7check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        //"trou_phone_7check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        //choix_user8check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }


        //"trou_m8check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        //"trou_phone_8check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        //choix_user9check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }


        //"trou_m9check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        //"trou_phone_9check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        //choix_user10check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }


        //"trou_m10check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        //"trou_phone_10check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }


        //Code pour la victoire
        val user1check = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each slot is compared only with the trou_m slot of the same number, never with other
        // positions. The user and phone rows are checked independently, so both can match the same
        // trou_m slot. Tags are compared with ==, which uses equals. Two slots whose tags were
        // never set are both null and count as equal.
        val phone1check = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val user2check = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2check = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val user3check = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3check = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val user4check = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4check = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val user5check = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5check = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val user6check = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6check = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val user7check = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7check = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val user8check = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8check = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val user9check = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9check = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val user10check = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10check = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each matching slot adds one to its row's total. For example, 6 user matches and 4 phone
        // matches give bouleCorrecteU = 6 and bouleCorrecteP = 4.
        if (user1check) bouleCorrecteU ++
        if (phone1check) bouleCorrecteP ++
        if (user2check) bouleCorrecteU ++
        if (phone2check) bouleCorrecteP ++
        if (user3check) bouleCorrecteU ++
        if (phone3check) bouleCorrecteP ++
        if (user4check) bouleCorrecteU ++
        if (phone4check) bouleCorrecteP ++
        if (user5check) bouleCorrecteU ++
        if (phone5check) bouleCorrecteP ++
        if (user6check) bouleCorrecteU ++
        if (phone6check) bouleCorrecteP ++
        if (user7check) bouleCorrecteU ++
        if (phone7check) bouleCorrecteP ++
        if (user8check) bouleCorrecteU ++
        if (phone8check) bouleCorrecteP ++
        if (user9check) bouleCorrecteU ++
        if (phone9check) bouleCorrecteP ++
        if (user10check) bouleCorrecteU ++
        if (phone10check) bouleCorrecteP ++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both scores become visible together, whatever the outcome.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the text the view already holds rather than replacing it. With
        // 7 user matches, the existing label is followed by " 7 / 10". A second call to verify
        // would append another score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10"
        // Same appending rule for the phone score. With 4 phone matches, " 4 / 10" is added after
        // the current text.
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10"

        // The outcome depends only on how the two counts compare, not on their size. A result of 1
        // to 0 wins just as 10 to 9 does.
        when {
            // A win needs strictly more user matches than phone matches. With 6 user and 4 phone
            // matches, this branch runs.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // The next-level button is shown only on a win. A draw or a loss leaves its
                // visibility as it was.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                // Set before it is written, so the stored value is always true.
                unlock = true
                editor = sharedPref.edit()
                // Only a win ever writes the "UNLOCK29" key, and only ever as true. A later draw
                // or loss on this level never clears an earlier unlock.
                editor.putBoolean("UNLOCK29",unlock)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. Code reading sharedPref right after this already sees true.
                editor.apply()

            }
            // Equal counts give a draw, including 0 to 0 and 10 to 10. In that case nothing is
            // written to preferences.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> {
                // Reached only when the phone row has more matches than the user row. For example,
                // 3 user matches and 5 phone matches lose.
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
            }
        }


    }

    override fun onDestroy() {
        introHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Re-applies full screen whenever the window regains focus. The bars can come back while
     * another window, such as a dialog, has focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden only on gaining focus. Losing focus leaves the current flags alone.
        if (hasFocus) {
            hideSystemUI()
        }
        // Runs on every focus change. setOnClickListener replaces the previous listener, so
        // repeated focus changes leave a single listener rather than stacking them.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener{
            // With SYSTEM_UI_FLAG_IMMERSIVE (not the sticky variant), a swipe that reveals the
            // bars clears these flags. The bars then stay until the flags are set again, which
            // tapping the table does.
            hideSystemUI()
        }

    }

    /**
     * Sets all flags in one assignment, which replaces any flags set before instead of adding to
     * them.
     */
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE only has an effect when combined with
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION. Removing the hide-navigation flag below would lose
        // immersive behaviour, and a touch anywhere would bring the bars back.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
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
