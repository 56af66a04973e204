package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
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
 * Named one level ahead; Level30Activity uses FINISH instead.
 */
private const val KEY_UNLOCK_30 = "UNLOCK30"

/**
 * Level 29 screen, which shows a random arrangement of eight coloured balls and lets the player
 * fill ten holes, undoing them with cancel. The activity is itself the touch listener for the four
 * palette balls.
 */
/**
 * Level 29 screen. verify compares the player's ten holes and the phone's ten holes with ten
 * hidden holes, position by position, and shows both scores and the outcome. On a strict win it
 * stores true under "UNLOCK30" and shows next_level.
 */
class Level29Activity : AppCompatActivity(), View.OnTouchListener {
    private var trouVide: Int = 10
    val time: Long = 15000
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"

    /**
     * Ten hole view ids. A position here lines up with the same position in imageViews and in
     * every varianteNBoule array.
     */
    private var lien: IntArray = intArrayOf(
            R.id.trou_m_1,      // 0
            R.id.trou_m_2,      // 1
            R.id.trou_m_3,      // 2
            R.id.trou_m_4,      // 3
            R.id.trou_m_5,      // 4
            R.id.trou_m_6,      // 5
            R.id.trou_m_7,      // 6
            R.id.trou_m_8,      // 7
            R.id.trou_m_9,      // 8
            R.id.trou_m_10)     // 9

    /**
     * The order blue, red, green, yellow is relied on by index in correctBoule and incorrectBoule.
     * Reordering it changes which colour counts as correct and which comes next.
     */
    private var colorPhone: IntArray = intArrayOf(
            R.drawable.trou_phone_bleu,     //0
            R.drawable.trou_phone_rouge,    //1
            R.drawable.trou_phone_vert,     //2
            R.drawable.trou_phone_jaune)    //3
    /**
     * Sized to match the ten entries of lien.
     */
    private var imageViews: Array<AppCompatImageView?> = arrayOfNulls(10)

    /**
     * Each variante array holds exactly ten trou_m colours, one per hole in lien order. Only these
     * four trou_m drawables are recognised by correctBoule and incorrectBoule.
     */
    internal var variante0Boule: IntArray = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge)
    internal var variante1Boule: IntArray = intArrayOf(
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert)
    internal var variante2Boule: IntArray = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    internal var variante3Boule: IntArray = intArrayOf(
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert)
    internal var variante4Boule: IntArray = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu)
    internal var variante5Boule: IntArray = intArrayOf(
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune)
    internal var variante6Boule: IntArray = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    internal var variante7Boule: IntArray = intArrayOf(
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert,
            R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu,
            R.drawable.trou_m_vert)
    /**
     * Math.random() is in [0, 1), so this is 1 to 50 inclusive. It is drawn once, when the
     * activity instance is created.
     */
    private var randomDecision: Int = ((Math.random() * 50).toInt()) + 1
    var unlock: Boolean = false
    private var bouleCorrecteP: Int = 0
    private var bouleCorrecteU: Int = 0

    // Shows the phone hole in the same colour as the given hole
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Drawables loaded from the same resource share one constant state, so comparing it tells
        // which trou_m colour the hole shows. If none of the four matches, trouPhone keeps its
        // current image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    // Shows the phone hole in the next colour after the given hole's colour
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // This shifts each colour one step along colorPhone, wrapping at the end: blue gives red,
        // red gives green, green gives yellow, yellow gives blue. The phone hole therefore never
        // shows the matching colour.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    // Touching a coloured ball fills the next empty hole (from 10 down to 1) with that colour;
    // once the last hole is filled, the check button is shown and wired to verify().
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {


        // Only ACTION_DOWN counts, so one press fills exactly one hole. The move and up events of
        // the same gesture fail every test. A null event is skipped without being read. The
        // touched view is compared against a fresh findViewById lookup on every event.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // Values 10 to 6 map to holes 1 to 5, which always use correctBoule. Only 5 to 1
            // (holes 6 to 10) test randomDecision. Any other value, including 0 after the last
            // hole, matches no branch and leaves every view as it is.
            when (trouVide) {
                1 -> {
                    // Hole 10 is tested against 41..50. The five ranges in branches 5 to 1
                    // together cover 1..50 with no gaps or overlap, so changing one range can make
                    // two holes incorrect or leave values that affect none.
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        // incorrectBoule receives the same pair of hole-10 views that correctBoule
                        // would, so exactly one of the two handles each hole.
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    // The colour shown in the player's hole depends only on which ball was
                    // touched. The correctBoule or incorrectBoule choice above never looks at the
                    // colour, so all four colour blocks make the same decision for a given hole.
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // Setting 0 ends the sequence. No when branch handles 0, so extra touches
                    // after the tenth cannot overwrite a filled hole or register another click
                    // listener.
                    trouVide = 0
                    // The check button is made visible and given its listener here (and by
                    // enableAll) when hole 10 is filled. So verify can only be reached once all ten
                    // user holes show a colour. trouVide only ever decreases in this method, so
                    // this branch runs at most once, in whichever colour block fills the last hole.
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        // This listener replaces any earlier one on the check button, so each
                        // click calls verify once.
                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    // Hole 9 goes through incorrectBoule only when randomDecision is in 31..40.
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // After this, the next touch of any ball reaches branch 1, which fills the
                    // last hole and reveals the check button.
                    trouVide = 1

                }
                3 -> {
                    // Hole 8 goes through incorrectBoule only when randomDecision is in 21..30.
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    // Hole 7 goes through incorrectBoule only when randomDecision is in 11..20.
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    // Hole 6 is the first hole that tests randomDecision, using 1..10. Value 5 is
                    // the largest trouVide that can lead to incorrectBoule.
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    // Holes 5 down to 1 (trouVide 6 to 10) never test randomDecision and always
                    // use correctBoule.
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_bleu_user,
                            this@Level29Activity.theme
                        )
                    )
                    // The first touch of the game lands here, because trouVide starts at 10. It
                    // fills hole 1, and the next touch fills hole 2.
                    trouVide = 9

                }
            }
        }
        //rouge
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The red block repeats the blue one: the same hole order, the same randomDecision
            // ranges and the same views, with only the user drawable changed. The four ball tests
            // are separate ifs rather than else-if. This still fills one hole per event as long as
            // the four ball ids are different views, because a single touched view can then match
            // only one block.
            when (trouVide) {
                1 -> {
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    // This is the same one-time reveal of the check button as in the blue block.
                    // Whichever colour fills hole 10 is the only block that sets the listener.
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_rouge_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        //vert
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The green block follows the same hole order and randomDecision ranges as the blue
            // block. Only choix_vert_user is drawn in the player's hole.
            when (trouVide) {
                1 -> {

                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_vert_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        //jaune
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) && event != null && event.action == MotionEvent.ACTION_DOWN) {
            // The yellow block follows the same hole order and randomDecision ranges as the blue
            // block. Only choix_jaune_user is drawn in the player's hole.
            when (trouVide) {
                1 -> {
                    if (randomDecision !in 41..50) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_10),
                            trouPhone = findViewById(R.id.trou_phone_10)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 0
                    findViewById<AppCompatImageView>(R.id.check).apply {

                        visibility = View.VISIBLE
                    }.also {

                        it.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(v: View?) {

                                verify()

                            }
                        })
                    }
                }
                2 -> {
                    if (randomDecision !in 31..40) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_9),
                            trouPhone = findViewById(R.id.trou_phone_9)
                        )
                    }

                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 1

                }
                3 -> {
                    if (randomDecision !in 21..30) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_8),
                            trouPhone = findViewById(R.id.trou_phone_8)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 2

                }
                4 -> {
                    if (randomDecision !in 11..20) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_7),
                            trouPhone = findViewById(R.id.trou_phone_7)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )

                    trouVide = 3

                }
                5 -> {
                    if (randomDecision !in 1..10) {
                        correctBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    } else {
                        incorrectBoule(
                            trouM = findViewById(R.id.trou_m_6),
                            trouPhone = findViewById(R.id.trou_phone_6)
                        )
                    }
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 4

                }
                6 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_5),
                        trouPhone = findViewById(R.id.trou_phone_5)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 5

                }
                7 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_4),
                        trouPhone = findViewById(R.id.trou_phone_4)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 6

                }
                8 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_3),
                        trouPhone = findViewById(R.id.trou_phone_3)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 7

                }
                9 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_2),
                        trouPhone = findViewById(R.id.trou_phone_2)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 8

                }
                10 -> {
                    correctBoule(
                        trouM = findViewById(R.id.trou_m_1),
                        trouPhone = findViewById(R.id.trou_phone_1)
                    )
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.choix_jaune_user,
                            this@Level29Activity.theme
                        )
                    )
                    trouVide = 9

                }
            }
        }
        // Returning true consumes every event delivered here, including events that matched no
        // ball or came after the last hole. The view's own touch handling, such as a click
        // listener on a ball, is then skipped. performClick is never called either, which is what
        // the ClickableViewAccessibility suppression covers.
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

        // The stored flag wins, and false is the fallback when the key was never written.
        unlock = sharedPref.getBoolean("UNLOCK30", unlock)

        val anim: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val anim2: Animation = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val levelTv: AppCompatTextView = findViewById(R.id.level_n)
        levelTv.text = getString(R.string.level_29)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restarting with this activity's own intent and then finishing gives a fresh
            // instance, so trouVide goes back to 10 and a new arrangement is drawn.
            val intent7 = intent
            startActivity(intent7)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
                Level29PlayClickListener(this, anim, anim2))
        // Pausing strips the board's listeners so no hole can be filled or cleared until resume
        // calls enableAll again.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(
                Level29NextClickListener(this))


        // Pick one of the ball arrangements at random
        val variante = (Math.random() * 8).toInt()

        for (i in imageViews.indices) {
            // The cast is to a nullable type, so a missing view gives null here instead of
            // throwing.
            imageViews[i] = findViewById<View>(lien[i]) as AppCompatImageView?
            when(variante){
                0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i], theme))
                1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i], theme))
                2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i], theme))
                3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i], theme))
                4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i], theme))
                5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i], theme))
                6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i], theme))
                7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i], theme))
            }
        }
    }

    /**
     * Removes the touch listeners from the four palette balls and the click listeners from cancel
     * and check. trouVide and the holes already filled are left as they are.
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


    /**
     * Attaches this activity to the four palette balls and sets up cancel. Calling it again
     * replaces the earlier listeners instead of stacking them. The hole count lives in a field, so
     * it survives a pause and resume.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        // Clear the last filled hole and step the empty counter back
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // When trouVide is 10 no hole is filled, no branch matches, and the click does
            // nothing. So cancel never pushes the count above 10.
            when (trouVide) {
                // All ten holes were filled. Emptying one leaves the row incomplete, so check is
                // hidden again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide++
                }
            }
        }

    }

    private lateinit var editor: SharedPreferences.Editor

    // define verify function
    private fun verify() {

        //set the animation
        val animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        //disable all buttons
        disableAll()

        //set animation on couvercle image
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(animation)

        //hide the couvercle image
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE

        //hide the menu
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        // Both menus are hidden before the holes are read, so neither is left showing once verify
        // has run.
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        //set tag to image trou
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            // The colour is recognised by comparing constantState. Drawables loaded from the same
            // resource share one ConstantState, so equality means the view currently shows that
            // resource. If a view's drawable is null, reading constantState throws
            // NullPointerException, so every trou view must hold an image when verify runs. If
            // none of the four resources match, the tag keeps whatever value it had before.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

        // The hidden holes use their own trou_m drawables, the user holes use choix_*_user, and
        // the phone holes use trou_phone. All three families map to the same four tag strings.
        // That shared mapping is what lets a user hole be compared with a hidden hole below, even
        // though their images differ.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

        // The phone's holes are tagged in the same way from their trou_phone drawables, and an
        // unmatched image leaves the tag unchanged.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

        // The same three colour checks repeat for positions 2 to 10. Each position is handled on
        // its own, so the order between positions does not affect the result.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

        //initialize variables to picked and hole images
        val trouUser1Tag = findViewById<AppCompatImageView>(R.id.trou_user_1).tag
        // trouM1 is the reference for both players at position 1. A point is scored only when the
        // colour matches at the same index, with no credit for a right colour in another hole.
        // Example: user blue at position 1 and hidden blue at position 3 scores nothing for either
        // hole.
        val trouM1 = findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Kotlin == on these tags calls equals and handles null, so a match depends on the tag
        // values, not on the views being the same object. Two tags that were both left null by the
        // chains above also compare equal.
        val didUserPick1 = trouUser1Tag == trouM1
        val trouPhone1Tag = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag
        // This reads trou_m_1's tag again instead of using trouM1. The value is the same, since no
        // tag changes between the two reads.
        val didPhonePick1 = trouPhone1Tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val trouUser2Tag = findViewById<AppCompatImageView>(R.id.trou_user_2).tag
        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val didUserPick2 = trouUser2Tag == trouM2
        val trouPhone2Tag = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag
        val didPhonePick2 = trouPhone2Tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val trouUser3Tag = findViewById<AppCompatImageView>(R.id.trou_user_3).tag
        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val didUserPick3 = trouUser3Tag == trouM3
        val trouPhone3Tag = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag
        val didPhonePick3 = trouPhone3Tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val trouUser4Tag = findViewById<AppCompatImageView>(R.id.trou_user_4).tag
        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val didUserPick4 = trouUser4Tag == trouM4
        val trouPhone4Tag = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag
        val didPhonePick4 = trouPhone4Tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val trouUser5Tag = findViewById<AppCompatImageView>(R.id.trou_user_5).tag
        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val didUserPick5 = trouUser5Tag == trouM5
        val trouPhone5Tag = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag
        val didPhonePick5 = trouPhone5Tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val trouUser6Tag = findViewById<AppCompatImageView>(R.id.trou_user_6).tag
        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val didUserPick6 = trouUser6Tag == trouM6
        val trouPhone6Tag = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag
        val didPhonePick6 = trouPhone6Tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val trouUser7Tag = findViewById<AppCompatImageView>(R.id.trou_user_7).tag
        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val didUserPick7 = trouUser7Tag == trouM7
        val trouPhone7Tag = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag
        val didPhonePick7 = trouPhone7Tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val trouUser8Tag = findViewById<AppCompatImageView>(R.id.trou_user_8).tag
        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val didUserPick8 = trouUser8Tag == trouM8
        val trouPhone8Tag = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag
        val didPhonePick8 = trouPhone8Tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val trouUser9Tag = findViewById<AppCompatImageView>(R.id.trou_user_9).tag
        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val didUserPick9 = trouUser9Tag == trouM9
        val trouPhone9Tag = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag
        val didPhonePick9 = trouPhone9Tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val trouUser10Tag = findViewById<AppCompatImageView>(R.id.trou_user_10).tag
        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val didUserPick10 = trouUser10Tag == trouM10
        val trouPhone10Tag = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag
        val didPhonePick10 = trouPhone10Tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        //test if the ball is correct
        if (didUserPick1) bouleCorrecteU++
        if (didPhonePick1) bouleCorrecteP++

        if (didUserPick2) bouleCorrecteU++
        if (didPhonePick2) bouleCorrecteP++

        if (didUserPick3) bouleCorrecteU++
        if (didPhonePick3) bouleCorrecteP++

        if (didUserPick4) bouleCorrecteU++
        if (didPhonePick4) bouleCorrecteP++

        if (didUserPick5) bouleCorrecteU++
        if (didPhonePick5) bouleCorrecteP++

        if (didUserPick6) bouleCorrecteU++
        if (didPhonePick6) bouleCorrecteP++

        if (didUserPick7) bouleCorrecteU++
        if (didPhonePick7) bouleCorrecteP++

        if (didUserPick8) bouleCorrecteU++
        if (didPhonePick8) bouleCorrecteP++

        if (didUserPick9) bouleCorrecteU++
        if (didPhonePick9) bouleCorrecteP++

        if (didUserPick10) bouleCorrecteU++
        if (didPhonePick10) bouleCorrecteP++

        //make the scores visible
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // The score views are switched to VISIBLE only here, after both counts for all ten
        // positions are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // display the score
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // The score is appended to the label's current text rather than replacing it. For example,
        // a label "Phone" with 6 matches becomes "Phone 6 / 10". Since the text is read back
        // first, every further call appends another score.
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // display the result
        when {
            // A win needs a strictly higher player count. Player 7 against phone 6 wins, 7 against
            // 7 is a draw, and 6 against 7 is a loss. Only this branch shows next_level and writes
            // the unlock flag.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // sharedPref is lateinit and must be assigned before a win is scored, otherwise
                // edit() here throws. The editor is created only at this point, so the field is
                // never read before a win.
                editor = sharedPref.edit()
                // The unlock is stored under the key "UNLOCK30" as true. apply updates the
                // in-memory preferences at once and writes to disk in the background. Later reads
                // in this process therefore see the new value straight away, and no result is
                // returned.
                editor.putBoolean("UNLOCK30", unlock)
                editor.apply()
            }
            // On a draw nothing is stored and next_level keeps whatever visibility it already had.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> {
                // On a loss nothing is written. A true value stored under "UNLOCK30" by an earlier
                // win is left as it is, because this method never writes false.
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
            }
        }
    }

    /** Hide status and navigation bars when the window gets focus or the table is tapped
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The superclass is called first so its own focus handling runs before the bars are
        // hidden.
        super.onWindowFocusChanged(hasFocus)
        // The bars are hidden only when the window gains focus. When focus is lost, for example to
        // a dialog or the notification shade, they are left as the system sets them.
        if (hasFocus) hideSystemUI()
        // The listener is set again on every focus change and replaces the previous one, so the
        // table never has more than one. Tapping the table hides bars the user swiped in.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    // immersive full screen without status and navigation bars
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE is the non-sticky mode. Once the user swipes the bars in, they
        // stay until these flags are applied again, which is why both the focus handler and the
        // table tap call this method.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    // The three LAYOUT flags lay the content out as if the bars were already
                    // hidden. Without them the content would shift each time the bars appear or
                    // disappear.
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // HIDE_NAVIGATION on its own would bring the navigation bar back on any touch.
                    // Combined with IMMERSIVE, only a swipe from the screen edge reveals it.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
    }
}
