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
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * This key is private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_7 = "UNLOCK7"

/**
 * One game screen for level 6. The class is its own touch listener for the four balls, attached by
 * enableAll and removed by disableAll.
 */
/**
 * One round of level 6. The user's row, the phone's row and the mystery row each have ten holes.
 * verify() scores the user and phone rows against the mystery row, and a win stores "UNLOCK7" as
 * true.
 */
class Level6Activity : AppCompatActivity(), View.OnTouchListener {
    val time : Long = 15000

    var unlock = false

    /**
     * Starts at 10, the same as the number of entries in lien.
     */
    private var trouVide = 10
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0

    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"
    /**
     * Ten view ids, the same count as imageViews and as each variante array, so one index can
     * address all of them.
     */
    private var lien =
        intArrayOf(R.id.trou_m_1, R.id.trou_m_2, R.id.trou_m_3, R.id.trou_m_4,
            R.id.trou_m_5, R.id.trou_m_6, R.id.trou_m_7, R.id.trou_m_8,
            R.id.trou_m_9, R.id.trou_m_10)
    /**
     * Index order is blue, red, green, yellow, the same order as the tags above. The correctBoule
     * functions rely on it: a blue slot maps to index 0 and a yellow slot to index 3.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge, R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Ten nullable slots that start empty and stay null until filled, so reads must handle null.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variante array holds ten entries, as many as lien and imageViews, and follows one
     * pattern: four of one colour, five of a second, then one of a third. For example,
     * variante0Boule is four blue, five yellow and one green.
     */
    internal var variante0Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)
    internal var variante1Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante2Boule = intArrayOf(R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_jaune)
    internal var variante3Boule = intArrayOf(R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge)
    internal var variante4Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu)
    internal var variante5Boule = intArrayOf(R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_rouge)
    internal var variante6Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune)
    internal var variante7Boule = intArrayOf(R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert)

    // Copies the colour found in a slot onto the matching slot of the phone picture
    private fun correctBoule1() {
        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState tells whether slot 1 shows that resource even though getDrawable returns a
        // fresh Drawable on each call. If slot 1 shows none of the four trou_m_ images, no branch
        // matches and trou_phone_1 keeps its current image.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            // The phone image is fetched with getDrawable on each call, so every branch installs a
            // fresh Drawable from colorPhone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_2 to trou_phone_2; the branches test
     * blue, red, green, yellow in the order of colorPhone.
     */
    private fun correctBoule2() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_5 to trou_phone_5.
     */
    private fun correctBoule5() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same mapping as correctBoule1, applied from trou_m_6 to trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
            == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }


    // Shows in phone hole 9 the colour that matches the colour of trou_m_9
    private fun correctBoule9(){
        // Compares constantState rather than the Drawable objects. Drawables loaded from the same
        // resource share one ConstantState even when they are separate instances, so == on the
        // drawables would not match. If none of the four colours matches, trou_phone_9 keeps its
        // current image.
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same mapping as correctBoule9 for hole 10: blue, red, green and yellow on trou_m_10 select
     * colorPhone[0] to [3]. If nothing matches, trou_phone_10 is left unchanged.
     */
    private fun correctBoule10(){
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() is in [0, 1), so this is 0 to 3; for example 0.99 * 4 = 3.96 becomes
            // 3. Only the branches for holes 3, 4, 7 and 8 use it, giving those phone holes a
            // random colour instead of a matched one.
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                // Only the press fills a hole. Move and up events of the same touch fall through,
                // so one tap lowers trouVide by exactly one.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // Holes 1, 2, 5, 6, 9 and 10 copy the colour of the matching trou_m hole into
                    // the phone row through correctBoule*. Holes 3, 4, 7 and 8 get a random colour
                    // from colorPhone.
                    when(trouVide){
                       // Fills hole 10, the last one. After this trouVide is 0 and no branch can
                       // run again.
                       1 -> {
                           correctBoule10()
                           findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 0
                           findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                           // The listener is attached here, and again by enableAll while trouVide
                           // is 0, so verify() can run only once all ten user holes are filled.
                           // Because trouVide never goes back to 1,
                           // this happens once.
                           findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                               override fun onClick(v: View?) {
                                   verify()
                               }

                           })
                       }
                       2 -> {
                           correctBoule9()
                           findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 1
                       }
                       3 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 2
                       }
                       4 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 3
                       }
                       5 -> {
                           correctBoule6()
                           findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 4
                       }
                       6 -> {
                           correctBoule5()
                           findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 5
                       }
                       7 -> {
                           findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                           findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                           trouVide = 6
                       }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 8
                        }
                        // trouVide starts at 10, so the first tap on any ball lands here and fills
                        // hole 1.
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Same hole order and trouVide steps as the blue block, using only the red user drawable.
        // The four ball blocks must stay in step, or the same trouVide would fill different holes
        // depending on the ball.
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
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
        // Green ball: same sequence as the blue and red blocks, with choix_vert_user.
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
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
        // Yellow ball: same sequence again, with choix_jaune_user.
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            val random = (Math.random() * 4).toInt()
            if (event != null) {
                if (event.action == MotionEvent.ACTION_DOWN) {
                    when(trouVide){
                        1 -> {
                            correctBoule10()
                            findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 0
                            findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                            findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :View.OnClickListener{
                                override fun onClick(v: View?) {
                                    verify()
                                }

                            })
                        }
                        2 -> {
                            correctBoule9()
                            findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 1
                        }
                        3 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 2
                        }
                        4 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 3
                        }
                        5 -> {
                            correctBoule6()
                            findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 4
                        }
                        6 -> {
                            correctBoule5()
                            findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 5
                        }
                        7 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 6
                        }
                        8 -> {
                            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(getDrawable(colorPhone[random]))
                            findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 7
                        }
                        9 -> {
                            correctBoule2()
                            findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 8
                        }
                        10 -> {
                            correctBoule1()
                            findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                            trouVide = 9
                        }
                    }
                }
            }
        }
        // Returns true for every view and every action, so the touch is always consumed, even when
        // no hole was filled.
        return true
    }

    lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        // Level unlock is Boolean
        unlock = sharedPref.getBoolean("UNLOCK7", unlock)

        val slideLeftToRight: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.left_to_right
        )
        val slideRightToLeft: Animation = AnimationUtils.loadAnimation(
            this,
            R.anim.right_to_left
        )

        val levelSelected = findViewById<AppCompatTextView>(R.id.level_n)
        levelSelected.text = getString(R.string.level_6)
        /*
         * Select level menu
         */
        val playMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)
        // The current screen is finished, so Back from the level list does not return to this
        // level.
        playMenu.setOnClickListener {
            // Add a new intent;
            val intent = Intent(this, SelectLevelActivity::class.java)
            // See the Select level activity.
            startActivity(intent)
            // Finish the current screen.
            finish()
        }
        /*
         * Restart level menu
         */
        val restartMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        // Restarts the level by starting this activity again with its own intent, then finishing
        // this instance so only the new one remains.
        restartMenu.setOnClickListener {
            // Relaunch with the current intent.
            val intent = this.intent
            startActivity(intent)
            finish()
        }
        /*
         * Home menu
         */
        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        homeMenu.setOnClickListener {
            // Finish the current screen.
            finish()
        }
        /*
         * Play menu
         */
        val playMenu2 = findViewById<CircularRevealCardView>(R.id.play_menu)
        // The play listener receives both slide animations, loaded once above.
        playMenu2.setOnClickListener(Level6PlayClickListener(this, slideLeftToRight, slideRightToLeft))
        /*
         * Pause menu
         */
        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        // Pause and resume swap visibility, so exactly one of the two buttons shows. Pausing also
        // detaches every ball and button listener.
        pauseMenu.setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        /*
         * Resume menu
         */
        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        // Resuming reattaches the listeners, including a new cancel handler.
        resumeMenu.setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        /*
         * Next level
         */
        val nextLevel = findViewById<AppCompatButton>(R.id.next_level)
        nextLevel.setOnClickListener(Level6AdClickListener(this))

        // variante alea
        val variant = (Math.random() * 8).toInt()

        // Each slot j takes its view from lien[j] and its drawable from the same index in the
        // chosen variant array. Math.random() is in [0, 1), so the variant truncates to 0..7; for
        // example, 0.95 * 8 = 7.6 gives 7.
        for (j in imageViews.indices) {
            imageViews[j] = findViewById<AppCompatImageView>(lien[j])
            when (variant) {
                0 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[j],
                        theme
                    )
                )
                1 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[j],
                        theme
                    )
                )
                2 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[j],
                        theme
                    )
                )
                3 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[j],
                        theme
                    )
                )
                4 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[j],
                        theme
                    )
                )
                5 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[j],
                        theme
                    )
                )
                6 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[j],
                        theme
                    )
                )
                7 -> imageViews[j]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[j],
                        theme
                    )
                )
                else -> return
            }
        }
    }

    /**
     * The lint suppression covers listener changes on plain image views. Passing null removes both
     * touch and click handling until enableAll runs.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this@Level6Activity)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this@Level6Activity)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        /*
         * Cancel button
         */
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // With trouVide = k empty holes, holes 11-k..10 are already empty, and cancel clears
            // hole 10-k. For example, k = 3 clears trou_user_7 and sets 4. When trouVide is 10, or
            // any value outside 0..9, cancel does nothing.
            when (trouVide){
                0->{
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    // The check button is hidden only when leaving the all-filled state, that is,
                    // after the first hole is emptied.
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1->{
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2->{
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3->{
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4->{
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5->{
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6->{
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7->{
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8->{
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9->{
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }

            }
        }

    }

    //Declaring all the variables


    /**
     * A new editor is taken from sharedPref on each win. No pending edit is held between calls.
     */
    private lateinit var editor: SharedPreferences.Editor


    /**
     * Method to verify whether the user's balls as well as the phone's ones are the same as the mistery balls.
     * If the user has won, his progression will be saved
     */
    private fun verify() {

        //Retrieving the holes content of the user, the phone and the mystery balls in order to identify which color they contain

        val delayLauncher = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(delayLauncher)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menu cards are set to GONE whatever state they were in, so verify() can run while
        // either one is showing.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each hole's colour is read from its drawable. Drawables inflated from the same resource
        // share one ConstantState, so comparing constantState with a freshly loaded resource tells
        // which picture the hole shows. A drawable that has been mutated, or built some other way,
        // can carry its own state and then matches no branch. When no branch matches, the hole's
        // tag is left as it was (from the layout or an earlier call), and that old value is what
        // gets compared further down. The hole must hold a drawable at this point, because a null
        // drawable makes the constantState access throw.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        ) {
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }
        // The mystery row uses the trou_m_* pictures rather than the choix_*_user ones. The shared
        // tag fields are what let the two sets meet: a blue user hole and a blue mystery hole both
        // end up holding tagBlue.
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
        // The phone row has its own trou_phone_* pictures, mapped onto the same four tags, so
        // phone holes compare with mystery holes exactly as user holes do.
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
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
        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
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

        //The hole's color are now identified through their tag

        //The next lines compare the color of each of the user's or phone's holes to the mystery balls
        val u1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
        // Looked up again after tagging. These are the same view objects whose tags were just set,
        // so the tags read below are the ones assigned above.
        val p1 = findViewById<AppCompatImageView>(R.id.trou_phone_1)
        val m1 = findViewById<AppCompatImageView>(R.id.trou_m_1)

        val u2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
        val p2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
        val m2 = findViewById<AppCompatImageView>(R.id.trou_m_2)

        val u3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
        val p3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
        val m3 = findViewById<AppCompatImageView>(R.id.trou_m_3)

        val u4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
        val p4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
        val m4 = findViewById<AppCompatImageView>(R.id.trou_m_4)

        val u5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
        val p5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
        val m5 = findViewById<AppCompatImageView>(R.id.trou_m_5)

        val u6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
        val p6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
        val m6 = findViewById<AppCompatImageView>(R.id.trou_m_6)

        val u7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
        val p7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
        val m7 = findViewById<AppCompatImageView>(R.id.trou_m_7)

        val u8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
        val p8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
        val m8 = findViewById<AppCompatImageView>(R.id.trou_m_8)

        val u9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
        val p9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
        val m9 = findViewById<AppCompatImageView>(R.id.trou_m_9)

        val u10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
        val p10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
        val m10 = findViewById<AppCompatImageView>(R.id.trou_m_10)

        // Scoring is by position only. Hole i of the user or phone row is checked against mystery
        // hole i alone, and a right colour in the wrong hole earns nothing. Kotlin == calls
        // equals(), so equal tag values match even as different objects, and two null tags also
        // count as a match.
        var isTrueu1 = u1.tag == m1.tag
        var isTruep1 = p1.tag == m1.tag

        var isTrueu2 = u2.tag == m2.tag
        var isTruep2 = p2.tag == m2.tag

        var isTrueu3 = u3.tag == m3.tag
        var isTruep3 = p3.tag == m3.tag

        var isTrueu4 = u4.tag == m4.tag
        var isTruep4 = p4.tag == m4.tag

        var isTrueu5 = u5.tag == m5.tag
        var isTruep5 = p5.tag == m5.tag

        var isTrueu6 = u6.tag == m6.tag
        var isTruep6 = p6.tag == m6.tag

        var isTrueu7 = u7.tag == m7.tag
        var isTruep7 = p7.tag == m7.tag

        var isTrueu8 = u8.tag == m8.tag
        var isTruep8 = p8.tag == m8.tag

        var isTrueu9 = u9.tag == m9.tag
        var isTruep9 = p9.tag == m9.tag

        var isTrueu10 = u10.tag == m10.tag
        val isTruep10 = p10.tag == m10.tag

        //Increasing the score for each same hole

        if (isTrueu1)
            // Each matching hole adds exactly one. For example, matches at holes 1, 2, 5, 7, 9 and
            // 10 give bouleCorrecteU = 6.
            bouleCorrecteU++
        if (isTruep1)
            bouleCorrecteP++
        if (isTrueu2)
            bouleCorrecteU++
        if (isTruep2)
            bouleCorrecteP++
        if (isTrueu3)
            bouleCorrecteU++
        if (isTruep3)
            bouleCorrecteP++
        if (isTrueu4)
            bouleCorrecteU++
        if (isTruep4)
            bouleCorrecteP++
        if (isTrueu5)
            bouleCorrecteU++
        if (isTruep5)
            bouleCorrecteP++
        if (isTrueu6)
            bouleCorrecteU++
        if (isTruep6)
            bouleCorrecteP++
        if (isTrueu7)
            bouleCorrecteU++
        if (isTruep7)
            bouleCorrecteP++
        if (isTrueu8)
            bouleCorrecteU++
        if (isTruep8)
            bouleCorrecteP++
        if (isTrueu9)
            bouleCorrecteU++
        if (isTruep9)
            bouleCorrecteP++
        if (isTrueu10)
            bouleCorrecteU++
        if (isTruep10)
            bouleCorrecteP++

        //Printing the resulting scores for both the user, the phone and the game
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // The score views are made visible only once both counts are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to whatever text the view already shows, so the label from the
        // layout is kept. For example, text "X" becomes "X 6 / 10". A second call to verify()
        // would append a second score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // Only strictly more matches wins. For example, user 6 against phone 4 is a win that saves
        // the unlock. A score of 5 against 5 is a draw, and a draw saves nothing.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // unlock is only ever set from false to true in this class, and only on a win.
            unlock = true
            // sharedPref is lateinit and is read only here. It must be initialised before the user
            // can win, or this line throws UninitializedPropertyAccessException. Losses and draws
            // never reach it.
            editor = sharedPref.edit()
            // This branch only ever writes true, so a later loss or draw on this level never
            // removes an unlock that was already stored. apply() writes to disk in the background,
            // but the new value is visible at once to readers of the same SharedPreferences in
            // this process.
            editor.putBoolean("UNLOCK7", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Method to hide the system UI when the app needs to use the full screen
     */
    private fun hideSystemUI()
    {
        // The three LAYOUT_ flags lay the content out as if the bars were already hidden, so the
        // content does not shift when the bars appear or disappear. With plain IMMERSIVE (not the
        // sticky variant), bars that the user swipes back in stay on screen until these flags are
        // set again. That is why this method runs again on every focus gain and every tap on the
        // table.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Hiding the system UI as soon as the app is in focus
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after dialogs, the notification shade or a switch to another app. Any
        // of these can bring the system bars back, so they are hidden again here.
        if (hasFocus)
            hideSystemUI()
        // R.id.table must exist in the layout, because the result of findViewById is stored in a
        // non-null View and a missing id throws here. The listener is set on every focus change,
        // including loss of focus. setOnClickListener replaces the previous listener, so no more
        // than one is ever attached.
        val button: View = findViewById(R.id.table)
        button.setOnClickListener {
            hideSystemUI()
        }
    }
}
