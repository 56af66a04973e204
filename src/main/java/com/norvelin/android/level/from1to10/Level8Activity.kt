package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R
import android.annotation.SuppressLint
import android.view.MotionEvent
import android.content.Intent
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * This key is private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_9 = "UNLOCK9"

/**
 * Board for this level: each tap on one of the four colour balls fills the next user slot, from
 * slot 1 up to slot 10, and at the same time fills the matching phone slot. This activity is its
 * own touch listener, so the same onTouch handles all four balls.
 */
/**
 * Level 8 screen. verify() scores ten rows of three holes (user, m, phone). In each row the user
 * hole and the phone hole are each checked against the m hole, one point per match. The side with
 * more points wins, and a win stores "UNLOCK9" as true in sharedPref.
 */
class Level8Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    var unlock = false

    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences

    private var trouVide: Int = 10
    val time: Long = 15000
    /**
     * The four tags follow the colorPhone order: blue, red, green, yellow.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * The order is not numeric. Index 0 is trou_m_1, indices 1 to 8 are trou_m_3 to trou_m_10, and
     * index 9 is trou_m_2. Code that indexes lien by hole number must account for this.
     */
    private var lien = intArrayOf(
        R.id.trou_m_1,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10,
        R.id.trou_m_2,

        )
    /**
     * The order blue, red, green, yellow matches tagBlue, tagRed, tagGreen and tagYellow. It is
     * also the branch order in each correctBoule method.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * This holds 10 slots, the same length as lien and each variante array. Slots stay null until
     * they are filled.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    /**
     * Each variant holds exactly 10 entries using three colours in a two, six, two pattern. For
     * example, this one is 2 blue, 6 red and 2 green. Changing the length breaks the match with
     * lien and imageViews.
     */
    private var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )
    /**
     * This variant has 2 blue, 6 yellow and 2 red.
     */
    private var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
    )
    /**
     * This variant has 2 yellow, 6 blue and 2 green.
     */
    private var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )
    /**
     * This variant has 2 yellow, 6 red and 2 blue.
     */
    private var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
    )
    /**
     * This variant has 2 green, 6 blue and 2 red.
     */
    private var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
    )
    /**
     * This variant has 2 green, 6 red and 2 blue.
     */
    private var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,
    )
    /**
     * This variant has 2 red, 6 green and 2 yellow.
     */
    private var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
    )
    /**
     * This variant has 2 red, 6 yellow and 2 green.
     */
    private var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,
    )

    // Shows on the phone hole the colour of the ball that sits in the matching hole.
    private fun correctBoule1() {
        // Matching compares ConstantState because each getDrawable call returns a new Drawable
        // object, while drawables loaded from the same resource share one ConstantState. Comparing
        // the Drawable objects directly would never match. If the hole shows none of the four
        // colours, no branch runs and the phone hole keeps its current image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // The index comes from colorPhone's fixed order: 0 blue, 1 red, 2 green, 3 yellow.
            // Reordering colorPhone changes the colour shown in every correctBoule method.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same colour mapping as correctBoule1, reading trou_m_2 and writing
     * trou_phone_2. The branch order and colorPhone indices must stay in step with correctBoule1.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same mapping for hole 5. A ball with an unmatched drawable leaves
     * trou_phone_5 unchanged.
     */
    private fun correctBoule5() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * This applies the same mapping for hole 6. A ball with an unmatched drawable leaves
     * trou_phone_6 unchanged.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable
                .constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }


    /**
     * Copies the colour shown in trou_m_9 onto trou_phone_9, using the matching colorPhone entry.
     * If trou_m_9 shows none of the four trou_m colours, trou_phone_9 is left as it was.
     */
    private fun correctBoule9() {
        // Drawables loaded from the same resource share one constant state. This test therefore
        // asks which resource trou_m_9 is showing right now, not whether two drawable objects are
        // the same. Each branch loads a fresh reference drawable only to compare it.
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same as correctBoule9, but for slot 10. It copies trou_m_10's colour onto trou_phone_10, and
     * does nothing when no colour matches.
     */
    private fun correctBoule10() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * This handler never calls performClick, and lint warns about that for touch listeners.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // The four ball blocks are the same except for the drawable put in the user slot. A change
        // to the slot order or the phone rule has to be made in all four. Only one block runs per
        // call, because v is a single view.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() is in [0, 1), so times 4 and truncated this gives 0 to 3. For example,
            // 0.99 gives 3.96, which truncates to 3. It is drawn on every event for this ball, but
            // only the branches for phone slots 3, 4, 7 and 8 use it.
            val r = (Math.random() * 4).toInt()

            // Only the press counts. Move and up events fall through, so one tap fills exactly one
            // slot. A null event never matches either.
            if (event?.action == MotionEvent.ACTION_DOWN) {

                // Phone slots 1, 2, 5, 6, 9 and 10 copy the colour from the trou_m row through
                // correctBoule. Phone slots 3, 4, 7 and 8 get a random colour instead. The phone
                // slot is always set in the same tap as the user slot, so both rows fill at the
                // same pace.
                when (trouVide) {
                    // Last empty slot. Filling it sets trouVide to 0, which stops further filling,
                    // and shows the check view.
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 0
                        // The check view becomes visible, and the listener that calls verify() is
                        // attached, only after all ten user slots hold a colour. Since trouVide
                        // goes from 1 to 0 only once, this listener is set once per board.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    // Random phone colour. It may or may not match the user's colour for this
                    // slot.
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        // Slot 5 takes its phone colour from the trou_m row, as slots 1, 2, 6, 9
                        // and 10 do.
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    // Second tap: fills user slot 2 and copies the row colour into phone slot 2.
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    // First tap on a fresh board, since trouVide starts at 10.
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Red ball: the same slot sequence as the blue block, but it puts choix_rouge_user in the
        // user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Green ball: the same slot sequence, but it puts choix_vert_user in the user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }


        // Yellow ball: the same slot sequence, but it puts choix_jaune_user in the user slot.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val r = (Math.random() * 4).toInt()

            if (event?.action == MotionEvent.ACTION_DOWN) {

                when (trouVide) {
                    1 -> {
                        correctBoule10()

                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        correctBoule9()

                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 2
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 3
                    }
                    5 -> {
                        correctBoule6()

                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        correctBoule5()

                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 6
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[r])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        correctBoule2()

                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        correctBoule1()

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 9
                    }

                }


            }

        }

        // Returning true consumes every touch event on the views this listener is attached to, for
        // any view and any action. Those views' own onTouchEvent, and so any click listener set on
        // them, never runs.
        return true
    }

    lateinit var mInterstitialAd: InterstitialAd


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The ad starts loading during creation so that it has time to be ready by the time it is
        // shown.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current false value is the default when "UNLOCK9" has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK9", unlock)

        val toRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val toLeftAnim = AnimationUtils.loadAnimation(this, R.anim.right_to_left)


        val numeroNiveau = findViewById<AppCompatTextView>(R.id.level_n)
        numeroNiveau.text = getString(R.string.level_8)


findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            // finish() keeps Back from returning to this level.
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // This relaunches the same intent and finishes this instance. The new instance runs
            // onCreate again and may draw a different variant.
            val intent = this.intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }


        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level8PlayClickListener(this,toRightAnim,toLeftAnim))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            // Pause swaps the pause card for the resume card and detaches all game input until
            // resume reverses both.
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()

        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()

        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener( Level8AdClickListener(this))

        // Math.random() is in [0, 1), so times 8 and truncated this gives 0 to 7. One value picks
        // the variant for every hole in the row.
        val random = (Math.random() * 8).toInt()


        // Index i pairs the view id lien[i] with drawable variante*Boule[i]. Every variant array
        // must be at least as long as imageViews, or indexing fails.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])

                            // The else branch returns from onCreate and leaves the remaining holes
                            // without an image.
                            when (random) {
                                0 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))


                                }
                                1 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))


                                }
                                2 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))


                                }
                                3 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))


                                }
                                4 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))


                                }
                                5 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))


                                }
                                6 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))


                                }
                                7 -> {

                                        imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))


                                }
                                else -> return
                            }


        }

    }


    /**
     * Lint flags touch listeners on views that don't call performClick, and that warning is
     * suppressed here.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null detaches the listener, so the balls, cancel and check ignore input while
        // paused.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Empties the last filled hole of the player's row
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
             // Holes are cleared from last to first. The cleared hole is number 10 minus trouVide,
             // and the count then goes up by one. For example, 3 clears trou_user_7 and becomes 4.
             // At 10 no branch matches, so an empty row stays as it is.
             when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                     trouVide = 1
                      // The row is no longer full, so the check button is hidden until the row is
                      // filled again.
                      findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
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
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                verify()
            }
        }


    }


    /**
     * Ends the round and scores it. The steps must stay in this order: tag every hole, read the
     * twenty matches from those tags, add to the counters, then show the score texts and the
     * result. A hole whose drawable matches none of the four colours keeps whatever tag it already
     * had, so it can still count as a match against a hole holding that same tag.
     */
    private fun verify() {
        // left_to_right is loaded here only for the couvercle view.
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menu cards are hidden before scoring, so neither stays visible over the scores and
        // the result.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
        // tag every hole with the colour it shows

        if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            // A hole is matched to a colour by ConstantState, because drawables inflated from the
            // same resource share one ConstantState. Equality here means the hole was set from
            // choix_bleu_user, with no pixels compared. The checks run in the order blue, red,
            // green, yellow, and the first match wins.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // m holes use the trou_m_* drawables, but each colour maps to the same tag field as for
        // user holes. That shared mapping is what lets a user hole and an m hole of one colour
        // compare equal.
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }
        // Phone holes follow the same rule with trou_phone_*. The colour-to-tag mapping must stay
        // identical across all three drawable sets, or matches between them stop being found.
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }
        // Rows 2 to 10 repeat the row 1 pattern: user hole, m hole and phone hole, each tagged
        // from its own drawable set.
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState))
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }
        // The m hole of each row is the reference. userN compares the user hole with m, and phoneN
        // compares the phone hole with m; user and phone holes are never compared with each other.
        // Tags are compared with ==, which calls equals on Any? and treats two null tags as equal.
        val user1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val phone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val user2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val user3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val user4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val user5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val user6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val user7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val user8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val user9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val user10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // One point per matching row and side, so each counter rises by at most 10 here. For
        // example, 7 user matches and 4 phone matches give bouleCorrecteU += 7 and bouleCorrecteP
        // += 4.
        if (user1)
        {
            bouleCorrecteU++
        }
        if (phone1)
        {
            bouleCorrecteP++
        }
        if (user2)
        {
            bouleCorrecteU++
        }
        if (phone2)
        {
            bouleCorrecteP++
        }
        if (user3)
        {
            bouleCorrecteU++
        }
        if (phone3)
        {
            bouleCorrecteP++
        }
        if (user4)
        {
            bouleCorrecteU++
        }
        if (phone4)
        {
            bouleCorrecteP++
        }
        if (user5)
        {
            bouleCorrecteU++
        }
        if (phone5)
        {
            bouleCorrecteP++
        }
        if (user6)
        {
            bouleCorrecteU++
        }
        if (phone6)
        {
            bouleCorrecteP++
        }
        if (user7)
        {
            bouleCorrecteU++
        }
        if (phone7)
        {
            bouleCorrecteP++
        }
        if (user8)
        {
            bouleCorrecteU++
        }
        if (phone8)
        {
            bouleCorrecteP++
        }
        if (user9)
        {
            bouleCorrecteU++
        }
        if (phone9)
        {
            bouleCorrecteP++
        }
        if (user10)
        {
            bouleCorrecteU++
        }
        if (phone10)
        {
            bouleCorrecteP++

        }
        // The scores are appended to the text already in each view rather than replacing it. A
        // label "Score" with 7 points becomes "Score 7 / 10". A second run of verify() appends a
        // second suffix.
        val score1 = findViewById<AppCompatTextView>(R.id.score_user)
        score1.visibility = View.VISIBLE
        val score2 = findViewById<AppCompatTextView>(R.id.score_phone)
        score2.visibility = View.VISIBLE
        score1.text = score1.text.toString() + " " + bouleCorrecteU + " / 10"
        score2.text = score2.text.toString() + " " + bouleCorrecteP + " / 10"
        // The user side wins only with strictly more points: 6 to 5 is a win, 5 to 5 a draw and 4
        // to 5 a loss. Only the win branch shows next_level and writes the unlock.
        if (bouleCorrecteP < bouleCorrecteU)
        {
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_win)
            val mNextLevel = findViewById<AppCompatButton>(R.id.next_level)
            mNextLevel.visibility = View.VISIBLE
            // unlock is set before it is written, so this branch always stores "UNLOCK9" as true.
            unlock = true
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK9", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A read of "UNLOCK9" right after this sees true even before the disk
            // write finishes.
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU)
        {
            // A draw neither shows next_level nor touches "UNLOCK9".
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_draw)
        }
        else
        {
            // A loss also leaves next_level hidden and "UNLOCK9" unchanged.
            val result = findViewById<AppCompatTextView>(R.id.result)
            result.text = getString(R.string.you_lose)
        }
    }

    /**
     * Runs whenever the window gains or loses focus. On regaining it, for example after a dialog
     * closes or the app comes back, the system bars are hidden again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
        {
            hideSystemUI()
        }
        // This listener is set on every focus change, outside the hasFocus check.
        // setOnClickListener replaces the previous listener, so only one stays attached. Tapping
        // the table hides the bars again after the user has brought them back.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }
    /**
     * With SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky variant, a swipe from the screen edge
     * shows the bars and clears the hide flags. The bars then stay visible until these flags are
     * set again, which is why this runs both on focus and on table taps.
     */
    private fun hideSystemUI()
    {
        val decorView = window.decorView
        // The LAYOUT_* flags lay the content out as if the bars were hidden, so the views keep
        // their size and position when the bars appear or disappear. HIDE_NAVIGATION and
        // FULLSCREEN do the actual hiding.
        decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or  View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
