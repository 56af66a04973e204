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
import android.os.Build
import android.view.animation.Animation
import androidx.annotation.RequiresApi

/**
 * This key is private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_8 = "UNLOCK8"

/**
 * Level 7 board. Each tap on a ball fills the next of ten holes in the user row and sets the
 * matching hole in the phone row.
 */
/**
 * Level screen decided in verify. There are ten positions, and each has a user hole, an M hole and
 * a phone hole. The user row and the phone row are each scored by how many positions match the M
 * row.
 */
class Level7Activity : AppCompatActivity(), View.OnTouchListener {
    private var bouleCorrecteP = 0
    private var bouleCorrecteU = 0

    private var trouVide = 10

    var unlock = false
    val time: Long = 15000


    /**
     * One string tag for each of the four colours, in the same blue, red, green, yellow order as
     * colorPhone.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Ten hole ids listed as 2, 4 to 10, 1 and then 3, so position in this array is not the hole
     * number.
     */
    private var lien = intArrayOf(
        R.id.trou_m_2,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10,
        R.id.trou_m_1,
        R.id.trou_m_3
    )

    // Phone hole drawables, in the order blue, red, green, yellow
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )
    /**
     * Sized to match lien, so each slot can hold the view for the id at the same position.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant holds ten boule drawables, one per entry in lien: two of each of three colours
     * and four of the last. Here that is two blue, two yellow, two green and four red.
     */
    internal var variante0Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge
    )
    /**
     * Two blue, two green, two red and four yellow.
     */
    internal var variante1Boule = intArrayOf(
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two yellow, two green, two red and four blue.
     */
    internal var variante2Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu
    )
    /**
     * Two yellow, two blue, two green and four red.
     */
    internal var variante3Boule = intArrayOf(
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge
    )
    /**
     * Two green, two red, two blue and four yellow.
     */
    internal var variante4Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two green, two blue, two red and four yellow.
     */
    internal var variante5Boule = intArrayOf(
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune
    )
    /**
     * Two red, two yellow, two blue and four green.
     */
    internal var variante6Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert
    )
    /**
     * Two red, two blue, two yellow and four green.
     */
    internal var variante7Boule = intArrayOf(
        R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_vert,
        R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert
    )

    // Tints the phone hole with the colour of the boule in the matching hole
    private fun correctBoule1() {
        // A freshly loaded drawable never equals the view's drawable by reference, so the check
        // compares constant states instead, which drawables inflated from the same resource share.
        // This tells which boule resource the hole shows without keeping a separate colour field.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            // The branches map blue, red, green and yellow to colorPhone indexes 0 to 3.
            // Reordering colorPhone or these branches would tint the phone hole with the wrong
            // colour.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            // If the hole shows none of the four boule drawables, no branch runs and the phone
            // hole keeps whatever image it had before.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_3 and tints trou_phone_3 with the same
     * colour-to-index mapping.
     */
    private fun correctBoule3() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_4 and tints trou_phone_4.
     */
    private fun correctBoule4() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    /**
     * Same check as correctBoule1, but it reads trou_m_6 and tints trou_phone_6.
     */
    private fun correctBoule6() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[0]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[1]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[2]
                )
            )
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                getDrawable(
                    colorPhone[3]
                )
            )
        }
    }

    private lateinit var listBall : IntArray

    /**
     * Same colour mapping as correctBoule1, from trou_m_7 to trou_phone_7.
     */
    private fun correctBoule7() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Same colour mapping as correctBoule1, from trou_m_9 to trou_phone_9. Holes 2, 5, 8 and 10
     * have no such method; the touch handler fills them itself.
     */
    private fun correctBoule9() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        ) {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
    /**
     * Handles touches on the four ball views. The board position lives only in trouVide, so the
     * ten holes always fill from 1 to 10 in order, whichever ball is tapped.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each of the four ball blocks runs the same ten steps; they differ only in the
        // choix_*_user drawable put in the user row.
        if(v == findViewById<AppCompatImageView>(R.id.ball_bleu)){
            // Math.random() is below 1.0, so i is always 0 to 3 and stays inside the first four
            // entries of colorPhone. It is drawn on every event, but only holes 2, 8 and 10 use
            // it.
            val i = (Math.random() * 4).toInt()
            // Only ACTION_DOWN places a ball, so a press followed by a release fills one hole, not
            // two.
            if (event?.action == MotionEvent.ACTION_DOWN){
                // The hole filled is 11 minus trouVide, so with trouVide at 7 this tap fills hole
                // 4 and leaves 6 empty. Each tap moves exactly one step. At 0 no branch matches,
                // so further taps change nothing.
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 9
                    }
                    // Hole 2 takes a random colour from colorPhone instead of copying a trou_m
                    // view; holes 8 and 10 do the same.
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }
                    // Hole 5 of the phone row always gets choix_bleu_user, whatever ball was
                    // tapped. Unlike the other holes, it neither reads a trou_m view nor uses i.
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 1
                    }
                    // Last hole. trouVide reaches 0, so this branch runs at most once per activity
                    // instance. Only then does the check view appear and get its click listener
                    // that calls verify().
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 0
                        // The check view becomes visible only once all ten holes are filled.
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_rouge_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_rouge)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_vert_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_verte)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Same steps as the blue block, placing choix_jaune_user in the user row. Hole 5 of the
        // phone row still gets choix_bleu_user.
        if(v == findViewById<AppCompatImageView>(R.id.ball_jaune)){
            val i = (Math.random() * 4).toInt()
            if (event?.action == MotionEvent.ACTION_DOWN){
                when (trouVide) {
                    10 -> {
                        correctBoule1()
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        correctBoule6()
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[i]))
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).setVisibility(View.VISIBLE)
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                verify()

                            }
                        })
                    }
                }
            }
        }
        // Returning true consumes every event, including those from views that match none of the
        // four balls and those after the board is full.
        return true
    }

    // Ad
    lateinit var mInterstitialAd: InterstitialAd

    private lateinit var sharedPref: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        //layout de l'appli
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)


        // Ad
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        // SharedPreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Flag de déverouillage
        unlock = sharedPref.getBoolean("UNLOCK8", unlock)


        // Animations
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animationRetour = AnimationUtils.loadAnimation(this, R.anim.right_to_left)


        // Initialisation du nom du niveau
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_7)

        // Menu
        // SelectLevel Backward
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            // Finishing keeps this level out of the back stack once the level selection opens.
            finish()
        }
        // Restart
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restart relaunches with the same intent that started this level, then finishes, so
            // onCreate runs again and draws a new variant.
            val intent = intent
            startActivity(intent)
            finish()
        }
        // Home
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener { finish() }
        // Play
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.play_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.play_menu).startAnimation(animationRetour)
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            findViewById<CircularRevealCardView>(R.id.pause_menu).startAnimation(animation)
            // The balls, cancel and check get listeners when the play timer ends and in resume.
            // Until then, nothing on the board reacts.
            Level7PlayClickListener(this@Level7Activity, animation, animationRetour).onClick(it)
        }
        // Pause
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            // Pausing removes every board listener, so holes cannot change until resume.
            disableAll()
        }
        // Resume
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // Niveau suivant
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level7AdClickListener(this))

        // On tire un nombre au hasard pour choisir la variante à utiliser au lancement du niveau
        val variante = (Math.random() * 8).toInt()

        // On va attribuer à chacune des imageview une source en parcourant la boucle for
        for (i in imageViews.indices) {
            // On va lier chaque imageview à son <id> stocké dans le tableau 'lien'
            imageViews[i] = findViewById(lien[i])

            // On va attribuer à chaque imageview la source stockée dans la variante tirée au hasard
            when (variante) {
                // Each variante array and lien are read at index i, so each must hold at least
                // imageViews.size entries or this throws.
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

    /**
     * Touch listeners are set without performClick handling, which lint reports on these views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        // Cancel and check lose their click listeners too, not only the balls.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {

        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // With all ten holes filled, the check view gets its listener back
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        // Annule le dernier trou rempli
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide counts empty holes, and cancel clears hole trou_user_(10 - trouVide) and
            // adds one. For example, at 3 it clears hole 7 and becomes 4. At 10 every hole is
            // already empty, no branch matches and nothing happens.
            when (trouVide) {
                0 -> {
                    run {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.trou_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    // The check button is hidden only when leaving the all-filled state (trouVide
                    // 0), since from then on at least one hole is empty.
                    run { findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE }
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

    }

    /**
     * Each recorded win takes a fresh editor from sharedPref.edit().
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Scores the round in three steps: turn each hole's drawable into a colour tag, count matches
     * position by position, then show both scores and the result. Because of this annotation, lint
     * requires every caller to run on API 23 or later.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun verify(){

        // Loaded on each call and run only on the lid view.
        val showCouvercle : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)


        // Called before any drawable is read and before any score is shown.
        disableAll()

        // The lid is set GONE right after its animation starts, so it does not stay on screen
        // after this call. The pause and resume menus are hidden as well, leaving the result
        // visible.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(showCouvercle)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState shows which colour resource the hole displays without comparing pixels.
        // The first matching branch wins. If none of the four colours matches, the tag keeps
        // whatever value it already had.
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            // The reference here is trou_m_bleu, not choix_bleu_user. Each row has its own
            // drawable set, so the reference resource must come from the same row as the hole, or
            // no branch would ever match.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            // Phone holes are checked against the trou_phone_* resources, for the same reason M
            // holes use trou_m_*.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

        // Level Trou User 2

        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            // Positions 2 to 10 repeat the same three chains. A new position needs all three
            // chains, plus its user and phone comparisons further down.
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

        // Level Trou User 3

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

        // Level Trou User 4

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

        // Level Trou User 5

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        // Level Trou User 6

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        // Level Trou User 7

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        // Level Trou User 8

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

        // Level Trou User 9

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

        // Level Trou User 10

        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed

        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow


        // Level Trou M

        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow


        // Level trou phone

        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState

        )

            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen

        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState
        )
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow


        // From here on, tags are only read, never written. Position 1 compares the user hole with
        // the M hole. The M tag is kept in tagMUser so the phone count can reuse it.
        var userTrou : View = findViewById<AppCompatImageView>(R.id.trou_user_1)
        var tagUser : Any? = userTrou.tag
        val tagMUser : Any? = findViewById<AppCompatImageView>(R.id.trou_m_1).tag


        // Kotlin == on Any? calls equals(), so a match means equal tag values, not the same view
        // or drawable.
        if (tagUser == tagMUser) {
            // Increments at most once per position, so ten positions give at most 10.
            bouleCorrecteU++
        }


        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_2)
        tagUser  = userTrou.tag
        // M tag for position 2, reused later by the phone comparison for position 2.
        val tagM : Any? = findViewById<AppCompatImageView>(R.id.trou_m_2).tag


        if (tagUser == tagM) {
            bouleCorrecteU++
        }


        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_3)
        tagUser  = userTrou.tag
        val tagMUser3 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        // Phone tags for positions 3 to 10 are read here next to their M tags. They are compared
        // only after every user comparison is done.
        val tagPhone3 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag


        if (tagUser == tagMUser3) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_4)
        tagUser  = userTrou.tag
        val tagMUser4 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val tagPhone4 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag


        if (tagUser == tagMUser4) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_5)
        tagUser  = userTrou.tag
        val tagMUser5 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val tagPhone5 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag


        if (tagUser == tagMUser5) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_6)
        tagUser  = userTrou.tag
        val tagMUser6 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val tagPhone6 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag


        if (tagUser == tagMUser6) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_7)
        tagUser  = userTrou.tag
        val tagMUser7 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val tagPhone7 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag


        if (tagUser == tagMUser7) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_8)
        tagUser  = userTrou.tag
        val tagMUser8 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val tagPhone8 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag


        if (tagUser == tagMUser8) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_9)
        tagUser  = userTrou.tag
        val tagMUser9 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val tagPhone9 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag


        if (tagUser == tagMUser9) {
            bouleCorrecteU++
        }

        userTrou  = findViewById<AppCompatImageView>(R.id.trou_user_10)
        tagUser  = userTrou.tag
        val tagMUser10 : Any? = findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val tagPhone10 : Any? = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag


        // Last user comparison. From this point bouleCorrecteU holds this call's matches added to
        // whatever it held before.
        if (tagUser == tagMUser10) {
            bouleCorrecteU++
        }


        // LEVEL PHONE
        var phoneTrou : View

        // The phone row is scored against the same M tags as the user row, position by position,
        // so both scores use the same reference.
        phoneTrou = findViewById<AppCompatImageView>(R.id.trou_phone_1)

        // Phone tags for positions 1 and 2 are read here. Those for 3 to 10 were read earlier.
        val tagPhonePhone: Any? = phoneTrou.tag

        if (tagPhonePhone == tagMUser) {
            bouleCorrecteP++
        }


        phoneTrou  = findViewById<AppCompatImageView>(R.id.trou_phone_2)
        val tagPhone2 = phoneTrou.tag


        if (tagPhone2 == tagM) {
            bouleCorrecteP++
        }


        if (tagPhone3 == tagMUser3) {
            bouleCorrecteP++
        }

        if (tagPhone4 == tagMUser4) {
            bouleCorrecteP++
        }

        if (tagPhone5 == tagMUser5) {
            bouleCorrecteP++
        }

        if (tagPhone6 == tagMUser6) {
            bouleCorrecteP++
        }

        if (tagPhone7 == tagMUser7) {
            bouleCorrecteP++
        }

        if (tagPhone8 == tagMUser8) {
            bouleCorrecteP++
        }
        if (tagPhone9 == tagMUser9) {
            bouleCorrecteP++
        }
        if (tagPhone10 == tagMUser10) {
            bouleCorrecteP++
        }

        // Both score labels stay hidden until a result exists.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The count is added to whatever the label already shows. A label reading "Score" becomes
        // "Score 7 / 10" after 7 matches, and a second call would add the text again.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() +" "+ bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +" "+ bouleCorrecteP + " / 10"


        // The comparison is strict. With the user scoring 6 and the phone 4, the user wins. At 5
        // against 5 it is a draw, and at 4 against 6 the user loses.
        if (bouleCorrecteP < bouleCorrecteU) {

            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next level button is shown only on a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // Only a win writes the key. A draw or a loss leaves any value stored earlier as it
            // was. apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the unlock can be read from sharedPref right away.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK8", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU){
            // A draw leaves the next level button and the stored unlock as they were.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }


    }


    /**
     * Immersive mode set with the non-sticky IMMERSIVE flag is lost when the user swipes the bars
     * in or another window takes focus. Regaining focus brings it back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // Runs on every focus change, gained or lost. setOnClickListener replaces the earlier
        // listener, so only one is attached. Tapping the table hides the bars again without
        // waiting for a focus change.
        val vs = findViewById<AppCompatImageView>(R.id.table)
        vs.setOnClickListener { hideSystemUI() }
    }

    /**
     * Hides the status and navigation bars and lays the window out full screen.
     */
    private fun hideSystemUI() {
        val decorView: View = window.decorView
        // LAYOUT_STABLE together with the two LAYOUT flags lays content out as if the bars were
        // already hidden, so views do not move when the bars appear or disappear. IMMERSIVE keeps
        // the bars hidden during normal touches; without it, the first touch clears
        // HIDE_NAVIGATION.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }
}
