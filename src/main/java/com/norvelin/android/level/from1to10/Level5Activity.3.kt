package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Touch handler for the four colour balls. Each ball block runs the same countdown on trouVide and
 * places its own user drawable, so an edit to one block needs matching edits in the other three to
 * keep the balls behaving alike.
 */
class Level5Activity : AppCompatActivity(), View.OnTouchListener {

    // Compte à rebours des trous encore vides côté joueur (10 > aucun rempli, 0 > tous remplis)
    private var trouVide = 10

    // Drawables des couleurs que le phone peut placer
    private lateinit var colorPhone: IntArray

    // Chaque appui sur une boule remplit le prochain trou du joueur ; le dernier affiche le bouton check
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // These are separate ifs, not else-if. This relies on the four ball ids naming different
        // views. If one view matched two blocks, a single press would fill two holes, because
        // trouVide changes inside the first block.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Math.random() lies in [0, 1), so rand is 0 to 3 (for example 0.99 × 4 = 3.96 becomes
            // 3). colorPhone must hold at least four drawables. It is drawn on every event,
            // including the ones ignored below.
            val rand = (Math.random() * 4).toInt()
            // Only ACTION_DOWN fills a hole, so one press fills exactly one hole. The MOVE and UP
            // events of the same press fall through without touching trouVide.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // The hole filled is number 11 − trouVide. At 10 the first hole is filled and the
                // counter drops to 9; at 1 the tenth is filled and it drops to 0. At 0, or any
                // value outside 1 to 10, no branch matches and the press changes nothing.
                when (trouVide) {
                    // Last hole. Setting trouVide to 0 here is what stops further presses from
                    // filling anything, since no branch handles 0.
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 0
                        // The check view is made visible and given its listener only once all ten
                        // user holes are filled, so verify() cannot be reached from this handler
                        // before then.
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        // This runs once per game, because reaching this branch again would need
                        // trouVide back at 1.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
                    }

                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 1
                    }

                    3 -> {
                        correctBoule8()
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 2
                    }

                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 3
                    }

                    // Holes 5 and 6, and holes 1 and 2 below, take a random phone drawable from
                    // colorPhone. Holes 7 to 10 call correctBouleN instead of drawing one here.
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 4
                    }

                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 5
                    }

                    // For the blue ball, holes 4 and 3 call correctBoule4 and correctBoule3. The
                    // red, green and yellow blocks place a random colorPhone drawable in
                    // trou_phone_4 and trou_phone_3 at these steps.
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 7
                    }

                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 8
                    }

                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 9
                    }
                }
            }
        }
        // Red ball: same countdown and same phone handling as the other blocks, except at holes 4
        // and 3, which use a random phone drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // A fresh rand is drawn per block, so the phone colour does not depend on which ball
            // was touched.
            val rand = (Math.random() * 4).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 0
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
                    }

                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 1
                    }

                    3 -> {
                        correctBoule8()
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 2
                    }

                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 3
                    }

                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 4
                    }

                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 5
                    }

                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 7
                    }

                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 8
                    }

                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 9
                    }
                }
            }
        }
        // Green ball: same steps as the red block, with choix_vert_user as the user drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val rand = (Math.random() * 4).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 0
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
                    }

                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 1
                    }

                    3 -> {
                        correctBoule8()
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 2
                    }

                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 3
                    }

                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 4
                    }

                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 5
                    }

                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 7
                    }

                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 8
                    }

                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 9
                    }
                }
            }
        }
        // Yellow ball: same steps as the red block, with choix_jaune_user as the user drawable.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // Couleur phone
            val rand = (Math.random() * 4).toInt()
            // As in the other blocks, a null event is skipped without error, but the event is
            // still reported as handled below.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                when (trouVide) {
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 0
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
                    }

                    2 -> {
                        correctBoule9()
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 1
                    }

                    3 -> {
                        correctBoule8()
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 2
                    }

                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 3
                    }

                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 4
                    }

                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 5
                    }

                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_4).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_3).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 7
                    }

                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 8
                    }

                    10 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_1).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 9
                    }
                }
            }
        }
        // Returns true for every event and every view, including unmatched views, null events and
        // presses after the last hole. The touch is therefore always consumed, and a click
        // listener on a view that also uses this listener does not receive the gesture.
        // performClick is never called here, which is what the ClickableViewAccessibility
        // suppression covers.
        return true
    }
}
