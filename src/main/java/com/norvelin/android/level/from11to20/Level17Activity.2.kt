package com.norvelin.android.level.from11to20

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

/**
 * Touch listener for the four coloured balls. Each tap fills the next of ten holes in order,
 * trou_user_1 to trou_user_10, with the tapped ball's colour. Progress is held only in trouVide,
 * which counts down from 10 to 0. The hole filled is 11 - trouVide: trouVide 10 fills hole 1, 3
 * fills hole 8, and 1 fills hole 10. The value 0 means all ten holes are filled.
 */
class Level17Activity : AppCompatActivity(), View.OnTouchListener {

    // Déclaration des variables privées
    private var trouVide = 10

    // Handles touch input on the coloured balls, moving the chosen ball's colour into the empty hole
    // and showing the check button when the last hole is filled.
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Vérifier si l'un des éléments des boules a été touché
        if (v == findViewById<AppCompatImageView?>(R.id.ball_bleu) && event != null) {
            // Only the press starts a step. The move and up events of the same gesture fall
            // through, so one tap advances exactly one hole. The event is checked for null before
            // its action is read, and a null event skips every block.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    // trouVide 10 is the first hole. Every branch follows the same pattern. It
                    // passes that position's trou_m and trou_phone views to correctBoule or
                    // incorrectBoule, paints the matching trou_user view, then decrements
                    // trouVide. The decrement comes last so that everything above it still uses
                    // the current position.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        // The choice between correctBoule and incorrectBoule depends only on the
                        // position, never on the ball colour. All four colour blocks make the same
                        // call for a given hole.
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    // Example: trouVide 9 works on hole 2 (trou_m_2, trou_phone_2, trou_user_2)
                    // and leaves trouVide at 8.
                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    // Position 4 (trouVide 7) is one of the two positions that call incorrectBoule
                    // in every colour block.
                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        // incorrectBoule is called here even though the blue drawable is painted
                        // just below, as in the other colour blocks.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    // Position 6 (trouVide 5) is the second of the two positions that call
                    // incorrectBoule. All other positions call correctBoule.
                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Last hole: trouVide 1 maps to hole 10. After this branch trouVide is 0,
                    // which matches no branch, so later ball taps fill no hole and call neither
                    // correctBoule nor incorrectBoule.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        // The check button is made visible here, in the step that fills the tenth
                        // hole.
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            // The click listener is attached in the same step, once all ten holes
                            // have been filled through this path. The v parameter here shadows the
                            // touched view and is not used.
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }
        // The ball checks are separate ifs rather than else-ifs. Each one compares v with its own
        // ball view, looked up again by id on every event. This block repeats the ten-step walk
        // with the red drawable.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_rouge) && event != null) {
            // Only the press advances a hole, as in the blue block.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    // Hole 1 in red. The trou_m and trou_phone views for a position are the same
                    // ones the blue block uses.
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        // Position 4 again calls incorrectBoule, matching the blue, green and
                        // yellow blocks.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        // Position 6 again calls incorrectBoule, matching the other colour blocks.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Tenth hole in red. trouVide becomes 0 here, so this is the last tap that has
                    // any effect.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        // The check button appears whichever colour fills the tenth hole.
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            // verify is reached from the red block the same way as from the blue
                            // block.
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same walk with the green drawable. Which branch runs depends only on trouVide, so
        // colours can be mixed freely from hole to hole.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_verte) && event != null) {
            // Only the press advances a hole.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        // Position 4 calls incorrectBoule in green too.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        // Position 6 calls incorrectBoule in green too.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Tenth hole in green. trouVide becomes 0 and stops further changes.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check);
                        checkButton.visibility = AppCompatImageView.VISIBLE
                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            // verify is reached from the green block the same way as from the
                            // other colours.
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })
                    }
                }
            }
        }

        // Same walk with the yellow drawable. This is the last of the four independent ball
        // checks.
        if (v == findViewById<AppCompatImageView?>(R.id.ball_jaune) && event != null) {
            // Only the press advances a hole.
            if (event.action == MotionEvent.ACTION_DOWN) {
                // je vais gérer les événements en fonction de la position du trou vide
                when (trouVide) {
                    10 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 9
                    }

                    9 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 8
                    }

                    8 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 7
                    }

                    7 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)
                        // Position 4 calls incorrectBoule in yellow too.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 6
                    }

                    6 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 5
                    }

                    5 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)
                        // Position 6 calls incorrectBoule in yellow too.
                        incorrectBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 4
                    }

                    4 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 3
                    }

                    3 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 2
                    }

                    2 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 1
                    }

                    // Tenth hole in yellow. trouVide becomes 0, after which no branch of any
                    // colour block matches.
                    1 -> {
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)
                        correctBoule(trouM,trouPhone)
                        // mettre à jour l'image du trou vide
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user,
                                theme)
                        )
                        // déplacer le trou vide au trou suivant
                        trouVide = 0

                        // apparaitre le bouton vérifier
                        val checkButton = findViewById<AppCompatImageView>(R.id.check)
                        // The check button is shown at the same step as in the other colour
                        // blocks.
                        checkButton.visibility = AppCompatImageView.VISIBLE

                        // écouter le clique du bouton
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object :
                            View.OnClickListener{
                            // verify is reached from the yellow block the same way as from the
                            // other colours.
                            override fun onClick(v: View?) {
                                // appeler la fonction de validation
                                verify()
                            }
                        })

                    }
                }
            }
        }

        // Every event is reported as consumed, whatever the view, the action or a null event, so
        // the rest of each gesture keeps coming to this listener. The listener never calls
        // performClick, which is why the ClickableViewAccessibility lint warning is suppressed on
        // this method.
        return true
    }

}
