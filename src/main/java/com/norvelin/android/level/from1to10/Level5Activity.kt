/*
 * Runs level 5 of a colour-matching game. onCreate picks one of eight ten-hole colour patterns for
 * the hidden row. Each press on one of four coloured balls fills the player's next hole from left
 * to right and also sets the phone's hole at the same position: holes 3, 4 and 7 to 10 copy the
 * hidden colour, while holes 1, 2, 5 and 6 get a random colour. The countdown field trouVide,
 * starting at 10, is the state that onTouch, the cancel handler and enableAll share, and when it
 * reaches 0 the check button appears. Pressing check runs verify, which turns all thirty hole
 * drawables into colour tags, counts the player's and the phone's matches with the hidden row,
 * shows both scores and, when the player wins, stores the UNLOCK6 flag in the default shared
 * preferences. The ball, cancel and check handlers are live only while enableAll has attached
 * them, and both the pause card and verify remove them through disableAll.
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
 * Holds the same key text as the "UNLOCK6" literal that onCreate reads and verify writes. The flag
 * under that key is set to true only when the player beats the phone in verify.
 */
private const val KEY_UNLOCK_6 = "UNLOCK6"

// The correctBoule methods compare a main hole's drawable against the blue, red, green and
// yellow reference drawables and show the matching colour on the corresponding phone hole.
class Level5Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Countdown of empty player holes. It starts at 10, drops by one on each ball press and rises
     * by one on each cancel, so the next hole to fill is 11 - trouVide and the last one filled is
     * 10 - trouVide. For example, at 7 the next press fills hole 4 and a cancel clears hole 3. At
     * 0 ball presses do nothing because onTouch has no branch for it, and at 10 a cancel does
     * nothing for the same reason in the cancel handler.
     */
    private var trouVide = 10
    /**
     * Player matches with the hidden row, counted in verify from 0 up to 10. It starts at 0 and is
     * only ever incremented, never reset in this class, so it holds a single round's score because
     * verify removes the check listener before it counts.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Phone matches with the hidden row, counted the same way. Each of the six copied holes adds
     * one whenever its copy found the hidden colour. Each of the four random holes adds one only
     * when its draw landed on the hidden colour, so after a full row this ends between 6 and 10
     * whenever all six copies matched.
     */
    private var bouleCorrecteP: Int = 0
    val time: Long = 15000 // 15 sec

    /**
     * Colour tokens that verify writes into view tags. Player, hidden and phone holes use
     * different drawables for the same colour, so each is translated into one of these four
     * strings and the rows are then compared by tag equality. Only their being distinct matters:
     * two equal values would make two different colours count as a match.
     */
    private var tagBlue: String = "BLEU"
    private var tagRed: String = "ROUGE"
    private var tagGreen: String = "VERT"
    private var tagYellow: String = "JAUNE"
    /**
     * View ids of the ten hidden holes from left to right, so index i is hole i + 1. onCreate
     * pairs this index with the same index in the chosen pattern array, so both arrays must keep
     * ten entries in the same order.
     */
    private var lien = intArrayOf(//element graphique
        R.id.trou_m_1,
        R.id.trou_m_2,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10
    )

    /**
     * Phone-hole drawables with index 0 blue, 1 red, 2 green and 3 yellow. The correctBoule
     * methods pick by this fixed order. onTouch indexes it with a random value from 0 to 3, so the
     * size of this array and that random range are tied together.
     */
    private var colorPhone = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune
    )

    /**
     * Filled by onCreate with the views found from lien, with slot i holding hidden hole i + 1.
     * The rest of the class looks the hidden holes up again by id instead of going through this
     * array.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Level-6 unlock flag. onCreate loads it from preferences, and it stays false on a first run
     * where the key is absent. Only verify's win branch sets it to true and writes it back.
     */
    var unlock = false

    /**
     * Hidden pattern 0: holes 1 to 3 blue, 4 to 7 green and 8 to 10 yellow. Every pattern keeps
     * this 3-4-3 block shape with three different colours, leaving one of the four ball colours
     * out of the row. onCreate reads entry i for hidden hole i + 1.
     */
    internal var variante0Boule = intArrayOf(//element graphique
        R.drawable.trou_m_bleu,  // 1
        R.drawable.trou_m_bleu,  // 2
        R.drawable.trou_m_bleu,  // 3
        R.drawable.trou_m_vert, // 4
        R.drawable.trou_m_vert,  // 5
        R.drawable.trou_m_vert, // 6
        R.drawable.trou_m_vert,  // 7
        R.drawable.trou_m_jaune, // 8
        R.drawable.trou_m_jaune, // 9
        R.drawable.trou_m_jaune  // 10
    )


    /**
     * Pattern 1: yellow, then blue, then green in the same 3-4-3 blocks. Red is absent, so a red
     * press never raises the player's score in this round.
     */
    internal var variante1Boule = intArrayOf(//element graphique
        R.drawable.trou_m_jaune,  // 1
        R.drawable.trou_m_jaune,  // 2
        R.drawable.trou_m_jaune,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_vert, // 8
        R.drawable.trou_m_vert, // 9
        R.drawable.trou_m_vert  // 10
    )
    /**
     * Pattern 2: green for holes 1 to 3, yellow for 4 to 7 and blue for 8 to 10, again with no red
     * hole.
     */
    internal var variante2Boule = intArrayOf(//element graphique
        R.drawable.trou_m_vert,  // 1
        R.drawable.trou_m_vert,  // 2
        R.drawable.trou_m_vert,  // 3
        R.drawable.trou_m_jaune, // 4
        R.drawable.trou_m_jaune,  // 5
        R.drawable.trou_m_jaune, // 6
        R.drawable.trou_m_jaune,  // 7
        R.drawable.trou_m_bleu, // 8
        R.drawable.trou_m_bleu, // 9
        R.drawable.trou_m_bleu  // 10
    )
    /**
     * Pattern 3: red for holes 1 to 3, blue for 4 to 7 and yellow for 8 to 10, with no green. With
     * this pattern the phone copies red at hole 3, blue at holes 4 and 7, and yellow at holes 8 to
     * 10.
     */
    internal var variante3Boule = intArrayOf(//element graphique
        R.drawable.trou_m_rouge,  // 1
        R.drawable.trou_m_rouge,  // 2
        R.drawable.trou_m_rouge,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_jaune, // 8
        R.drawable.trou_m_jaune, // 9
        R.drawable.trou_m_jaune  // 10
    )
    /**
     * Pattern 4: green for holes 1 to 3, blue for 4 to 7 and red for 8 to 10, with no yellow.
     */
    internal var variante4Boule = intArrayOf(//element graphique
        R.drawable.trou_m_vert,  // 1
        R.drawable.trou_m_vert,  // 2
        R.drawable.trou_m_vert,  // 3
        R.drawable.trou_m_bleu, // 4
        R.drawable.trou_m_bleu,  // 5
        R.drawable.trou_m_bleu, // 6
        R.drawable.trou_m_bleu,  // 7
        R.drawable.trou_m_rouge, // 8
        R.drawable.trou_m_rouge, // 9
        R.drawable.trou_m_rouge  // 10
    )
    /**
     * Pattern 5: red for holes 1 to 3, yellow for 4 to 7 and blue for 8 to 10, with no green.
     */
    internal var variante5Boule = intArrayOf(//element graphique
        R.drawable.trou_m_rouge,  // 1
        R.drawable.trou_m_rouge,  // 2
        R.drawable.trou_m_rouge,  // 3
        R.drawable.trou_m_jaune, // 4
        R.drawable.trou_m_jaune,  // 5
        R.drawable.trou_m_jaune, // 6
        R.drawable.trou_m_jaune,  // 7
        R.drawable.trou_m_bleu, // 8
        R.drawable.trou_m_bleu, // 9
        R.drawable.trou_m_bleu  // 10
    )
    /**
     * Pattern 6: blue for holes 1 to 3, green for 4 to 7 and red for 8 to 10, with no yellow.
     */
    internal var variante6Boule = intArrayOf(//element graphique
        R.drawable.trou_m_bleu,  // 1
        R.drawable.trou_m_bleu,  // 2
        R.drawable.trou_m_bleu,  // 3
        R.drawable.trou_m_vert, // 4
        R.drawable.trou_m_vert,  // 5
        R.drawable.trou_m_vert, // 6
        R.drawable.trou_m_vert,  // 7
        R.drawable.trou_m_rouge, // 8
        R.drawable.trou_m_rouge, // 9
        R.drawable.trou_m_rouge  // 10
    )
    /**
     * Pattern 7: yellow for holes 1 to 3, red for 4 to 7 and green for 8 to 10. This is the only
     * pattern without blue.
     */
    internal var variante7Boule = intArrayOf(//element graphique
        R.drawable.trou_m_jaune,  // 1
        R.drawable.trou_m_jaune,  // 2
        R.drawable.trou_m_jaune,  // 3
        R.drawable.trou_m_rouge, // 4
        R.drawable.trou_m_rouge,  // 5
        R.drawable.trou_m_rouge, // 6
        R.drawable.trou_m_rouge,  // 7
        R.drawable.trou_m_vert, // 8
        R.drawable.trou_m_vert, // 9
        R.drawable.trou_m_vert  // 10
    )


    // Copies the colour of hole 3 onto phone hole 3
    private fun correctBoule3() {
        // Matching uses Drawable.constantState. A reference drawable freshly loaded from the same
        // resource normally shares its constant state with the one on the view, so equality here
        // means the same resource, not the same object. The chain tests blue, red, green and
        // yellow in that order and stops at the first hit. If the hidden hole shows none of the
        // four, the phone hole keeps whatever it showed before.
        if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {//bleu

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[0]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {//rouge

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[1]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {//vert

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[2]
                )
            )

        } else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {//jaune

            (findViewById(R.id.trou_phone_3) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[3]
                )
            )

        }

    }

    // Copies the colour of hole 4 onto phone hole 4
    private fun correctBoule4() {
        // Same four-step chain as correctBoule3, applied to hole 4. onTouch calls it when trouVide
        // is 7, which is the press that fills player hole 4.
        if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {//bleu

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[0]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState
        ) {//rouge

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[1]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState
        ) {//vert

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[2]
                )
            )

        } else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState
        ) {//jaune

            (findViewById(R.id.trou_phone_4) as AppCompatImageView).setImageDrawable(
                this.getDrawable(
                    colorPhone[3]
                )
            )

        }

    }


    /**
     * Copies hidden hole 7's colour onto phone hole 7 through the same blue, red, green, yellow
     * chain. onTouch calls it when trouVide is 4. Here getDrawable resolves against the activity's
     * own theme, just as resources.getDrawable(id, theme) does in the longer-form methods.
     */
    private fun correctBoule7() {
        // Each test looks the hidden view up again and loads a new reference drawable, and only
        // the first branch that matches runs.
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // colorPhone[0] is the blue phone drawable, so hidden blue and phone blue share index
            // 0. verify later maps both of them to tagBlue.
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * onTouch calls this when trouVide is 3, the press that fills player hole 8. In every pattern,
     * hidden hole 8 starts the last block of three, so holes 8 to 10 share one colour.
     */
    private fun correctBoule8() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * onTouch calls this when trouVide is 2, the press that fills player hole 9. Holes 8, 9 and 10
     * hide the same colour in every pattern, so this copies the same colour that correctBoule8
     * copied.
     */
    private fun correctBoule9() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * onTouch calls this when trouVide is 1, the last press of the row, right before the check
     * button is shown and wired to verify.
     */
    private fun correctBoule10() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }


    // Chaque appui sur une boule remplit le prochain trou du joueur ; le dernier affiche le bouton check
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // Each ball block compares v with the view found by that ball's id. The four blocks are
        // separate ifs, but a view can equal at most one ball, so one event runs at most one
        // block. The blocks differ only in the choix drawable they put into the player's hole.
        // Blue appears in every pattern except pattern 7.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // Random phone-colour index from 0 to 3. Math.random() stays below 1, so for example
            // 0.8 * 4 = 3.2 truncates to 3, which is yellow. It is drawn on every event this ball
            // receives, but it is used only on ACTION_DOWN and only in the branches for holes 1,
            // 2, 5 and 6.
            val rand = (Math.random() * 4).toInt()
            // Acting only on ACTION_DOWN means one finger press fills one hole. The MOVE and UP
            // events of the same gesture also reach this listener, but they fall through without
            // changing anything.
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // trouVide picks the hole: a value k fills player hole 11 - k and the phone hole
                // at the same position, then stores k - 1. A value of 0 matches no branch, so once
                // the tenth hole is filled, further presses change nothing until a cancel raises
                // the count.
                when (trouVide) {
                    // Last empty hole, number 10. The phone copies hidden hole 10, the player hole
                    // is filled, and the count reaches 0, which is the only state in which the
                    // check button is shown.
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 0
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        // The check listener is attached here as well as in enableAll, so
                        // finishing the row makes verify reachable without needing a pause and
                        // resume.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
                    }

                    // trouVide 2 fills hole 9, and the phone copies hidden hole 9 through
                    // correctBoule9.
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

                    // trouVide 4 fills hole 7, the last hole of the four-hole middle block, and
                    // the phone copies it.
                    4 -> {
                        correctBoule7()
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 3
                    }

                    // trouVide 5 fills hole 6, which is a random phone hole. The phone gets
                    // colorPhone[rand] instead of a copy, so it matches the hidden colour only
                    // when the draw lands on it, which happens with one chance in four.
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_6).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 4
                    }

                    // trouVide 6 fills hole 5, the other random phone hole in the middle block.
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_5).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 5
                    }

                    // Holes 4 and 3 call correctBoule4 and correctBoule3, as in the red, green and
                    // yellow blocks.
                    7 -> {
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        // After holes 3 and 4, the phone holds copies at both ends of the boundary
                        // between the first and middle blocks.
                        trouVide = 6
                    }

                    8 -> {
                        correctBoule3()
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 7
                    }

                    // trouVide 9 fills hole 2, which is a random phone hole.
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_phone_2).setImageDrawable(
                            getDrawable(colorPhone[rand])
                        )
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_bleu_user, theme)
                        )
                        trouVide = 8
                    }

                    // First press of a round: trouVide 10 fills hole 1 and gives the phone a
                    // random colour. For example, rand 1 gives the red phone drawable, whatever
                    // colour hole 1 hides.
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
        // Red ball: same countdown and same phone handling as the other blocks.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // A new random draw for this ball, independent of the draws made in the other blocks.
            val rand = (Math.random() * 4).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Same hole order as the blue block. Red is absent from patterns 0, 1 and 2, so in
                // those rounds a red press never raises the player's score.
                when (trouVide) {
                    1 -> {
                        correctBoule10()
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 0
                        val view = findViewById<AppCompatImageView>(R.id.check)
                        view.visibility = View.VISIBLE
                        // Same check wiring as in the blue block, so whichever ball fills the
                        // tenth hole, verify becomes reachable.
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
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_rouge_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        correctBoule3()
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
        // Green press. Green is absent from patterns 3 and 5, and those are the only two patterns
        // without it.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            val rand = (Math.random() * 4).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Same countdown as the other blocks: only the player drawable, choix_vert_user,
                // differs.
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
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_vert_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        correctBoule3()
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
        // Yellow press. Yellow is absent from patterns 4 and 6.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            // Couleur phone
            val rand = (Math.random() * 4).toInt()
            if (event != null && event.action == MotionEvent.ACTION_DOWN) {
                // Same countdown as the other blocks, using the choix_jaune_user drawable.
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
                        correctBoule4()
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.choix_jaune_user, theme)
                        )
                        trouVide = 6
                    }

                    8 -> {
                        correctBoule3()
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
        // Returning true consumes every event for the ball views, so their own touch handling, and
        // any click listener set on them, does not run.
        return true
    }

    /**
     * Default shared preferences, assigned in onCreate before any view listener can fire, so
     * verify can use the field without a check.
     */
    private lateinit var sharedPref: SharedPreferences

    /**
     * Interstitial ad, created and given its first load in onCreate with the ad unit id taken from
     * a string resource.
     */
    lateinit var mInterstitialAd: InterstitialAd


    /**
     * Sets up one round. It loads the layout, starts the ad load, reads the unlock flag, wires the
     * menu cards and the next button, and then fills the hidden row from one randomly chosen
     * pattern. Ball and cancel listeners are not attached here, because this class attaches them
     * only in enableAll.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById in this class, because all of them look up views in
        // this layout by id.
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        // loadAd returns at once, and the ad arrives later, so onCreate carries on without waiting
        // for it.
        mInterstitialAd.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the flag with the current field value, false on a new instance, as the default, so
        // a missing key leaves unlock false.
        unlock = sharedPref.getBoolean("UNLOCK6", unlock)

        // Both animations are passed only to the play listener. verify loads its own copy of
        // left_to_right for the cover.
        val leftToRight = AnimationUtils.loadAnimation(
            this,
            R.anim.left_to_right
        )
        val rightToLeft = AnimationUtils.loadAnimation(
            this,
            R.anim.right_to_left
        )

        val level = findViewById<AppCompatTextView>(R.id.level_n)
        // Labels the shared activity_game layout with this level's title.
        level.text = getString(R.string.level_5)

        // Opening level selection starts that screen and finishes this one, so Back does not
        // return to the unfinished round.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Restart relaunches this activity with the intent that launched it and finishes the
        // current instance. The new instance runs onCreate again, with a fresh random pattern, a
        // full countdown and zero scores.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val intent = intent
            startActivity(intent)
            finish()
        }

        // Home only finishes this activity, returning to whatever screen lies below it in the back
        // stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        // The play card's behaviour lives in Level5PlayListener, which receives this activity and
        // both animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level5PlayListener(this, leftToRight, rightToLeft))

        // Pause swaps the pause card for the resume card and removes every ball, cancel and check
        // listener, freezing the row as it stands. trouVide is left as it is, so resuming carries
        // on at the same hole.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }

        // Resume swaps the cards back and re-attaches the handlers through enableAll, which
        // restores check only when the row is full.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }

        // The next-level button stays hidden until verify reports a win, but its listener is
        // attached here at the start.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level5NextListener(this))

        // Math.random() is in [0, 1), so this gives 0 to 7. For example, 0.99 * 8 = 7.92, which
        // truncates to 7.
        val random = (Math.random() * 8).toInt()

        // For each of the ten hidden holes, this stores the view and sets its drawable from the
        // chosen pattern at the same index. For example, random 5 gives holes 1 to 3 red, 4 to 7
        // yellow and 8 to 10 blue.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])

            // The pattern is picked once before the loop, so all ten holes come from the same
            // pattern.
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

    /**
     * Removes the touch listeners from all four balls and the click listeners from cancel and
     * check. It leaves visibility unchanged, so the views stay on screen but ignore input. The
     * pause card calls it, and verify calls it at its start.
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
     * Attaches this activity as the touch listener of all four balls and sets the cancel handler,
     * so no hole can be filled until this has run. Resuming after a pause calls it again to undo
     * disableAll.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // Check is wired only when all ten holes are filled, so resuming partway through a row
        // does not let verify run on a partial row.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        // Cancel empties the most recently filled hole, from hole 10 back to hole 1
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Each cancel resets player hole 10 - trouVide to the empty drawable and raises the
            // count by one. For example, at 6 it clears hole 4, and the next press refills hole 4.
            // Phone holes are not cleared, but refilling a hole sets its phone hole again, so a
            // random phone hole may get a new colour. At 10 nothing is filled and no branch runs.
            when (trouVide) {
                // Undoing the tenth hole hides check again. Its listener remains, but a view set
                // to GONE takes no clicks, so verify stays out of reach until the row is full
                // again.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }

    }

    /**
     * Assigned only in verify's win branch, right before it is used.
     */
    private lateinit var editor : SharedPreferences.Editor

    // Fin de la déclaration des variables

    private fun verify() {

        // Animation du couvercle
        val leftToRightAnim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Tout désactiver
        disableAll()
        // Listeners are already removed at this point, so no ball, cancel or second check can
        // change the rows or re-enter verify while it reads them. The cover view is started on the
        // left_to_right animation and set to GONE in the same pass.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(leftToRightAnim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both pause and resume are hidden, so enableAll cannot be reached through the resume card
        // once scoring has begun.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Pour chaque trou, on attribut une couleur
        if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            // Tagging pass: at each position from 1 to 10, the player, hidden and phone holes are
            // each matched against their own family of four drawables and given the shared colour
            // token. The first match in each chain wins. A view whose drawable matches none of the
            // four keeps the tag it had before.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        // Hidden holes use the trou_m drawables, so they need their own chain to reach the same
        // tokens as the player's choix drawables.
        if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        // Phone holes use the trou_phone drawables. Blue maps to tagBlue here, just as
        // colorPhone[0] stood for blue when onTouch set the hole.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        // Position 2, with the same three chains for player, hidden and phone.
        if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        // Phone hole 2 was filled from a random draw, so its token is whatever colour that draw
        // gave.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        // Phone hole 3 was copied from hidden hole 3 by correctBoule3, so the two get the same
        // token and the position scores for the phone.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        // Phone hole 4 was also copied, through correctBoule4, so it scores for the phone the same
        // way.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        // Phone hole 5 is random and scores only if its draw matched the hidden colour.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        // Phone hole 6 is the last random phone hole.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        // Phone holes 7 to 10 were copied by correctBoule7 to correctBoule10, so each of them
        // scores for the phone.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        // Position 8 is the start of the last block, which has one colour in every pattern.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }
        if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        // The last phone hole was copied by correctBoule10 just before check appeared.
        if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }

// On stocke sous forme de variable si deux trous sont identiques
        val isFirstUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each pair compares one row's tag with the hidden tag at the same position. The ==
        // operator in Kotlin calls equals and accepts null on either side, so equal tokens match
        // by their text.
        val isFirstPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val isSecondUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val isSecondPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val isThirdUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val isThirdPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val isFourthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val isFourthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val isFifthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val isFifthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val isSixthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val isSixthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val isSeventhUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val isSeventhPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val isEighthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val isEighthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val isNinthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val isNinthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val isTenthUCorrect = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val isTenthPCorrect = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // On compare et on incrémente
        if (isFirstUCorrect){
            // Counting: each true pair adds one to its row's counter, so U and P each finish
            // between 0 and 10.
            bouleCorrecteU++
        }
        // Worked case: with pattern 3, the phone copies six holes, then draws red at hole 1 (a
        // match), blue at hole 2 (no match, since hole 2 is red), green at hole 5 (no match, since
        // hole 5 is blue) and blue at hole 6 (a match). That gives P = 8.
        if (isFirstPCorrect){
            bouleCorrecteP++
        }
        if (isSecondUCorrect){
            bouleCorrecteU++
        }
        if (isSecondPCorrect){
            bouleCorrecteP++
        }
        if (isThirdUCorrect){
            bouleCorrecteU++
        }
        if (isThirdPCorrect){
            bouleCorrecteP++
        }
        if (isFourthUCorrect){
            bouleCorrecteU++
        }
        if (isFourthPCorrect){
            bouleCorrecteP++
        }
        if (isFifthUCorrect){
            bouleCorrecteU++
        }
        if (isFifthPCorrect){
            bouleCorrecteP++
        }
        if (isSixthUCorrect){
            bouleCorrecteU++
        }
        if (isSixthPCorrect){
            bouleCorrecteP++
        }
        if (isSeventhUCorrect){
            bouleCorrecteU++
        }
        if (isSeventhPCorrect){
            bouleCorrecteP++
        }
        if (isEighthUCorrect){
            bouleCorrecteU++
        }
        if (isEighthPCorrect){
            bouleCorrecteP++
        }
        if (isNinthUCorrect){
            bouleCorrecteU++
        }
        if (isNinthPCorrect){
            bouleCorrecteP++
        }
        if (isTenthUCorrect){
            bouleCorrecteU++
        }
        if (isTenthPCorrect){
            bouleCorrecteP++
        }


        // On affiche les scores
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views are shown, and the assignments below append to the text each view
        // already holds.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends a space, the count and " / 10" to the existing label. For example, a label
        // reading L becomes L 7 / 10.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user)
                .text
                .toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone)
                .text
                .toString() + " " + bouleCorrecteP + " / 10"

// On déclare à l'utilisateur le résultat de la partie
        if (bouleCorrecteU > bouleCorrecteP){
            // The player wins only with strictly more matches than the phone. For example, U 9
            // against P 8 wins, while 8 against 8 takes the draw branch.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // This is the only place next_level is made visible, so its listener can be reached
            // only after a win.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            editor = sharedPref.edit()
            // Writes the flag under the same key onCreate reads. apply updates the in-memory
            // preferences at once and writes to storage in the background.
            editor.putBoolean("UNLOCK6", unlock)
            editor.apply()
        }else if (bouleCorrecteP == bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }else{
            // The lose branch covers every case where the phone has more matches.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }

    }

    /**
     * Each time the window gains focus, the system bars are hidden again. On every focus change,
     * gained or lost, a new click listener is also set on table, replacing the previous one.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // With SYSTEM_UI_FLAG_IMMERSIVE, a swipe from the screen edge brings the bars back and
        // clears the hide flags. A tap on table hides them again without waiting for a focus
        // change.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                hideSystemUI()
            }
        })
    }

    // Permet de camoufler la barrre d'états
    private fun hideSystemUI() {

        val decorView = window.decorView
        // The three LAYOUT flags lay the content out as if the bars were already hidden, so the
        // content does not jump when they appear or vanish. HIDE_NAVIGATION and FULLSCREEN hide
        // the bars themselves.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
