/*
 * Runs level 25 of a colour-matching game: the player and a simulated phone each fill ten holes,
 * and both are scored against a model row. onCreate picks one of eight model rows at random, wires
 * the menu cards and starts loading an interstitial ad. enableAll attaches the ball touch and
 * cancel listeners. Each ball touch fills the next user hole and colours the phone hole at the
 * same position through correctBoule or incorrectBoule. trouVide counts the empty holes. When the
 * row is full, the check button runs verify, which tags holes by colour, counts matches, shows
 * scores and stores the level-26 unlock on a win.
 */
package com.norvelin.android.level.from21to30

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
 * Holds the same string that onCreate reads and verify writes as a literal preference key. Both
 * sides must name one key, or a stored win would not be found when the flag is loaded.
 */
private const val KEY_UNLOCK_26 = "UNLOCK26"

// Activity for level 25. It holds the level's state, the colour and resource tables for the tiles,
// the tile variant arrays, and helpers that pick the phone colour matching a tile.
class Level25Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Whether level 26 is unlocked. onCreate loads it from the default shared preferences, with
     * its own starting value of false as the default. verify sets it to true and writes it back on
     * a win, and nothing in this class sets it to false again.
     */
    var unlock = false
    val time = 15000L
    /**
     * Count of user holes whose colour tag equals the model tag at the same position, built up by
     * verify in steps of one. It starts at 0 and is never reset in this class, so a fresh count
     * depends on the fresh activity instance that the restart card launches.
     */
    private var bouleCorrecteU : Int = 0
    /**
     * Count of phone holes that match the model, built the same way as bouleCorrecteU. The random
     * rule in onTouch makes exactly one of holes 5 to 10 wrong and holes 1 to 4 always right, so
     * after a full row this reaches 9.
     */
    private var bouleCorrecteP : Int = 0

    /**
     * Number of user holes still empty, counting down from 10. The hole filled by the next touch
     * is 11 - trouVide: with 10 empty, a touch fills hole 1 and leaves 9; with 1 empty, it fills
     * hole 10 and leaves 0. Cancel raises it again one step at a time. A value of 0 is what makes
     * enableAll restore the check listener.
     */
    private var trouVide = 10

    /**
     * verify writes these colour labels into each hole's View.tag. Matching compares the strings,
     * not the drawables, so user, model and phone holes of one colour get the same label even
     * though each row shows its own drawable.
     */
    private var tagBlue = "BLEU"
    private var tagRed = "ROUGE"
    private var tagGreen = "VERT"
    private var tagYellow = "JAUNE"

    /**
     * Math.random() is in [0, 1), so this is 1..60. For example, 0.999 * 60 = 59.94 truncates to
     * 59, plus 1 gives 60.
     */
    private var randomDecision = (Math.random() * 60).toInt() + 1

    /**
     * Ids of the ten model holes, in order from trou_m_1 to trou_m_10. onCreate pairs entry i here
     * with entry i of the chosen variant array, so index 0 is hole 1 and index 9 is hole 10.
     */
    private var lien : IntArray = intArrayOf(
        R.id.trou_m_1,
        R.id.trou_m_2,
        R.id.trou_m_3,
        R.id.trou_m_4,
        R.id.trou_m_5,
        R.id.trou_m_6,
        R.id.trou_m_7,
        R.id.trou_m_8,
        R.id.trou_m_9,
        R.id.trou_m_10)

    /**
     * Phone hole drawables in the order blue, red, green, yellow, indices 0 to 3. correctBoule
     * uses the index of the tile's colour, and incorrectBoule uses the next index round, wrapping
     * from 3 back to 0.
     */
    private var colorPhone : IntArray = intArrayOf(
        R.drawable.trou_phone_bleu,
        R.drawable.trou_phone_rouge,
        R.drawable.trou_phone_vert,
        R.drawable.trou_phone_jaune)

    /**
     * Receives the ten model hole views in onCreate. Its size must equal the length of lien and of
     * every variant array, because the filling loop indexes all three with the same i; a shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    private var imageViews = arrayOfNulls<AppCompatImageView?>(10)

    /**
     * Interstitial ad, created and given a load request in onCreate. As lateinit, any read before
     * onCreate assigns it throws UninitializedPropertyAccessException. Being internal, it can be
     * reached from other classes in the same module.
     */
    internal lateinit var mInterstitialAd : InterstitialAd


    // Shows the phone hole in the same colour as the tile.
    private fun correctBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // Finds the tile colour by comparing the Drawable's constantState with that of a freshly
        // loaded copy of each trou_m_ resource. Drawables loaded from one resource share that
        // state even though the Drawable objects differ, so a direct object comparison would never
        // match. If the tile shows none of the four drawables, no branch runs and the phone hole
        // keeps its current image.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // A blue tile gives colorPhone[0], the blue phone hole; red gives index 1, green 2 and
            // yellow 3, matching the order in which colorPhone is declared.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }

    }

    // Shows the phone hole in the next colour after the tile's, so it does not match.
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {

        // Uses the same colour test as correctBoule, but each branch takes the next colorPhone
        // entry. The phone hole therefore always differs from the tile: blue gives red, red gives
        // green and green gives yellow.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            // Yellow is the last colorPhone entry, so this branch wraps to index 0 and the phone
            // shows blue. The four colours form a cycle, so incorrectBoule never picks the tile's
            // own colour.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }

    }

    /**
     * Eight candidate model rows, of which onCreate copies one into the ten trou_m_ holes. Each
     * row holds exactly ten entries, one per hole in order, and uses only the four trou_m_ colours
     * that correctBoule, incorrectBoule and verify recognise. Any other drawable would leave that
     * hole untagged in verify and give the phone no colour there.
     */
    internal var variante0Boule =  intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)

    /**
     * Row chosen when r is 1. It starts blue, yellow, red, green, so the player's first four
     * touches must be those colours, in that order, to score on holes 1 to 4.
     */
    internal var variante1Boule =  intArrayOf(R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,
        R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_bleu)

    /**
     * Row chosen when r is 2. Its holes 8 and 9 are both green, so the same ball twice in a row
     * scores twice there.
     */
    internal var variante2Boule =  intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,
        R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_vert,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)

    internal var variante3Boule =  intArrayOf(R.drawable.trou_m_jaune,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_rouge,
        R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)

    internal var variante4Boule =  intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,
        R.drawable.trou_m_jaune,R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_bleu)

    internal var variante5Boule =  intArrayOf(R.drawable.trou_m_vert,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,R.drawable.trou_m_bleu,
        R.drawable.trou_m_rouge,R.drawable.trou_m_rouge,R.drawable.trou_m_bleu)

    internal var variante6Boule =  intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_jaune,R.drawable.trou_m_vert,
        R.drawable.trou_m_bleu,R.drawable.trou_m_rouge,R.drawable.trou_m_rouge)

    /**
     * Row chosen when r is 7, the largest value that Math.random() * 8 can truncate to. A ninth
     * row would also need a ninth branch in onCreate and a wider random range there.
     */
    internal var variante7Boule =  intArrayOf(R.drawable.trou_m_rouge,R.drawable.trou_m_bleu,R.drawable.trou_m_jaune,
        R.drawable.trou_m_vert,R.drawable.trou_m_rouge,R.drawable.trou_m_vert,R.drawable.trou_m_jaune,
        R.drawable.trou_m_bleu,R.drawable.trou_m_bleu,R.drawable.trou_m_vert)


    // Each touched ball fills the next empty hole with its colour; once the last hole is filled the check button appears
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            //click
            if (v == findViewById<AppCompatImageView>(R.id.ball_bleu) && event?.action == MotionEvent.ACTION_DOWN) {

                // Only the branch for the current count runs. With trouVide at 0 every hole is
                // full and no branch matches, so further ball touches change nothing until cancel
                // empties a hole. Cases run from 1, which fills hole 10, up to 10, which fills
                // hole 1. Each case fills hole 11 - trouVide and then lowers the count by one.
                when(trouVide) {

                    // Last empty hole. Filling hole 10 completes the row, so besides colouring the
                    // hole this branch shows the check button and gives it the listener that runs
                    // verify.
                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            // The phone hole takes the colour after the tile's, so verify counts
                            // this position as a miss for the phone.
                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            // Outside the range: the phone hole copies the tile's colour, so
                            // verify counts it as a phone match.
                            correctBoule(trouM, trouPhone)

                        }

                        // The user hole gets the blue choice drawable. verify later reads this
                        // exact resource back through constantState to tag the hole blue, so the
                        // drawable set here must stay in step with the one verify compares
                        // against.
                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))

                        // Zero marks the row as full. From now on no case of this when matches,
                        // and enableAll knows to restore the check listener after a pause.
                        trouVide = 0

                        // The check button is shown only when the row is full, so verify follows
                        // ten filled holes. Cancelling hole 10 sets the button back to GONE.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            // Runs the scoring pass. Each completion of the row sets a new
                            // listener that replaces any earlier one, so a row completed,
                            // cancelled and completed again still has a single listener.
                            override fun onClick(v: View?) {

                                verify()

                            }

                        })
                    }

                    // Fills hole 9 and leaves one hole empty. The phone's colour here is wrong
                    // only when randomDecision falls in 41..50, for example 44.
                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 1

                    }

                    // Fills hole 8. The phone errs here only for randomDecision 31..40, for
                    // example 37 as traced above.
                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 2

                    }

                    // Fills hole 7. The phone errs here only for randomDecision 21..30, for
                    // example 25.
                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 3

                    }

                    // Fills hole 6. The phone errs here only for randomDecision 11..20, for
                    // example 12.
                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 4

                    }

                    // Fills hole 5, the lowest hole whose phone colour can be wrong, which happens
                    // for randomDecision 1..10.
                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 5

                    }

                    // Holes 1 to 4 (cases 10 down to 7) have no random test. correctBoule always
                    // runs here, so the phone always matches the model on these four positions.
                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 8

                    }

                    // First touch on a fresh row, since trouVide starts at 10. It fills hole 1 and
                    // leaves nine holes empty.
                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_bleu_user, getTheme()))
                        trouVide = 9

                    }

                }

            }

            // Red ball: the same ten cases as the blue branch, differing only in choix_rouge_user
            // for the user hole. These are separate ifs rather than else-ifs, but v is a single
            // view, so at most one ball test is true for an event. A null event makes
            // event?.action null, so every test is false and nothing changes.
            if (v == findViewById<AppCompatImageView>(R.id.ball_rouge) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    // The phone logic is the same as in the blue branch. The ball the player picks
                    // has no effect on what the phone shows, which depends only on the tile and
                    // randomDecision.
                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        // verify maps this red choice drawable to tagRed.
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_rouge_user, getTheme()))
                        trouVide = 9

                    }

                }
            }

            // Green ball, taken from the view with id ball_verte. The user hole gets
            // choix_vert_user, which verify maps to tagGreen; everything else repeats the blue
            // branch.
            if (v == findViewById<AppCompatImageView>(R.id.ball_verte) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_vert_user, getTheme()))
                        trouVide = 9

                    }

                }
            }

            // Yellow ball; the user hole gets choix_jaune_user, which verify maps to tagYellow.
            // Apart from that drawable, the ten cases repeat the blue branch step for step, so a
            // change to the fill order, the random ranges or the check wiring has to be made in
            // all four ball branches.
            if (v == findViewById<AppCompatImageView>(R.id.ball_jaune) && event?.action == MotionEvent.ACTION_DOWN) {
                when(trouVide) {

                    1-> {
                        //remplacement du trou
                        if (randomDecision in 51..60) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_10)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_10)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_10)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))

                        trouVide = 0

                        findViewById<AppCompatImageView>(R.id.check).visibility = View.VISIBLE

                        //check
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(object : View.OnClickListener {

                            override fun onClick(v: View?) {

                                verify()

                            }

                        })

                    }

                    2-> {
                        //remplacement du trou
                        if (randomDecision in 41..50) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_9)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_9)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_9)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 1

                    }

                    3-> {

                        //remplacement du trou
                        if (randomDecision in 31..40) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_8)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_8)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_8)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 2

                    }

                    4-> {

                        //remplacement du trou
                        if (randomDecision in 21..30) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_7)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_7)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_7)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 3

                    }

                    5-> {

                        //remplacement du trou
                        if (randomDecision in 11..20) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_6)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_6)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_6)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 4

                    }

                    6-> {

                        //remplacement du trou
                        if (randomDecision in 1..10) {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            incorrectBoule(trouM, trouPhone)

                        } else {

                            val trouM = findViewById<AppCompatImageView>(R.id.trou_m_5)
                            val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_5)

                            correctBoule(trouM, trouPhone)

                        }

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_5)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 5

                    }

                    7-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_4)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_4)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_4)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 6

                    }

                    8-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_3)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_3)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_3)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 7

                    }

                    9-> {

                        //remplacement du trou
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_2)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_2)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_2)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 8

                    }

                    10-> {

                        //remplacement du trou
                        //toujours la bonne réponse
                        val trouM = findViewById<AppCompatImageView>(R.id.trou_m_1)
                        val trouPhone = findViewById<AppCompatImageView>(R.id.trou_phone_1)

                        correctBoule(trouM, trouPhone)

                        val ball = findViewById<AppCompatImageView>(R.id.trou_user_1)
                        ball.setImageDrawable(getResources().getDrawable(R.drawable.choix_jaune_user, getTheme()))
                        trouVide = 9

                    }

                }
            }
        // Returns true for every event, whether or not a ball matched, which marks it consumed.
        // The ball view's own touch handling, such as click detection, does not run for it.
        return true
    }

    /**
     * Default shared preferences of the app, assigned in onCreate before any read. verify writes
     * the unlock flag through it.
     */
    private lateinit var sharedPref: SharedPreferences


    /**
     * Sets up the board: starts the ad load, reads the unlock flag, wires the menu cards and fills
     * the model row. This method does not attach the ball touch and cancel listeners; enableAll
     * does, and the resume card reaches it here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        mInterstitialAd = InterstitialAd(this)
        // The ad unit id comes from a string resource, so it can change without touching this
        // code.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // loadAd starts an asynchronous request, so the ad is not ready when onCreate returns;
        // code that shows it has to allow for a load still in progress.
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        val context = this

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the flag stored under UNLOCK26. The current value of unlock, false on a new
        // instance, is the default when the key has never been written.
        unlock = sharedPref.getBoolean("UNLOCK26", unlock)

        // A left-to-right and a right-to-left animation, passed to the play card's listener.
        val anim1 = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val anim2 = AnimationUtils.loadAnimation(context, R.anim.right_to_left)

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        // The heading text comes from the level_25 string resource.
        levelN.text = getString(R.string.level_25)

        // Opens level selection and finishes this activity, so going back from there does not
        // return to this level.
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            startActivity(intent)
            finish()
        }

        // Restarts by launching this activity's own intent and finishing the current instance. The
        // new instance runs onCreate again, so the model row, randomDecision, both scores and
        // trouVide all start fresh.
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            val intent = intent
            startActivity(intent)
            finish()
        }

        // Closes the level, returning to the activity below it in the back stack.
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }

        // The play card's behaviour lives in Level25PlayClickListener, which receives this
        // activity and both animations.
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(Level25PlayClickListener(this, anim1, anim2))

        // Pause swaps the pause card for the resume card and calls disableAll, which strips the
        // ball, cancel and check listeners and freezes the board in its current state.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE

            disableAll()
        }

        // Resume reverses the pause: it swaps the cards back and calls enableAll. That reattaches
        // the ball and cancel listeners and, when the row is full, the check listener.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE

            enableAll()
        }

        // Next level button. In this class only verify makes it visible, and only on a win.
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(Level25NextClickListener(this))

        // Pick one of the ball colour variants at random
        val r = (Math.random() * 8 + 0).toInt()

        // r comes from Math.random(), in [0, 1), times 8 and truncated, so it is 0 to 7. For
        // example, 0.61 * 8 = 4.88 gives 4 and selects variante4Boule. For each i the loop finds
        // the model hole view through lien and sets the chosen row's drawable at the same index.
        // The safe call skips a hole whose id is not found.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            // r does not change inside the loop, so all ten holes come from one row and rows are
            // never mixed.
            when (r) {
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
     * Freezes input by setting null listeners, so the four balls ignore touches and cancel and
     * check ignore clicks. The views' visibility is left as it was. The pause card and the start
     * of verify use it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        // Clearing check as well means a full row that is paused cannot be scored until enableAll
        // puts the listener back.
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    /**
     * Unfreezes input by making this activity the touch listener of all four balls, so onTouch
     * receives their events, and by rebuilding the cancel listener. It is public, so code outside
     * this class can call it too.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)

        // When every hole is filled, the visible check button needs its listener back.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }

        // Cancel empties the most recently filled hole
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // Cancel clears the hole filled most recently, hole 10 - trouVide, showing the empty
            // trou_user drawable there, and raises trouVide by one. For example, with 3 holes
            // empty, hole 7 is cleared and 4 become empty. Only the user hole is cleared; the
            // phone hole keeps its colour until the next fill of that position overwrites it. With
            // trouVide at 10 no branch matches and nothing happens.
            when (trouVide) {
                // The row was full: clearing hole 10 also hides the check button, so verify cannot
                // run on a nine-hole row.
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 2
                }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 3
                }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 4
                }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 5
                }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 6
                }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 7
                }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 8
                }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    trouVide = 9
                }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        )
                    )
                    // Back to the starting count, so the next ball touch fills hole 1 again.
                    trouVide = 10
                }
            }
        }
    }

    /**
     * Preference editor, created only when verify records a win.
     */
    private lateinit var editor: SharedPreferences.Editor

    // Tags every hole with the colour its drawable shows, counts the user's and the phone's
    // holes that match the model row, then shows the scores and the result.
    private fun verify() {
        // Loads the left-to-right animation that is applied to couvercle below.
        val translate = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // Removing all listeners first means no ball touch or cancel can change a hole while
        // verify tags and compares it.
        disableAll()
        // couvercle starts the animation and is set GONE on the next line, in the same call.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(translate)

        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // With both pause and resume hidden, nothing shown by this class can call enableAll again,
        // so the board stays locked after scoring.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // Each of the thirty when blocks below maps one hole's drawable to a colour tag by
        // comparing constantState with the four candidate resources. They go position by position
        // from 1 to 10, each position in the order user, model, phone. A hole whose drawable
        // matches none of the four, such as an empty trou_user hole, gets no new tag and keeps the
        // tag it already had.
        when {
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
            }
        }

        when {
            // Model holes are tested against the trou_m_ resources rather than the user ones,
            // because each row shows its own drawable set. The shared tag strings are what make
            // the three rows comparable.
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
            }
        }

        when {
            // Phone holes are tested against the trou_phone_ resources, the same four drawables
            // that correctBoule and incorrectBoule take from colorPhone.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
            }
        }

        when {
            // Position 5 is the lowest hole whose phone colour can be wrong, which happens for
            // randomDecision 1..10.
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
            }
        }

        when {
            // Position 10 is the hole filled last, and its phone colour is wrong when
            // randomDecision is 51..60.
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
            }
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
            }
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState -> {
                findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
            }
        }

        // Each P value compares a trou_user hole's tag with the trou_m tag at the same position,
        // and each W value does the same for the trou_phone hole, for positions 1 to 10 in order.
        // In Kotlin, == on these tags calls equals, so two equal colour strings match even if they
        // are different objects.
        val trouDtrouMbleuP = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouDtrouMbleuW = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val trouDtrouMrougeP = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouDtrouMrougeW = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val trouDtrouMvertP = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouDtrouMvertW = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val trouDtrouMjauneP = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouDtrouMjauneW = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val trouDtrouMbleuP2 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        // Phone pair for position 5, which is false exactly when randomDecision was 1..10.
        val trouDtrouMbleuW2 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val trouDtrouMrougeP2 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouDtrouMrougeW2 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val trouDtrouMvertP2 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouDtrouMvertW2 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val trouDtrouMjauneP2 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouDtrouMjauneW2 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val trouDtrouMbleuP3 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val trouDtrouMbleuW3 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        // Position 10 pairs. For the phone this is false exactly when randomDecision was 51..60,
        // and for the user it depends on the last ball tapped.
        val trouDtrouMrougeP3 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val trouDtrouMrougeW3 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true pair adds one point: P results to the user's count and W results to the
        // phone's. Because the phone misses exactly one of holes 5 to 10, a full row gives
        // bouleCorrecteP 9, and a player with every position right gets bouleCorrecteU 10.
        if (trouDtrouMbleuP) bouleCorrecteU++
        if (trouDtrouMbleuW) bouleCorrecteP++
        if (trouDtrouMrougeP) bouleCorrecteU++
        if (trouDtrouMrougeW) bouleCorrecteP++
        if (trouDtrouMvertP) bouleCorrecteU++
        if (trouDtrouMvertW) bouleCorrecteP++
        if (trouDtrouMjauneP) bouleCorrecteU++
        if (trouDtrouMjauneW) bouleCorrecteP++
        if (trouDtrouMbleuP2) bouleCorrecteU++
        if (trouDtrouMbleuW2) bouleCorrecteP++
        if (trouDtrouMrougeP2) bouleCorrecteU++
        if (trouDtrouMrougeW2) bouleCorrecteP++
        if (trouDtrouMvertP2) bouleCorrecteU++
        if (trouDtrouMvertW2) bouleCorrecteP++
        if (trouDtrouMjauneP2) bouleCorrecteU++
        if (trouDtrouMjauneW2) bouleCorrecteP++
        if (trouDtrouMbleuP3) bouleCorrecteU++
        if (trouDtrouMbleuW3) bouleCorrecteP++
        if (trouDtrouMrougeP3) bouleCorrecteU++
        if (trouDtrouMrougeW3) bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score views become visible at once, so neither total is shown without the other.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // Appends the count to the text the view already holds, for example adding " 10 / 10"
        // after the existing label. A second call to verify would add another count after the
        // first rather than replace it.
        findViewById<AppCompatTextView>(R.id.score_user).text =  findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =  findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // Winning needs strictly more matches than the phone. With the phone at 9, the player wins
        // only with 10, draws with 9 and loses with anything lower.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // Showing next_level here makes Level25NextClickListener reachable. Nothing else in
            // this class makes it visible.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // Writes UNLOCK26 as true. apply updates the in-memory preferences at once and saves
            // to disk in the background, so a later read through the same preferences sees true.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK26", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // Equal counts, for example 9 each when the player misses one position, give the draw
            // message and no unlock.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // Fewer matches than the phone: the loss message is shown, and the next_level button
            // and the unlock flag stay as they were.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-enters full-screen mode whenever the window regains focus, such as when another window on
     * top is dismissed, because the system bars can come back while focus is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // Tapping table also hides the bars. The listener is set again on every focus change and
        // replaces the previous one, so only one is attached at a time.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * Uses SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky variant, so bars revealed by a swipe
     * stay visible until these flags are set again. That is why focus gains and taps on table both
     * call this method.
     */
    private fun hideSystemUI() {
        // LAYOUT_STABLE together with the two other LAYOUT_ flags keeps the content area the same
        // size whether or not the bars are showing, so the board does not shift when the user
        // swipes them back in.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN   // Lay the content out under the system bars so it doesn't resize when they hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // Hide status bar
    }
}
