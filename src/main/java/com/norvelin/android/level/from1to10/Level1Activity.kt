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
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Private to this file, so no other file can refer to it.
 */
private const val KEY_UNLOCK_2: String = "UNLOCK2"

/**
 * Its onTouch reacts to four ball views (bleu, rouge, verte, jaune). Each press fills the next
 * pair of holes: a phone hole with a random colour, and the user hole at the same position with
 * the pressed ball's colour.
 */
/**
 * One game level. A random variant picks the sphere images, pause and resume attach or detach the
 * input listeners, and the cancel button empties filled holes one at a time.
 */
/**
 * Level 1 screen. verify scores two rows, the user row (trou_user_1..10) and the phone row
 * (trou_phone_1..10), against the reference row trou_m_1..10, giving one point per position whose
 * colour matches. Colour is read back from each view by comparing its drawable's ConstantState
 * with that of a freshly loaded resource. Resources caches one ConstantState per drawable
 * resource, so the two are the same object when the view's drawable came unchanged from that
 * resource; after mutate() it no longer matches. ImageView.getDrawable returns null when no image
 * is set, and reading constantState from it then throws NullPointerException, so every hole view
 * needs a drawable before verify runs. Each findViewById cast also throws if the id is missing
 * from the layout or names a view of another type.
 */
class Level1Activity() : AppCompatActivity(), View.OnTouchListener{
    private  var bouleCorrecteP=0
    private  var bouleCorrecteU=0

    var unlock =  false

    val time = 15000L

    /**
     * Starts at 10, the size of lien and imageViews, so it is one past the last valid index, 9.
     */
    private var trouVide = 10

    private var tagBlue ="BLEU"
    private var tagRed ="ROUGE"
    private var tagGreen ="VERT"
    private var tagYellow ="JAUNE"

    /**
     * Indexes 0 to 9 are trou_m_1 to trou_m_10, ten slots in all.
     */
    private var lien = intArrayOf(R.id.trou_m_1,R.id.trou_m_2,R.id.trou_m_3,R.id.trou_m_4,R.id.trou_m_5,
        R.id.trou_m_6,R.id.trou_m_7,R.id.trou_m_8,R.id.trou_m_9,R.id.trou_m_10)

    /**
     * Listed in the same colour order as the four name fields above: bleu, rouge, vert, jaune.
     */
    private var colorPhone = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,R.drawable.trou_phone_jaune)

    /**
     * Entries stay null until filled and line up by index with the ids in lien.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant holds 10 drawables, one per slot in lien, split as four of one colour, four of
     * a second and two of a third.
     */
    private var variante0Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)

    private var variante1Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)

    private var variante2Boule = intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)

    private var variante3Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)

    private var variante4Boule = intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)

    private var variante5Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)

    private var variante6Boule = intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_jaune)

    private var variante7Boule = intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,
        R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_vert)


    /**
     * onTouch never calls performClick; this annotation silences the lint warning that asks touch
     * listeners to do so.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

        // BALL 1
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() returns a value in [0, 1), so times 4 it lies in [0, 4), and toInt()
            // truncates it to 0, 1, 2 or 3. For example, 0.73 gives 2.92 and index 2. colorPhone
            // therefore needs at least four entries, or the fill below throws
            // ArrayIndexOutOfBoundsException. A value is drawn for every event that reaches this
            // block, but only the one drawn for ACTION_DOWN is used.
            val hazard = (Math.random() * 4).toInt()

            // event is nullable in this override, and a null event is ignored. Only ACTION_DOWN
            // counts, so one press fills exactly one hole however many MOVE or UP events follow
            // it.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // trouVide n fills hole 11 - n: 10 fills trou_*_1, 9 fills trou_*_2, and so on
                // down to 1, which fills trou_*_10. At 0, or any value outside 1..10, no branch
                // matches and the press changes nothing, so a filled hole is never overwritten.
                when (trouVide) {
                    1 -> {
                        // The phone hole gets one of the colours picked by hazard, independent of
                        // which ball was pressed. Context.getDrawable resolves it with the
                        // activity theme, like the resources.getDrawable(id, theme) call below.
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        // The user hole at the same position records the pressed ball.
                        // trou_phone_k and trou_user_k are therefore always filled in the same
                        // step.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // Reaching 0 ends the filling. Later presses fall through the when above
                        // without effect.
                        trouVide = 0
                        // The check view appears only once all ten holes hold a colour, on the
                        // press that takes trouVide from 1 to 0.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        // setOnClickListener replaces any listener set before, so the check view
                        // ends up with this single one calling verify().
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // Every branch lowers trouVide by exactly one. A round therefore takes
                        // exactly ten ACTION_DOWN presses on balls, in any mix of colours.
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 7
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    // First press of a round: trouVide starts at 10, so trou_phone_1 and
                    // trou_user_1 are filled first.
                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_bleu_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 2
        if (v === findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // Same 0..3 draw as for the blue ball, so colorPhone needs at least four entries here
            // too.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block; only the user drawable differs,
                // choix_rouge_user here.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        // The red ball ends a round the same way as the others: trouVide drops to
                        // 0 and the check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_rouge_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 3
        if (v === findViewById<AppCompatImageView>(R.id.ball_verte)) {
            // Same 0..3 draw as for the blue ball, indexing colorPhone.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block, with choix_vert_user on the user side.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        // The green ball ends a round the same way: trouVide drops to 0 and the
                        // check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_vert_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // BALL 4
        if (v === findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // Same 0..3 draw as for the blue ball, indexing colorPhone.
            val hazard = (Math.random() * 4).toInt()

            // As with the blue ball, only ACTION_DOWN fills a hole, and a null event is ignored.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {

                // Same hole order as the blue ball block, with choix_jaune_user on the user side.
                when (trouVide) {
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_10)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        // The yellow ball ends a round the same way: trouVide drops to 0 and the
                        // check view is shown.
                        trouVide = 0
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                            verify()
                        }
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_9)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 1
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_8)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_7)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_6)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 4
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 5
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_3)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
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
                        findViewById<AppCompatImageView>(R.id.trou_phone_2)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        trouVide = 8
                    }
                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1)
                            .setImageDrawable(
                                getDrawable(colorPhone[hazard])
                            )

                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(
                                R.drawable.choix_jaune_user,
                                theme
                            )
                        )
                        // After the first press, the next one from any ball fills position 2.
                        trouVide = 9
                    }
                }
            }
        }
        // Every event passed to this listener is reported as consumed. That includes MOVE and UP
        // and touches on views that are none of the four balls, so the view's own touch and click
        // handling does not run for those events.
        return true
    }

    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // The interstitial starts loading here so it can be ready before it is needed later in the
        // level.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            // finish() keeps this level off the back stack once the level menu is shown.
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Restarting with this activity's own intent creates a fresh instance, which rolls a
            // new random variant. finish() then drops the current one.
            val intent = this.intent
            startActivity(intent)
            finish()
        }

        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        val rightToLeft = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        var levelView: AppCompatTextView = findViewById(R.id.level_n)
        levelView.text = getString(R.string.level_1)// changement du textView du niveau de la partie

        //donne une variante au hasard
        val variante: Int = (Math.random() * 8).toInt()

        //Récupération des sphères et application de la variante de positions choisie

        for (i in imageViews.indices) {
            // lien[i] gives the view id for sphere i, and variante arrays use the same index. So
            // lien, imageViews and each variante array must have at least as many entries as
            // imageViews.
            imageViews[i] = findViewById(lien[i])

            when (variante) {

                0 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante0Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                1 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante1Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                2 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante2Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                3 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante3Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                4 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante4Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                5 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante5Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                6 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante6Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                7 -> {
                    val btnDrawable: Drawable? =
                            resources.getDrawable(variante7Boule[i], theme)
                    imageViews[i]?.setImageDrawable((btnDrawable))
                }

                else -> return
            }
        }

        // on recupère unlock dans sharedpreferences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Falls back to the current value of unlock (false) when "UNLOCK2" has never been stored.
        unlock = sharedPref.getBoolean("UNLOCK2", unlock)

        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
                Level1PlayClickListener(
                        this,
                        rightToLeft,
                        leftToRight
                )
        )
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
                Level1AdClickListener(
                        this
                )
        )

    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Immersive flags are cleared when the system bars are revealed, so they are reapplied
        // each time the window regains focus.
        if (hasFocus) {
            hideSystemUI()
        }
        // Tapping the table also hides the bars again. The listener is replaced on every focus
        // change, so only one is ever attached.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        val decorView: View = window.decorView

        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide & show.
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                // Hide the navigation bar
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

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
    internal fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener {
                verify()
            }
        }
        //Annuler
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {

            // trouVide counts the empty user holes, from 10 (all empty) down to 0 (all filled).
            // Holes fill from trou_user_1 upward, so cancel empties the highest filled hole and
            // counts it back as empty. For example, trouVide = 7 means holes 1 to 3 are filled, so
            // cancel empties trou_user_3 and sets 8. At 10 no branch matches and cancel does
            // nothing.
            when (trouVide) {
                // Only a full row shows the check button, so emptying trou_user_10 hides it again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                    )
                    trouVide = 10
                }
            }
        }


    }

    /**
     * Holds only the most recent Editor. It is taken fresh from sharedPref.edit() right before
     * each write, so nothing from an earlier edit carries over.
     */
    private lateinit var editor: SharedPreferences.Editor

    // This function verifies if the user choice is correct.
    private fun verify() {

        // The animation is loaded anew on every call. The lid starts it and is then set to GONE in
        // the same call.
        val animationCouvercle =
            AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        //Disable all the elements of the screen.
        disableAll()

        (findViewById<View>(R.id.couvercle) as AppCompatImageView).startAnimation(animationCouvercle)

        // Hides the lid and the pause/resume menus
        (findViewById<View>(R.id.couvercle) as AppCompatImageView).visibility = View.GONE
        (findViewById<View>(R.id.pause_menu) as CircularRevealCardView).visibility = View.GONE
        (findViewById<View>(R.id.resume_menu) as CircularRevealCardView).visibility = View.GONE


        //On verifie si la boule visible sur le trou 1 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_1 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 1 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 2 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_2 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 2 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagYellow
        }

        // On verifie si la boule visible sur le trou 3 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_3 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 3 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 4 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagBlue) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagRed) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagGreen) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagYellow) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_4 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 4 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 5 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagBlue) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagRed) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagGreen) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagYellow) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagYellow
        }


        //On verifie si la boule visible sur le trou_m_5 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 5 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 6 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagBlue

            // ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagRed

            ///ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_6 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 6 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 7 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_7 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 7 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 8 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_8 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 8 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 9 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_9 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 9 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 10 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_10 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 10 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagGreen

            // ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagYellow
        }

        //Si la boule visible sur le trou 1 de l'utilisateur a le même tag que celle du trou_m_1,
        //l'utilisateur gagne un point (bouleCorrecteU + 1). Idem pour le phone et les autres trous.
        val resultUser1 = (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag

        // Each player is scored against trou_m and never against the other player, so both can
        // score at the same position. The test compares tags, not drawables, because each row
        // takes its colours from its own resource set (choix_*_user, trou_m_*, trou_phone_*). A
        // blue user ball and a blue trou_m ball therefore have different ConstantStates, and only
        // the shared tag value links them. Kotlin == on the two tags calls equals, so two String
        // tags with the same characters match even when they are different objects.
        val resultPhone1 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag

        // Positions are paired only by the number in their ids: trou_user_2 and trou_phone_2 are
        // both judged against trou_m_2. A wrong number in one of these ids would score against
        // another position's reference ball without any error.
        val resultUser2 = (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag

        // Kotlin == treats null == null as true, so a phone hole and a trou_m hole that both still
        // carry a null tag count as a match at this position.
        val resultPhone2 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag

        // A tag is written only when a hole's drawable matches one of the four colour resources. A
        // hole showing any other drawable keeps the tag it already had, from the layout or from an
        // earlier call, and that older value is what gets compared here.
        val resultUser3 = (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag

        // All twenty results are computed before any counter changes. Only the two sums are used,
        // so the order of the counting steps below does not matter.
        val resultPhone3 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag

        val resultUser4 = (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag

        val resultPhone4 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag

        val resultUser5 = (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag

        val resultPhone5 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag

        val resultUser6 = (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag

        val resultPhone6 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag

        val resultUser7 = (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag

        val resultPhone7 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag

        val resultUser8 = (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag

        val resultPhone8 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag

        val resultUser9 = (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag

        val resultPhone9 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag

        val resultUser10 = (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag

        val resultPhone10 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag

        // Adds to whatever bouleCorrecteU already holds. On a first call, matches at positions 1,
        // 2, 4, 7, 8, 9 and 10 give 7.
        if (resultUser1) {
            bouleCorrecteU += 1
        }
        // The phone point is counted independently of resultUser1, so one position can give a
        // point to both players or to neither.
        if (resultPhone1) {
            bouleCorrecteP += 1
        }

        if (resultUser2) {
            bouleCorrecteU += 1
        }
        if (resultPhone2) {
            bouleCorrecteP += 1
        }

        if (resultUser3) {
            bouleCorrecteU += 1
        }
        if (resultPhone3) {
            bouleCorrecteP += 1
        }

        if (resultUser4) {
            bouleCorrecteU += 1
        }
        if (resultPhone4) {
            bouleCorrecteP += 1
        }

        if (resultUser5) {
            bouleCorrecteU += 1
        }
        if (resultPhone5) {
            bouleCorrecteP += 1
        }

        if (resultUser6) {
            bouleCorrecteU += 1
        }
        if (resultPhone6) {
            bouleCorrecteP += 1
        }

        if (resultUser7) {
            bouleCorrecteU += 1
        }
        if (resultPhone7) {
            bouleCorrecteP += 1
        }

        if (resultUser8) {
            bouleCorrecteU += 1
        }
        if (resultPhone8) {
            bouleCorrecteP += 1
        }

        if (resultUser9) {
            bouleCorrecteU += 1
        }
        if (resultPhone9) {
            bouleCorrecteP += 1
        }

        if (resultUser10) {
            bouleCorrecteU += 1
        }
        if (resultPhone10) {
            // After this step, on a first call, each counter lies in 0..10. That is the number
            // shown after the existing score text as " n / 10", for example " 7 / 10".
            bouleCorrecteP += 1
        }

        //On ajoute au texte de scoreUser le score de l'utilisateur sur 10 (bouleCorrecteU)
        (findViewById<View>(R.id.score_user) as AppCompatTextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.score_phone) as AppCompatTextView).visibility = View.VISIBLE

        (findViewById<View>(R.id.score_user) as AppCompatTextView).text =
            (findViewById<View>(R.id.score_user) as AppCompatTextView).text.toString() + " " + bouleCorrecteU + " / 10"

        (findViewById<View>(R.id.score_phone) as AppCompatTextView).text =
            (findViewById<View>(R.id.score_phone) as AppCompatTextView).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches than the phone. Equal counts, including 0
        // to 0, are a draw. Example: user 7, phone 5 shows you_win and the next_level button; user
        // 5, phone 5 shows you_draw; user 4, phone 6 shows you_lose.
        if (bouleCorrecteP < bouleCorrecteU) {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_win)
            (findViewById<View>(R.id.next_level) as AppCompatButton).visibility = View.VISIBLE

            //we unlocked the next lvl
            unlock = true
            // edit() returns a new Editor each time, and nothing is stored until apply below.
            editor = sharedPref.edit()
            // Only a win writes this key, and always with true. A draw or a loss writes nothing,
            // so an unlock earned earlier is kept after a later loss. Any reader of this flag must
            // use the same "UNLOCK2" key string.
            editor.putBoolean("UNLOCK2", unlock)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A read through sharedPref right after this line already sees true
            // without waiting for the disk write.
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_draw)
        } else {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_lose)
        }
    }
}
