/*
 * Plays level 2 of a colour-matching game between the user and the phone. onCreate shows one of
 * eight ten-hole colour patterns, wires the menus, loads an interstitial ad and reads the UNLOCK3
 * flag. Each ball touch fills the next user hole, counted down by trouVide, and also fills the
 * phone hole at the same place, either copied from the pattern or chosen at random. When trouVide
 * reaches 0 the check view runs verify. verify tags every hole with a colour name, counts matches
 * per player, shows both scores and the result, and saves UNLOCK3 on a win. Pause, resume and
 * verify detach or reattach input through disableAll and enableAll.
 */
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
 * Holds the same preference key string that onCreate reads and verify writes as a literal.
 */
private const val KEY_UNLOCK_3 = "UNLOCK3"

/**
 * Activity for one round of the level. It is its own touch listener for the four balls. The game
 * state lives in its fields and in the drawables and tags of the hole views, which verify reads
 * back at the end.
 */
@Suppress("SameParameterValue")
class Level2Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Number of phone holes whose colour matches the pattern. verify adds one per matching hole,
     * so after one verify it is between 0 and 10.
     */
    private var bouleCorrecteP = 0
    /**
     * Same count for the user's holes. verify compares it with bouleCorrecteP to choose win, draw
     * or loss.
     */
    private var bouleCorrecteU = 0
    /**
     * Count of user holes still empty, from 10 down to 0. The hole filled next is 11 - trouVide:
     * 10 fills hole 1 and 1 fills hole 10. Cancel moves it back up by one. At 0 the row is full
     * and the check view is active.
     */
    private var trouVide = 10
    /**
     * Each variante array lists the pattern drawables for holes 1 to 10 in order. The first three
     * holes share one colour, the next three a second and the next three a third. The fourth
     * colour appears only in hole 10. onCreate picks one of the eight arrays at random.
     */
    private var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge)
    private var variante1Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu)
    private var variante2Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune)
    private var variante3Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    private var variante4Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert)
    private var variante5Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    private var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu)
    /**
     * The eight arrays differ only in which colours fill the three triples and the last hole. Each
     * holds exactly ten entries, so index i in the onCreate loop stays in range for all of them.
     */
    private var variante7Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert)
    /**
     * Phone drawables indexed 0 blue, 1 red, 2 green, 3 yellow. The correctBoule methods rely on
     * this order, and the random index x in onTouch, from 0 to 3, can pick any of the four.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)
    /**
     * Starts as ten nulls from arrayOfNulls. onCreate fills it with the pattern views found
     * through lien.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)
    /**
     * Resource ids of pattern holes 1 to 10, in the same order as the variante arrays, so lien[i]
     * and index i of a variant describe the same hole.
     */
    private var lien = intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4, R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8, R.id.trou_m_9, R.id.trou_m_10)
    val time: Long = 15000
    /**
     * Whether level 3 is unlocked. onCreate loads it from preferences, and verify sets it to true
     * and saves it when the user wins.
     */
    var unlock:Boolean = false
    /**
     * Colour names that verify writes into view tags. A user or phone hole counts as correct when
     * its tag string equals the tag of the pattern hole at the same position.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"


    // Copies the ball color of hole 1 onto the matching phone hole.
    private fun correctBoule1() {
        // Compares constant states because a drawable freshly loaded from the same resource
        // reports the same ConstantState as the one the view holds, while the Drawable objects
        // themselves differ. If the pattern hole shows none of the four colours, no branch runs
        // and the phone hole keeps its current image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // A blue pattern hole gives colorPhone[0], the blue phone drawable, so phone hole 1
            // matches the pattern.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            // A red pattern maps to colorPhone[1]. These indices must stay in step with the order
            // of colorPhone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // A green pattern maps to colorPhone[2].
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // A yellow pattern maps to colorPhone[3], the last entry of colorPhone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(getDrawable(colorPhone[3]))

        }
    }

    // Copies the ball color of hole 3 onto the matching phone hole.
    private fun correctBoule3() {
        // Same mapping as correctBoule1, applied to hole 3. onTouch calls it when trouVide is 8,
        // that is, when the user fills hole 3.
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Copies the ball color of hole 5 onto the matching phone hole.
    private fun correctBoule5() {
        // Same mapping applied to hole 5. onTouch calls it when trouVide is 6.
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Copies the ball color of hole 7 onto the matching phone hole.
    private fun correctBoule7() {
        // Same mapping applied to hole 7. onTouch calls it when trouVide is 4. Together the four
        // methods give the phone the pattern colour in holes 1, 3, 5 and 7, while the other six
        // phone holes get a random colour.
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }


    // Each touched ball fills the next empty hole with its colour; filling the last hole shows the check button.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // Handles the blue ball. The view is matched by looking it up again by id, so each of the
        // four blocks reacts only to its own ball.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            // Only the press event acts. ACTION_MOVE and ACTION_UP fall through to the final
            // return true and change nothing, so one touch fills exactly one hole.
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // trouVide selects the hole: the user hole and phone hole numbered 11 -
                    // trouVide are filled, and the counter drops by one. When trouVide is already
                    // 0 no case matches, so touches after the tenth hole are ignored.
                    when (trouVide) {
                        // Last hole. After hole 10 is filled the counter reaches 0, the check view
                        // becomes visible and gets the listener that runs verify.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        // Phone hole 9 gets colorPhone[x], a random colour, so it matches the
                        // pattern with a chance of 1 in 4.
                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 1
                        }
                        // Phone hole 8 is also random. x was drawn before the when, and whichever
                        // random case runs uses it.
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 2
                        }
                        // For hole 7 the phone copies the pattern colour through correctBoule7 and
                        // does not use x.
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 3
                        }
                        // Phone hole 6 gets a random colour.
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 4
                        }
                        // For hole 5 the phone copies pattern hole 5 through correctBoule5.
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 5
                        }
                        // Phone hole 4 gets a random colour.
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 6
                        }
                        // For hole 3 the phone copies pattern hole 3 through correctBoule3.
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 7
                        }
                        // Phone hole 2 gets a random colour. For example, x = 2 shows the green
                        // phone drawable.
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 8
                        }
                        // First touch of the round, with trouVide at its initial 10. It fills hole
                        // 1, and the phone copies pattern hole 1.
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Red ball. It follows the same hole sequence and phone behaviour as the blue block; only
        // the user drawable is choix_rouge_user, which verify later maps to tagRed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        // Filling hole 10 with red also ends the row and arms the check view,
                        // exactly as the blue block does.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 2
                        }
                        // The odd holes 7, 5, 3 and 1 (trouVide 4, 6, 8 and 10) use the
                        // correctBoule methods. The even holes and hole 9 draw a random phone
                        // colour.
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Green ball. Same flow again, placing choix_vert_user, which verify tags as tagGreen.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        // With trouVide 2 the user fills hole 9 green and phone hole 9 gets
                        // colorPhone[x]. One more touch fills hole 10 and arms check.
                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }

        // Yellow ball. Same flow with choix_jaune_user. A fresh x is drawn on every touch, even
        // for holes where the phone copies the pattern and x is not read.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val x = (Math.random() * 4).toInt()  //je generer un point entre 0 et 3 avec un math.rand
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when (trouVide) {
                        // Each of the four ball blocks sets a new click listener on check at this
                        // point, replacing any earlier one.
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View) {
                                    verify()
                                }
                            })
                        }

                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            correctBoule7()
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            correctBoule3()
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone.get(x)))
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 8
                        }
                        // trouVide 10 is the value set in the field initializer, and cancel
                        // restores it when it empties hole 1.
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }


        // Returns true for every view and event, so the touch is consumed and no click is
        // generated from it.
        return true
    }

    /**
     * Default shared preferences of the app. They hold the UNLOCK3 flag that onCreate reads and
     * verify writes.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Interstitial ad created and loaded in onCreate. It is internal, so other classes in the
     * module can reach it.
     */
    internal lateinit var mInterstitialAd: InterstitialAd

    /**
     * Order matters here: setContentView must run before any findViewById, and sharedPref must be
     * set before verify can save the unlock flag.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        // The ad is requested once per activity start. loadAd only starts loading, so the ad may
        // not be ready until later.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the stored flag. If the key has never been written, it falls back to the field's
        // current value, false.
        unlock = sharedPref.getBoolean("UNLOCK3", unlock)

        // Both animations are handed to Level2PlayListener; this class does not start them itself.
        val left2Right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right2Left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        // The layout is the shared activity_game, so the level label is set here.
        findViewById<AppCompatTextView>(R.id.level_n).text = getString(R.string.level_2)

        // Opens level selection and finishes this activity so it is not left below the new one.
        findViewById<CircularRevealCardView>(R.id.select_level_menu)
            .setOnClickListener {
                startActivity(Intent(this, SelectLevelActivity::class.java))
                finish()
            }

        // Restarts the level by launching the intent that started this activity and finishing the
        // current one. The new instance draws a new random pattern and starts with trouVide at 10
        // and both counters at 0.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu)
            .setOnClickListener {
                startActivity(intent)
                finish()
            }

        // Home only finishes, which returns to the activity below this one in the task.
        findViewById<CircularRevealCardView>(R.id.home_menu)
            .setOnClickListener {
                finish()
            }

        // Play is handled by Level2PlayListener, which receives this activity and the two slide
        // animations.
        findViewById<CircularRevealCardView>(R.id.play_menu)
            .setOnClickListener(Level2PlayListener(this, left2Right, right2Left))

        // Pause swaps the pause card for the resume card and detaches the ball, cancel and check
        // listeners, so no input changes the game while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume reverses pause. enableAll reattaches the check listener only when the row is
        // already full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The next-level button stays hidden until verify reports a win.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level2NextListener(this))

        // An integer from 0 to 7, because Math.random() lies in [0, 1). For example, 0.93 * 8 =
        // 7.44 gives 7 and selects variante7Boule.
        val randomPick = (Math.random() * 8).toInt()

        // For each hole i from 0 to 9, the pattern view is stored in imageViews and given the
        // drawable at index i of the chosen variant.
        for (i in 0 until imageViews.size) {
            // findViewById returns null for an id missing from the layout; the ?. calls below then
            // skip that hole.
            imageViews[i] = findViewById(lien[i])
            // randomPick is fixed for the whole loop, so all ten holes come from the same variant.
            when (randomPick) {
                0 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante0Boule[i], theme)
                    )
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante1Boule[i], theme)
                    )
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante2Boule[i], theme)
                    )
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante3Boule[i], theme)
                    )
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante4Boule[i], theme)
                    )
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante5Boule[i], theme)
                    )
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante6Boule[i], theme)
                    )
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                            resources.getDrawable(variante7Boule[i], theme)
                    )
                }
                else -> return
            }
        }

    }

    /**
     * Detaches every input listener of the board: the four balls, cancel and check. It runs on
     * pause and at the start of verify, so after a result the board no longer responds.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Passing null removes the touch listener, so onTouch is no longer called for that ball.
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Removing the cancel listener keeps trouVide from changing while paused or after the
        // result.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Attaches the ball and cancel listeners, and also the check listener when the row is full.
     * Each call replaces the previous listeners, so it can safely follow disableAll any number of
     * times.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        // The activity implements View.OnTouchListener, so this one object handles all four balls
        // and tells them apart inside onTouch.
        findViewById<AppCompatImageView>(R.id.ball_bleu)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte)
            .setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune)
            .setOnTouchListener(this)
        // Cancel empties the most recently filled hole and steps trouVide back by one.
        findViewById<AppCompatImageView>(R.id.cancel)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Steps back one hole: with trouVide n it empties user hole 10 - n and sets n
                    // + 1. Example: at trouVide 3, holes 1 to 7 are filled, so hole 7 is emptied
                    // and trouVide becomes 4. At 10 no case matches and nothing happens.
                    when (trouVide) {
                        // Undoing the tenth hole hides check again, so verify cannot run until the
                        // row is refilled.
                        0 -> {
                            // Only the user hole is reset to the empty drawable. The phone hole
                            // keeps its colour until that hole is filled again, which gives it a
                            // new phone colour.
                            findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 1
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                        }
                        1 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 2
                        }
                        2 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 3
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 4
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 5
                        }
                        5 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 6
                        }
                        6 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 7
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 8
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 9
                        }
                        // Emptying hole 1 brings trouVide back to its start value of 10.
                        9 -> {
                            findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                            trouVide = 10
                        }
                    }
                }
            })
        // disableAll removed the check listener. When the row was already full before pausing, it
        // is restored here so the round can still be verified.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

    }

    /**
     * Created from sharedPref when the user wins and used to save the unlock flag.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Permet de déterminer si les boules de l'utilisateur et du téléphone sont les mêmes que celle du pattern
     * Utilise des tags qui sont spécifiques à chaque boules
     *
     * Une fois la vérification terminé, affiche un texte pour indiquer si, oui ou non,
     * l'utilisateur a gagné / perdu ou fait égalité
     * Cela affiche aussi le nombre de boules correctes trouvé par l'utilisateur et le téléphone
     */
    private fun verify() {
        // This slide animation is loaded for the lid view only.
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Input is detached first, so the user cannot change any hole while the result is computed
        // and shown.
        disableAll()
        // The lid over the pattern slides out and is then hidden, revealing the pattern the scores
        // are compared against.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Neither pause nor resume is offered once the round is over.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Every hole in the three rows is tagged with a colour name by comparing its drawable's
        // constant state with the four candidates for that row: choix_*_user for the user,
        // trou_m_* for the pattern, trou_phone_* for the phone. A view showing none of them keeps
        // whatever tag it had before.
        when (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState) {
            // Vérifie la constante de la drawable pour savoir quelle couleur associé à cette drawable
            // Ensuite, donne un tag en conséquence
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
            }
        }
        // Pattern holes are tagged from the trou_m drawables that onCreate set.
        when (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
            }
        }
        // Phone holes are tagged from the trou_phone drawables set by onTouch and the correctBoule
        // methods.
        when (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
            }
        }
        // The same three-way tagging (user, pattern, phone) repeats for each of holes 2 to 10,
        // always in that order, before any comparison is made.
        when (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
            }
        }
        when (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
            }
        }

        //----------------------------------------------
        when (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState) {
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
            }
        }
        // Pattern hole 10 holds the colour that appears only once in the chosen variant.
        when (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
            }
        }
        // Phone hole 10 was filled with a random colour, so it matches pattern hole 10 with a
        // chance of 1 in 4.
        when (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState) {
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
            }
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
            }
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
            }
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
            }
        }

        //----------------------------------------------
        val equalsU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_1
        ).tag
        // Each equalsUn or equalsPn is true when the user or phone tag for hole n equals the
        // pattern tag for hole n. Kotlin == compares the tag strings by value.
        val equalsP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_1
        ).tag
        val equalsU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_2
        ).tag
        val equalsP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_2
        ).tag
        val equalsU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_3
        ).tag
        val equalsP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_3
        ).tag
        val equalsU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_4
        ).tag
        val equalsP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_4
        ).tag
        val equalsU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_5
        ).tag
        val equalsP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_5
        ).tag
        val equalsU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_6
        ).tag
        val equalsP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_6
        ).tag
        val equalsU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_7
        ).tag
        val equalsP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_7
        ).tag
        val equalsU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_8
        ).tag
        val equalsP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_8
        ).tag
        val equalsU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_9
        ).tag
        val equalsP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_9
        ).tag
        val equalsU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_10
        ).tag
        val equalsP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(
            R.id.trou_m_10
        ).tag
        // Each true comparison adds one to the matching counter. Example: if the user matches
        // holes 1 to 6 and the phone matches holes 1, 3, 5, 7 and 10, then bouleCorrecteU is 6 and
        // bouleCorrecteP is 5.
        if (equalsU1) {
            bouleCorrecteU++
        }
        if (equalsP1) {
            bouleCorrecteP++
        }
        if (equalsU2) {
            bouleCorrecteU++
        }
        if (equalsP2) {
            bouleCorrecteP++
        }
        if (equalsU3) {
            bouleCorrecteU++
        }
        if (equalsP3) {
            bouleCorrecteP++
        }
        if (equalsU4) {
            bouleCorrecteU++
        }
        if (equalsP4) {
            bouleCorrecteP++
        }
        if (equalsU5) {
            bouleCorrecteU++
        }
        if (equalsP5) {
            bouleCorrecteP++
        }
        if (equalsU6) {
            bouleCorrecteU++
        }
        if (equalsP6) {
            bouleCorrecteP++
        }
        if (equalsU7) {
            bouleCorrecteU++
        }
        if (equalsP7) {
            bouleCorrecteP++
        }
        if (equalsU8) {
            bouleCorrecteU++
        }
        if (equalsP8) {
            bouleCorrecteP++
        }
        if (equalsU9) {
            bouleCorrecteU++
        }
        if (equalsP9) {
            bouleCorrecteP++
        }
        if (equalsU10) {
            bouleCorrecteU++
        }
        if (equalsP10) {
            bouleCorrecteP++
        }

        // Procède à afficher les futurs texte
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views are made visible before their texts are extended.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count and " / 10" are appended after the text the view already shows, so with 6
        // matches the view ends with "6 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // The phone's score is appended the same way; it counts the copied holes 1, 3, 5 and 7
        // plus any random hole that happened to match.
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // The user wins only with strictly more matches than the phone: 6 to 5 wins, 5 to 5 draws
        // and 4 to 5 loses.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // A win reveals the next-level button and records that level 3 is unlocked.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply writes the preference in the background. onCreate reads the same key on the
            // next start.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK3", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Hides the system bars whenever the window regains focus, for example after a dialog closes
     * or the app returns to the foreground.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }

        // Permet de cacher les menus lors d'un clique sur le pattern
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            // The table listener is set again on every focus change; each call replaces the
            // previous one, so the effect stays the same.
            hideSystemUI()
        }
    }

    /**
     * Sert à cacher les menus du téléphone comme la navigation bar etc...
     */
    private fun hideSystemUI() {
        // Immersive fullscreen. The status and navigation bars are hidden, the layout flags let
        // content draw behind them without moving, and SYSTEM_UI_FLAG_IMMERSIVE keeps them hidden
        // until the user swipes from an edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
