package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Game screen where each touch on one of four coloured balls fills the next of ten user holes. All
 * progress is held in trouVide, and nothing in this class saves it, so a new instance of the
 * activity starts again at 10.
 */
class Level13Activity : AppCompatActivity(), View.OnTouchListener{

    /**
     * Number of holes still empty, counting down from 10 to 0. The hole filled next is 11 -
     * trouVide: at 10 it is hole 1, at 3 it is hole 8, at 1 it is hole 10. It is only ever
     * decreased in this class and never reset, so once it reaches 0 no when branch matches and
     * further ball touches change nothing.
     */
    private var trouVide = 10

    /**
     * Lint flags touch listeners that never call performClick, and this annotation silences that
     * check. Because onTouch returns true for every event it receives, these touches are consumed
     * here and do not go on to trigger click handling on the same views.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Only ACTION_DOWN fills a hole, so one press fills exactly one hole no matter how long
        // the finger stays down or moves. A null event never equals ACTION_DOWN and is ignored.
        if (v == (findViewById<AppCompatImageView>(R.id.ball_bleu))) {
            // user select blue ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    // Every branch follows the same steps for hole N. It looks up trou_m_N and
                    // trou_phone_N, passes them to correctBoule or incorrectBoule, shows the
                    // chosen colour in trou_user_N, then steps trouVide down so the next touch
                    // reaches hole N + 1.
                    10 -> {
                        // trou_m, trou_phone and trou_user must all carry the same index as the
                        // hole being filled. A mismatched index would mark one pair while filling
                        // a different user hole.
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        // Holes 2, 7 and 8 go to incorrectBoule and every other hole goes to
                        // correctBoule. This choice depends only on the hole position, not on the
                        // ball touched. It is repeated identically in all four colour blocks, so a
                        // change here must be mirrored in the red, green and yellow blocks.
                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        // Passing the activity theme lets any theme attributes used by the
                        // drawable resolve against this screen's theme.
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        // Decreasing by exactly one keeps trouVide in step with the hole index.
                        // Skipping a value would leave a user hole empty and its trou_m/trou_phone
                        // pair untouched.
                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        // Hole 2 is the first of the three holes handled by incorrectBoule.
                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        // Hole 7 uses incorrectBoule, and so does hole 8 in the next branch.
                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))

                        trouVide = 1
                    }
                    // Last hole. After it is filled the counter reaches 0, which matches no
                    // branch, so later ball touches have no effect.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the blue ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        // The tenth user hole is filled before the counter drops to 0 and before
                        // the check view is shown.
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // The check view is made visible and given its click handler only in this
                        // tenth-hole branch. Within this class, verify() can therefore only be
                        // reached after all ten holes are filled. Each colour block contains the
                        // same code, so whichever colour fills hole 10 attaches the listener once.
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Red ball. It uses the same hole order and the same correctBoule/incorrectBoule pattern
        // as the blue block; only the drawable choix_rouge_user differs.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_rouge))) {
            // user select red ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        // Same incorrectBoule position as hole 2 in the blue block.
                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))

                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the red ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Same end-of-row step as in the blue block: the check view and verify()
                        // become available only once hole 10 is filled.
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Green ball. It uses the same hole order and the same correctBoule/incorrectBoule pattern
        // as the blue block; only the drawable choix_vert_user differs.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_verte))) {
            // user select green ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))

                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the green ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Same end-of-row step as in the blue block: the check view and verify()
                        // become available only once hole 10 is filled.
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Yellow ball. It uses the same hole order and the same correctBoule/incorrectBoule
        // pattern as the blue block; only the drawable choix_jaune_user differs.
        if (v === (findViewById<AppCompatImageView>(R.id.ball_jaune))) {
            // user select yellow ball
            if (event?.action == MotionEvent.ACTION_DOWN) {
                // user put the ball in the empty hole
                when (trouVide){
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 9
                    }
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 8
                    }
                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 7
                    }
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 6
                    }
                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 5
                    }
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 4
                    }
                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 3
                    }
                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                        incorrectBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 2
                    }
                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                        correctBoule(trouM, trouPhone)

                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))

                        trouVide = 1
                    }
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                        correctBoule(trouM, trouPhone)
                        // user fill the hole with the yellow ball
                        val trouUser = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        trouUser.setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // no empty hole left
                        trouVide = 0
                        // user can verify if he is correct or not
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        // Same end-of-row step as in the blue block: the check view and verify()
                        // become available only once hole 10 is filled.
                        check.visibility = View.VISIBLE
                        val checkListener = findViewById<AppCompatImageView>(R.id.check)
                        checkListener.setOnClickListener{
                            verify()
                        }
                    }
                }
            }
        }
        // Returns true for every event passed in, including views that are not one of the four
        // balls and actions other than ACTION_DOWN. All of them are consumed here rather than
        // passed on to the view's own touch handling.
        return true
    }
}
