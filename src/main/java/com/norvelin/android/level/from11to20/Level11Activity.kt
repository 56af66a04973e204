/*
 * Runs one round of a colour-matching game: the player and the phone each fill ten holes, and both
 * are then scored against a target row of ten coloured holes drawn at random in onCreate. onTouch
 * handles presses on four ball views, filling the next user hole and setting the phone's hole at
 * the same number by copying or shifting the target colour. The counter trouVide links onTouch,
 * the cancel handler built in enableAll and the check button, falling from 10 to 0 as holes fill.
 * At 0, check runs verify, which scores both sides, shows the result and on a win saves a
 * preference flag.
 */
@file:JvmName("Level11ActivityKt")

package com.norvelin.android.level.from11to20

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
 * Has the same text as the preference key that onCreate reads and verify writes as string
 * literals. Renaming the key means keeping all three in step, or the stored flag is read back
 * under a different name.
 */
private const val KEY_UNLOCK_12 = "UNLOCK12"

/**
 * The activity is its own View.OnTouchListener. enableAll registers this instance on the four ball
 * views and disableAll removes it, so onTouch receives ball presses only while input is enabled.
 */
class Level11Activity : AppCompatActivity(), View.OnTouchListener{
    val time:Long = 15000 //since time is milliSeconds

    /**
     * Holds the "UNLOCK12" flag. onCreate loads it with false as the default. verify sets it to
     * true and saves it when the player outscores the phone. Nothing in this class sets it back to
     * false or stores false.
     */
    var unlock:Boolean = false

    /**
     * Assigned in verify from sharedPref, and only in the winning branch. Because it is lateinit,
     * reading it on any path before a win would throw.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * The application's default preferences, assigned in onCreate before any listener that can
     * lead to verify is attached. verify can therefore use it without a null check.
     */
    private lateinit var sharedPref: SharedPreferences

    //colors
    private var tagBlue:String = "BLEU"
    /**
     * tagBlue, tagRed, tagGreen and tagYellow are stored as View tags by verify on every user,
     * target and phone hole. Each of the three hole kinds is drawn with its own drawables, and the
     * tags give them one shared colour vocabulary. Two holes match when their tags are equal. A
     * hole whose drawable matches none of the four keeps whatever tag it had.
     */
    private var tagRed:String = "ROUGE"
    private var tagGreen:String = "VERT"
    private var tagYellow:String = "JAUNE"

    /**
     * Ids of the ten target holes, in order 1 to 10. Index i here lines up with index i of
     * imageViews and of every varianteNBoule array. The loop at the end of onCreate uses that
     * alignment to paint target hole i+1.
     */
    private var lien:IntArray = intArrayOf(R.id.trou_m_1, R.id.trou_m_2
            , R.id.trou_m_3, R.id.trou_m_4
            , R.id.trou_m_5, R.id.trou_m_6
            , R.id.trou_m_7, R.id.trou_m_8
            , R.id.trou_m_9,  R.id.trou_m_10)

    /**
     * Phone-hole drawables in the order blue, red, green, yellow. correctBoule picks the entry of
     * the target's own colour, and incorrectBoule picks the next one round the ring. Reordering
     * this array changes both choices. Example: a red target gives index 1 when correct and index
     * 2, green, when wrong.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge
            , R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Filled in onCreate with the ten target views found through lien. Slots stay null until then,
     * which is why the loop there uses safe calls.
     */
    private var imageViews:Array<AppCompatImageView?> = arrayOfNulls(10)
    /**
     * Number of user holes still empty, from 10 down to 0. A ball press at value n fills hole 11 −
     * n and stores n − 1. A cancel at value n clears hole 10 − n and stores n + 1. Example: from
     * the starting 10, the first press fills hole 1 and leaves 9, and the tenth press fills hole
     * 10 and leaves 0. At 0 a press does nothing, and at 10 a cancel does nothing.
     */
    private var trouVide:Int = 10

    /**
     * Count of phone holes whose tag equals the target tag at the same number, summed in verify.
     * onTouch uses incorrectBoule for holes 4, 5 and 9 and correctBoule for the other seven. So
     * the phone ends with 7 of 10 whenever every target drawable is one of the four colours.
     */
    private var bouleCorrecteP:Int = 0
    /**
     * Count of user holes matching the target, summed in verify alongside bouleCorrecteP. The
     * round is won when this count is strictly greater. With the phone at 7, the player needs 8 or
     * more, and exactly 7 is a draw.
     */
    private var bouleCorrecteU:Int = 0

    /**VARIANTE GAUCHE 0*/
    /* | 1-Blue | 2-Blue  | 3-Blue |
       | 4-Blue | 5-Blue  | 6-Blue |
       | 7-Blue | 8-Blue  | 9-Blue |

       | Main droite       |
       | Blue  | Blue | Blue |
       | Jaune | Vert | Rouge|
       | Blue  | Blue | Blue |

    */
    internal var variante0Boule = kotlin.intArrayOf(
            R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_jaune,
            R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)

    /**VARIANTE GAUCHE 1*/
    /* | 1-Blue | 2-Blue  | 3-Blue |
       | 4-Blue | 5-Blue  | 6-Blue |
       | 7-Blue | 8-Blue  | 9-Blue |

       | Main droite       |
       | Blue  | Blue | Blue |
       | Vert  | Jaune| Rouge|
       | Blue  | Blue | Blue |

    */
    internal var variante1Boule = intArrayOf(
            R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_vert,
            R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu, R.drawable.trou_m_bleu)

    /**VARIANTE GAUCHE 2*/
    /* | 1-Jaune | 2-Jaune  | 3-Jaune |
       | 4-Jaune | 5-Jaune  | 6-Jaune |
       | 7-Jaune | 8-Jaune  | 9-Jaune |

       | Main droite       |
       | Jaune | Jaune | Jaune |
       | Rouge | Blue  | Vert |
       | Jaune | Jaune | Jaune |

    */
    internal var variante2Boule =intArrayOf(
            R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune)

    /**VARIANTE GAUCHE 3*/
    /* | 1-Jaune | 2-Jaune  | 3-Jaune |
       | 4-Jaune | 5-Jaune  | 6-Jaune |
       | 7-Jaune | 8-Jaune  | 9-Jaune |

       | Main droite       |
       | Jaune | Jaune | Jaune |
       | Rouge | Blue | Vert |
       | Jaune | Jaune | Jaune |

    */
    internal var variante3Boule =intArrayOf(
            R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge,
            R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune, R.drawable.trou_m_jaune)

    /**VARIANTE GAUCHE 4*/
    /* | 1-Vert | 2-Vert  | 3-Vert |
       | 4-Vert | 5-Vert  | 6-Vert |
       | 7-Vert | 8-Vert  | 9-Vert |

       | Main droite       |
       | Vert | Vert | Vert |
       | Blue | Rouge | Jaune |
       | Vert | Vert | Vert |

    */
    internal var variante4Boule =intArrayOf(
            R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_bleu,
            R.drawable.trou_m_rouge, R.drawable.trou_m_jaune, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)

    /**VARIANTE GAUCHE 5*/
    /* | 1-Rouge | 2-Rouge  | 3-Rouge |
       | 4-Rouge | 5-Rouge  | 6-Rouge |
       | 7-Rouge | 8-Rouge  | 9-Rouge |

       | Main droite       |
       | Rouge | Rouge | Rouge |
       | Vert | Bleu | Jaune |
       | Rouge | Rouge | Rouge |

    */
    internal var variante5Boule =intArrayOf(
            R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_vert,
            R.drawable.trou_m_bleu, R.drawable.trou_m_jaune, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)

    /**VARIANTE GAUCHE 6*/
    /* | 1-Rouge | 2-Rouge  | 3-Rouge |
       | 4-Rouge | 5-Rouge  | 6-Rouge |
       | 7-Rouge | 8-Rouge  | 9-Rouge |

       | Main droite       |
       | Rouge | Rouge | Rouge |
       | Jaune | Bleu | Vert |
       | Rouge | Rouge | Rouge |

    */
    internal var variante6Boule =intArrayOf(
            R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_jaune,
            R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge, R.drawable.trou_m_rouge)

    /**VARIANTE GAUCHE 7*/
    /* | 1-Vert | 2-Vert  | 3-Vert |
       | 4-Vert | 5-Vert  | 6-Vert |
       | 7-Vert | 8-Vert  | 9-Vert |

       | Main droite       |
       | Vert | Vert | Vert |
       | Rouge | Jaune | Bleu |
       | Vert | Vert | Vert |

    */
    internal var variante7Boule =intArrayOf(
            R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_rouge,
            R.drawable.trou_m_jaune, R.drawable.trou_m_bleu, R.drawable.trou_m_vert, R.drawable.trou_m_vert, R.drawable.trou_m_vert)


    /********************** CORRECT & INCORRECT ************************************/

    private fun correctBoule(trouM:AppCompatImageView, trouPhone:AppCompatImageView) {
        // correctBoule gives the phone hole the target hole's colour. It finds the target colour
        // by comparing the target's drawable constant state with a freshly loaded drawable for
        // each trou_m colour in turn. This relies on drawables loaded from the same resource
        // sharing one constant state. The first match wins, and a target matching none of the four
        // leaves the phone hole unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // A blue target gives colorPhone[0], the blue phone drawable.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState) {
            // A red target gives colorPhone[1]. These indices must stay aligned with colorPhone's
            // blue, red, green, yellow order.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // A green target gives colorPhone[2].
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // A yellow target gives colorPhone[3], the last entry. No else branch follows, so the
            // phone hole keeps its layout image if nothing matched.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * incorrectBoule gives the phone hole a colour that differs from the target. It uses the same
     * constant-state tests as correctBoule, then shifts one step along colorPhone. Blue gives red,
     * red gives green, green gives yellow, and yellow wraps to blue. Because the shift is never
     * zero, verify cannot count these holes for the phone.
     */
    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // A blue target gives index 1, red, instead of index 0.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            // Example with variant 0, where target hole 4 is blue: the phone's hole 4 becomes red.
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState) {
            // A red target gives index 2, green.
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            // A green target gives index 3, yellow.
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState== resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            // A yellow target wraps round to index 0, blue. This closes the ring, so each of the
            // four colours has its own wrong answer.
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


    /**
     * onTouch handles a press on one of the four balls. Each block compares v with a ball view
     * found by id, and at most one can be equal, so at most one block acts per call. Only
     * ACTION_DOWN is acted on, so one press fills one hole however many move or up events follow.
     * The four blocks use the same hole order and the same correct or wrong pattern for the phone.
     * They differ only in the user drawable they place: choix_bleu_user, choix_rouge_user,
     * choix_vert_user or choix_jaune_user.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        // In the blue-ball block, the phone's move for a hole depends only on which hole is being
        // filled and on its target. It does not depend on the ball pressed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_bleu)) {
            // A null event is ignored. The empty branch lets the else-if read event.action through
            // a smart cast, without a null check.
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // trouVide picks the hole. Value n fills user hole 11 − n and the phone hole with
                // the same number, then stores n − 1. At 0 every hole is full and no case matches,
                // so presses are ignored until cancel frees a hole.
                when (trouVide) {
                    // The last empty hole. Filling hole 10 completes the user row.
                    1 -> {
                        // The phone's hole 10 copies the target colour through correctBoule.
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        // The phone hole is set at the same moment as the user hole, so both rows
                        // fill from left to right together.
                        correctBoule(trouM10, trouPhone10)

                        // The user hole shows the blue choice drawable. verify later recognises it
                        // by comparing against this same resource.
                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Zero marks the row as full. Cancel's case 0 and enableAll's check test
                        // both rely on this value.
                        trouVide = 0

                        // This is the only place where check is made visible and first wired to
                        // verify(). So verify() cannot be reached before all ten holes are filled.
                        val check: AppCompatImageView = findViewById(R.id.check)
                        // Showing check and attaching its listener happen in the same touch
                        // callback on the main thread. No click can reach check between the two
                        // steps.
                        check.visibility = View.VISIBLE
                        // setOnClickListener replaces any earlier listener. Refilling hole 10
                        // after a cancel therefore leaves one listener on check, not several.
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    // Hole 9 is one of the three holes, with 4 and 5, where the phone is given a
                    // wrong colour.
                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        // The phone loses this hole in verify's count. For example, if the target
                        // here is blue, the phone shows red.
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Stores 1, so the next ball press goes to hole 10.
                        trouVide = 1
                    }

                    // Hole 8: the phone copies the target.
                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        // In variant 0, target hole 8 is blue, so the phone's hole 8 becomes blue.
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Stores 2, so the next press fills hole 9.
                        trouVide = 2
                    }

                    // Hole 7 is one of the holes 5 to 7 (indices 4 to 6 of the variant arrays)
                    // where the target row holds its three differing colours. The phone matches it
                    // here.
                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        // Example with variant 0: target hole 7 is red, so the phone shows red.
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 3
                    }

                    // Hole 6 is also in the differing group. The phone matches it.
                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        // Example with variant 2: target hole 6 is blue, so the phone shows blue.
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 4
                    }

                    // Hole 5 is the first hole of the differing group, and the phone is given a
                    // wrong colour here.
                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        // Example with variant 0: target hole 5 is yellow, so incorrectBoule wraps
                        // to index 0 and the phone shows blue.
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Stores 5, so the next press fills hole 6.
                        trouVide = 5
                    }

                    // Hole 4 is also set wrong for the phone. In variant 0 its target is blue, so
                    // the phone shows red.
                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // Hole 4 is the last hole of the shared base colour before the differing
                        // group. A player pressing that base colour here scores it, and the phone
                        // does not.
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 6
                    }

                    // Hole 3: the phone copies the target.
                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        // Example with variant 4: target hole 3 is green, so the phone's hole 3
                        // becomes green.
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        trouVide = 7
                    }

                    // Hole 2: the phone copies the target.
                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Stores 8, so the next press fills hole 3.
                        trouVide = 8
                    }

                    // The first press of a round, at trouVide 10, lands here and fills hole 1.
                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        // Holes 1 to 3 are all copied correctly by the phone, so the phone has
                        // scored none of its wrong holes until the fourth press.
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_bleu_user, theme))
                        // Nine holes remain empty after the first press.
                        trouVide = 9
                    }
                }
            }
        }
        // The red-ball block repeats the blue block case for case, placing choix_rouge_user. Any
        // change to which holes the phone gets wrong must be made in all four blocks. Otherwise
        // the phone's score would depend on the ball pressed.
        if (v == findViewById<AppCompatImageView>(R.id.ball_rouge)) {
            // A null event is ignored here too, which lets the branch below read event.action
            // without a check.
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Worked trace: at trouVide 6, a red press fills user hole 5 in red, runs
                // incorrectBoule on hole 5 and stores 5. With variant 5, target hole 5 is green,
                // so the player misses it and the phone shows yellow.
                when (trouVide) {
                    // The red press on the last empty hole completes the row.
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        // With variant 5, target hole 10 is red, so both the phone and a red press
                        // by the player match it.
                        correctBoule(trouM10, trouPhone10)

                        // The red choice drawable is the one verify tags as tagRed.
                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // From here no ball press changes the board until a cancel raises trouVide
                        // again.
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        // The check view is revealed whichever of the four balls completes the
                        // row.
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    // Hole 9 with red: the phone is wrong here whatever the target, while the
                    // player scores only if target hole 9 is red.
                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        // incorrectBoule reads the target drawable, not the ball pressed, so a red
                        // press does not affect the phone's colour.
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 1
                    }

                    // Hole 8 with red: the phone copies the target.
                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 2
                    }

                    // Hole 7 with red: in variant 0 and variant 1 the target here is red, so both
                    // sides match.
                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 3
                    }

                    // Hole 6 with red: in variant 4 the target is red, so a red press scores for
                    // the player.
                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 4
                    }

                    // Hole 5 with red: in variant 2 and variant 7 the target is red. The player
                    // scores, and the phone shows green.
                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        // The phone's wrong colour is fixed by the target's colour: red here
                        // becomes green.
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 5
                    }

                    // Hole 4 with red: the phone is wrong.
                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // With variant 5 or 6, target hole 4 is red. A red press scores for the
                        // player, and the phone shows green.
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 6
                    }

                    // Hole 3 with red: the phone copies the target.
                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 7
                    }

                    // Hole 2 with red: the phone copies the target.
                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        trouVide = 8
                    }

                    // Hole 1 with red, the first press of a round.
                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_rouge_user, theme))
                        // Nine holes remain empty.
                        trouVide = 9
                    }
                }
            }
        }
        // The green-ball block repeats the same cases and places choix_vert_user in the user hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_verte)) {
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Same mapping as above: value n fills hole 11 − n, and 0 or any unmatched value
                // does nothing.
                when (trouVide) {
                    // The green press on hole 10 completes the row.
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        // The row is full, and verify becomes reachable through check.
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    // Hole 9 with green: the phone is wrong. In variant 4 and variant 7 the target
                    // is green, so only the player can score it.
                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        // A green target here gives the phone yellow.
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 1
                    }

                    // Hole 8 with green: the phone copies the target.
                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 2
                    }

                    // Hole 7 with green: in variant 2 and variant 6 the target is green.
                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 3
                    }

                    // Hole 6 with green: in variant 0 the target is green, so a green press
                    // scores.
                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 4
                    }

                    // Hole 5 with green: the phone is wrong.
                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        // Example with variant 1: target hole 5 is green, so the phone shows
                        // yellow and a green press scores for the player.
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 5
                    }

                    // Hole 4 with green: the phone is wrong.
                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // With variant 4 or variant 7, target hole 4 is green. The phone shows
                        // yellow.
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 6
                    }

                    // Hole 3 with green: the phone copies the target.
                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 7
                    }

                    // Hole 2 with green: the phone copies the target.
                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 8
                    }

                    // Hole 1 with green: the first press of a round.
                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_vert_user, theme))
                        trouVide = 9
                    }
                }
            }
        }
        // The yellow-ball block repeats the same cases and places choix_jaune_user in the user
        // hole.
        if (v == findViewById<AppCompatImageView>(R.id.ball_jaune)) {
            if (null == event) {

            } else if (event.action == MotionEvent.ACTION_DOWN) {
                // Same mapping: value n fills hole 11 − n.
                when (trouVide) {
                    // The yellow press on hole 10 completes the row.
                    1 -> {
                        val trouM10: AppCompatImageView = findViewById(R.id.trou_m_10)
                        val trouPhone10: AppCompatImageView = findViewById(R.id.trou_phone_10)
                        correctBoule(trouM10, trouPhone10)

                        findViewById<AppCompatImageView>(R.id.trou_user_10)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // The row is full.
                        trouVide = 0

                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.VISIBLE
                        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(View.OnClickListener {
                            verify()
                        })
                    }

                    // Hole 9 with yellow: the phone is wrong. In variant 2 and variant 3 the
                    // target is yellow, which incorrectBoule turns into blue for the phone.
                    2 -> {
                        val trouM9: AppCompatImageView = findViewById(R.id.trou_m_9)
                        val trouPhone9: AppCompatImageView = findViewById(R.id.trou_phone_9)
                        // A yellow target wraps to colorPhone[0], blue.
                        incorrectBoule(trouM9, trouPhone9)
                        findViewById<AppCompatImageView>(R.id.trou_user_9)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 1
                    }

                    // Hole 8 with yellow: the phone copies the target.
                    3 -> {
                        val trouM8: AppCompatImageView = findViewById(R.id.trou_m_8)
                        val trouPhone8: AppCompatImageView = findViewById(R.id.trou_phone_8)
                        correctBoule(trouM8, trouPhone8)

                        findViewById<AppCompatImageView>(R.id.trou_user_8)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 2
                    }

                    // Hole 7 with yellow: in variant 4 and variant 5 the target is yellow.
                    4 -> {
                        val trouM7: AppCompatImageView = findViewById(R.id.trou_m_7)
                        val trouPhone7: AppCompatImageView = findViewById(R.id.trou_phone_7)
                        correctBoule(trouM7, trouPhone7)

                        findViewById<AppCompatImageView>(R.id.trou_user_7)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 3
                    }

                    // Hole 6 with yellow: in variant 1 and variant 7 the target is yellow.
                    5 -> {
                        val trouM6: AppCompatImageView = findViewById(R.id.trou_m_6)
                        val trouPhone6: AppCompatImageView = findViewById(R.id.trou_phone_6)
                        correctBoule(trouM6, trouPhone6)

                        findViewById<AppCompatImageView>(R.id.trou_user_6)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 4
                    }

                    // Hole 5 with yellow: the phone is wrong.
                    6 -> {
                        val trouM5: AppCompatImageView = findViewById(R.id.trou_m_5)
                        val trouPhone5: AppCompatImageView = findViewById(R.id.trou_phone_5)
                        // Example with variant 0: target hole 5 is yellow. A yellow press scores
                        // for the player, and the phone shows blue.
                        incorrectBoule(trouM5, trouPhone5)
                        findViewById<AppCompatImageView>(R.id.trou_user_5)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 5
                    }

                    // Hole 4 with yellow: the phone is wrong.
                    7 -> {
                        val trouM4: AppCompatImageView = findViewById(R.id.trou_m_4)
                        val trouPhone4: AppCompatImageView = findViewById(R.id.trou_phone_4)
                        // In variant 2 and variant 3, target hole 4 is yellow, so the phone shows
                        // blue.
                        incorrectBoule(trouM4, trouPhone4)
                        findViewById<AppCompatImageView>(R.id.trou_user_4)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 6
                    }

                    // Hole 3 with yellow: the phone copies the target.
                    8 -> {
                        val trouM3: AppCompatImageView = findViewById(R.id.trou_m_3)
                        val trouPhone3: AppCompatImageView = findViewById(R.id.trou_phone_3)
                        correctBoule(trouM3, trouPhone3)

                        findViewById<AppCompatImageView>(R.id.trou_user_3)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 7
                    }

                    // Hole 2 with yellow: the phone copies the target.
                    9 -> {
                        val trouM2: AppCompatImageView = findViewById(R.id.trou_m_2)
                        val trouPhone2: AppCompatImageView = findViewById(R.id.trou_phone_2)
                        correctBoule(trouM2, trouPhone2)

                        findViewById<AppCompatImageView>(R.id.trou_user_2)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        trouVide = 8
                    }

                    // Hole 1 with yellow: the first press of a round.
                    10 -> {
                        val trouM1: AppCompatImageView = findViewById(R.id.trou_m_1)
                        val trouPhone1: AppCompatImageView = findViewById(R.id.trou_phone_1)
                        correctBoule(trouM1, trouPhone1)

                        findViewById<AppCompatImageView>(R.id.trou_user_1)
                                .setImageDrawable(resources.getDrawable(R.drawable.choix_jaune_user, theme))
                        // Nine holes remain empty.
                        trouVide = 9
                    }
                }
            }
        }
        // Returning true consumes every event delivered to the ball views, including the ignored
        // ones, so the views' own onTouchEvent does not run for them.
        return true
    }

    /**
     * Interstitial ad, assigned and loaded at the start of onCreate before any listener that
     * receives this activity is built.
     */
    lateinit var mInterstitialAd: InterstitialAd


    /**
     * onCreate builds the board. The layout is set first, because every findViewById below depends
     * on it. The preferences come next, the level text and menu listeners follow, and the target
     * row is painted last. No ball touch listener is attached here, so the balls stay inert until
     * enableAll runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The platform's onCreate must run before the layout is set.
        super.onCreate(savedInstanceState)
        // Every view id used in this class must exist in activity_game. Otherwise findViewById
        // returns null and the non-null locals throw.
        setContentView(R.layout.activity_game)


        // The ad is built and starts loading as soon as the activity is created.
        mInterstitialAd = InterstitialAd(this)
        // set the ad unit ID
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)

        // Load ads into Interstitial Ads
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        //niveau suivant déverrouillé ?
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The current value, false, serves as the default, so a missing key reads as not unlocked.
        unlock = sharedPref.getBoolean("UNLOCK12", unlock)

        //changer texte en function du niveau
        val leftToRight : Animation =  AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Both animations are handed to Level11PlayClickListener below. verify loads its own
        // animation separately.
        val rightToLeft : Animation =  AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        // The text view is declared first and assigned on the next line.
        val mLevel: AppCompatTextView
        mLevel = findViewById(R.id.level_n)

        // Sets the level label to the level_11 string.
        mLevel.text = getString(R.string.level_11)


        //menu select level
        val mSelectLevelMenuButton: CircularRevealCardView = findViewById(R.id.select_level_menu)
        // Opens level selection and finishes this activity, which drops the round in progress.
        mSelectLevelMenuButton.setOnClickListener {
            val intent = Intent(this, SelectLevelActivity::class.java)
            // The new screen is started before finish, so this activity closes after the new one
            // is launched.
            startActivity(intent)
            // Finishing here removes this level from the back stack.
            finish()
        }

        //menu restart level
        val mRestartLevelButton: CircularRevealCardView = findViewById(R.id.restart_level_menu)
        // Restart launches the same intent again and finishes the current instance. The new
        // instance runs onCreate from scratch, drawing a fresh random target with trouVide at 10
        // and both scores at 0.
        mRestartLevelButton.setOnClickListener {
            // Here intent is the activity's own starting intent, read through the property of the
            // same name.
            val intent = intent
            startActivity(intent)
            finish()
        }

        //menu home
        val mHomeMenuButton: CircularRevealCardView = findViewById(R.id.home_menu)
        // Home simply finishes this activity and returns to whatever screen lies beneath it.
        mHomeMenuButton.setOnClickListener {
            finish()
        }

        //menu play button
        val mPlayMenuButton: CircularRevealCardView = findViewById(R.id.play_menu)
        // Play is handled by Level11PlayClickListener, which is given this activity and both
        // animations.
        mPlayMenuButton.setOnClickListener(Level11PlayClickListener(this, leftToRight, rightToLeft))
        // The pause and resume cards take turns. Exactly one of them is shown while play is
        // running.
        val mPauseMenuButton: CircularRevealCardView = findViewById(R.id.pause_menu)
        // Pause swaps the pause card for the resume card and strips every input listener. trouVide
        // and the board freeze as they are.
        mPauseMenuButton.setOnClickListener {
            val mPause: CircularRevealCardView = findViewById(R.id.pause_menu)
            mPause.visibility = View.GONE

            val mResume: CircularRevealCardView = findViewById(R.id.resume_menu)
            mResume.visibility = View.VISIBLE
            // After this, presses on the balls, cancel and check do nothing until resume calls
            // enableAll.
            disableAll()
        }
        // The resume card is hidden by verify, so after scoring this path back to enableAll cannot
        // be reached.
        val mResumeMenuButton: CircularRevealCardView = findViewById(R.id.resume_menu)
        // Resume swaps the cards back and reattaches input through enableAll. enableAll restores
        // check only if the row was already full.
        mResumeMenuButton.setOnClickListener {
            val mResume: CircularRevealCardView = findViewById(R.id.resume_menu)
            mResume.visibility = View.GONE

            val mPause: CircularRevealCardView = findViewById(R.id.pause_menu)
            mPause.visibility = View.VISIBLE
            // The touch listeners and the cancel handler are rebuilt at this point.
            enableAll()
        }
// then Next level button
        val mNextLevelButton : AppCompatButton = findViewById(R.id.next_level)
        // The next-level button is handled by Level11AdClickListener, which is given this
        // activity. verify makes the button visible on a win.
        mNextLevelButton.setOnClickListener(Level11AdClickListener(this))
    //prendre un level aleatoire pour les remplir
    val rand = (Math.random() * 8.0).toInt()

    // Math.random() returns a value in [0, 1), so rand runs from 0 to 7 and selects one of eight
    // variant arrays. For example, 0.93 × 8 = 7.44 truncates to 7. Each iteration finds target
    // hole i+1 through lien and paints it with entry i of the chosen array.
    for (i in imageViews.indices){
        // The view is stored first so the when below can paint it through the array.
        imageViews[i] = findViewById(lien[i])
        // rand is the same for every iteration, so all ten holes come from one variant.
        when (rand) {
            // With rand 0, holes 1 to 4 are blue, hole 5 yellow, hole 6 green, hole 7 red, and
            // holes 8 to 10 blue. A player pressing blue throughout matches 7 holes and draws with
            // the phone.
            0 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante0Boule[i],theme))
            1 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante1Boule[i],theme))
            2 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante2Boule[i],theme))
            // Variant 3 holds the same ten drawables as variant 2: yellow, with red, blue and
            // green in holes 5 to 7.
            3 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante3Boule[i],theme))
            4 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante4Boule[i],theme))
            5 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante5Boule[i],theme))
            6 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante6Boule[i],theme))
            // Variant 7 is green, with red, yellow and blue in holes 5 to 7.
            7 -> imageViews[i]?.setImageDrawable(resources.getDrawable(variante7Boule[i],theme))
            else -> return
        }
    }


    }
    //gestion des trous
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        // disableAll detaches the touch listener from the four balls and the click listeners from
        // cancel and check. No hole can then be filled, cleared or scored. Views keep their
        // images, and trouVide keeps its value. It is called from pause and at the start of
        // verify.
        val bouleBleu: AppCompatImageView = findViewById(R.id.ball_bleu)
        // Passing null removes this activity as the blue ball's listener. The other three balls
        // follow the same pattern.
        bouleBleu.setOnTouchListener(null)
        val bouleRouge: AppCompatImageView = findViewById(R.id.ball_rouge)
        bouleRouge.setOnTouchListener(null)
        val  bouleVert: AppCompatImageView = findViewById(R.id.ball_verte)
        bouleVert.setOnTouchListener(null)
        val  bouleJaune: AppCompatImageView = findViewById(R.id.ball_jaune)
        bouleJaune.setOnTouchListener(null)
        // Cancel's handler is dropped here. enableAll builds a new one each time it runs.
        val cancel: AppCompatImageView =  findViewById(R.id.cancel)
        cancel.setOnClickListener(null)
        // check loses its listener even while visible, so a full row cannot be scored during a
        // pause.
        val check: AppCompatImageView =  findViewById(R.id.check)
        check.setOnClickListener(null)
    }
    /**
     * enableAll reverses disableAll. It reattaches this activity to the four balls and builds a
     * fresh cancel handler on every call. It restores check's listener only when trouVide is 0,
     * because check is shown only when the row is full.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){
        val bouleBleu: AppCompatImageView = findViewById(R.id.ball_bleu)
        // Each ball shares the one onTouch, which tells them apart by comparing views.
        bouleBleu.setOnTouchListener(this)
        val bouleRouge: AppCompatImageView = findViewById(R.id.ball_rouge)
        bouleRouge.setOnTouchListener(this)
        val  bouleVert: AppCompatImageView = findViewById(R.id.ball_verte)
        bouleVert.setOnTouchListener(this)
        val  bouleJaune: AppCompatImageView = findViewById(R.id.ball_jaune)
        bouleJaune.setOnTouchListener(this)
        // With empty holes left, check stays without a listener. onTouch attaches one again when
        // the tenth hole is filled.
        if (trouVide == 0) {
            findViewById<AppCompatImageView>(R.id.check).setOnClickListener { verify() }
        }
        val cancel: AppCompatImageView =  findViewById(R.id.cancel)
        // Cancel undoes the latest fill. At value n it resets user hole 10 − n to the trou_user
        // image and stores n + 1. The phone's hole is left as it is. Refilling the same hole
        // rewrites that phone hole with the same colour, because the phone's move depends only on
        // the hole and its target.
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Example: after three presses trouVide is 7. Cancel clears hole 3, the last one
                // filled, and stores 8.
                when (trouVide) {
                    // Clearing hole 10 makes the row incomplete again, so check is hidden. Its
                    // listener stays attached, but a gone view receives no clicks.
                    0 -> {
                        val mTrouUser10 : AppCompatImageView =  findViewById(R.id.trou_user_10)
                        mTrouUser10.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 1
                        // Hiding check is what stops verify from running on an incomplete row.
                        val mCheck: AppCompatImageView = findViewById(R.id.check)
                        mCheck.visibility = View.GONE
                    }
                    // At 1, hole 9 was the latest filled.
                    1 -> {
                        val mTrouUser9 : AppCompatImageView =  findViewById(R.id.trou_user_9)
                        mTrouUser9.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        // Stores 2, so the next ball press refills hole 9.
                        trouVide = 2
                    }
                    2 -> {
                        val mTrouUser8 : AppCompatImageView =  findViewById(R.id.trou_user_8)
                        mTrouUser8.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 3
                    }
                    // At 3, hole 7 was the latest filled.
                    3 -> {
                        val mTrouUser7 : AppCompatImageView =  findViewById(R.id.trou_user_7)
                        mTrouUser7.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 4
                    }
                    4 -> {
                        val mTrouUser6 : AppCompatImageView =  findViewById(R.id.trou_user_6)
                        mTrouUser6.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 5
                    }
                    // At 5, hole 5 was the latest filled.
                    5 -> {
                        val mTrouUser5 : AppCompatImageView =  findViewById(R.id.trou_user_5)
                        mTrouUser5.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 6
                    }
                    // At 6, hole 4 was the latest filled.
                    6 -> {
                        val mTrouUser4 : AppCompatImageView =  findViewById(R.id.trou_user_4)
                        mTrouUser4.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 7
                    }
                    7 -> {
                        val mTrouUser3 : AppCompatImageView =  findViewById(R.id.trou_user_3)
                        mTrouUser3.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 8
                    }
                    8 -> {
                        val mTrouUser2 : AppCompatImageView =  findViewById(R.id.trou_user_2)
                        mTrouUser2.setImageDrawable(resources.getDrawable(R.drawable.trou_user,theme))
                        trouVide = 9
                    }
                    // At 9, only hole 1 is filled. Clearing it empties the row, and at 10 no case
                    // matches, so further cancels do nothing.
                    9 -> {
                        val mTrouUser1 : AppCompatImageView =  findViewById(R.id.trou_user_1)
                        mTrouUser1.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        // Back to the starting count. The next press fills hole 1 again.
                        trouVide = 10
                    }

                }
            }
        })

    }


    /**
     * verify ends the round and scores it. It freezes input and removes the lid and both menu
     * cards. It then labels all thirty hole views (user, target and phone for holes 1 to 10) with
     * colour tags read from their drawables. Next it compares each user and phone tag with the
     * target tag of the same number, adds the matches to the counters, and shows the scores and
     * outcome. It is reached through check, whose listener is set only when trouVide is 0.
     */
    private fun verify(){
        //Verification of the user's and the phone's positions against M

        val rightToLeft : Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        // Input is cut first, so no ball or cancel press can change the board while it is being
        // read.
        disableAll()

        // Starts the animation loaded from R.anim.left_to_right on the couvercle view.
        findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(rightToLeft)
        // The couvercle view is then set to gone.
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Hiding both the pause and resume cards removes the menu path back to enableAll, so the
        // scored board stays frozen.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE

        // User hole 1 carries one of the four choix user drawables placed by onTouch, and the
        // matching colour name becomes its tag. The tests run in blue, red, green, yellow order,
        // and the first match wins.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_1)
                .tag = tagYellow

        }

        // Target hole 1 is tagged from the four trou_m drawables painted in onCreate.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_1)
                .tag = tagYellow

        }

        // Phone hole 1 is tagged from the trou_phone drawable that correctBoule or incorrectBoule
        // set.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_1)
                .tag = tagYellow

        }

        // Hole 2 repeats the same three tests. Every hole up to 10 follows this pattern, tagging
        // user, target and phone in that order.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_2)
                .tag = tagYellow

        }

        // Target hole 2 takes its tag from its trou_m drawable, the same way as target hole 1.
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_2)
                .tag = tagYellow

        }

        // Phone hole 2 was set by correctBoule, so its tag matches target hole 2 whenever the
        // target is one of the four colours.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_2)
                .tag = tagYellow

        }

        // Hole 3 follows the same pattern.
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_3)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_3)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_3)
                .tag = tagYellow

        }

        // Hole 4 is one of the three holes where the phone's tag is one step along the ring from
        // the target's. For a blue target, this block tags the phone hole tagRed.
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_4)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_4)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_4)
                .tag = tagYellow

        }

        // Hole 5 example with variant 0: the user's yellow choice is tagged tagYellow, the target
        // tagYellow, and the phone's blue tagBlue. The user scores here and the phone does not.
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_5)
                .tag = tagYellow

        }

        // Target hole 5 is the first of the three holes whose colour differs from the variant's
        // base colour.
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_5)
                .tag = tagYellow

        }

        // Phone hole 5 was set by incorrectBoule, so its tag never equals the target's tag.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_5)
                .tag = tagYellow

        }

        // Hole 6 follows the same pattern. The phone copied the target here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_6)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_6)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_6)
                .tag = tagYellow

        }

        // Hole 7 follows the same pattern. The phone copied the target here.
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_7)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_7)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_7)
                .tag = tagYellow

        }

        // Hole 8 follows the same pattern.
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_8)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_8)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_8)
                .tag = tagYellow

        }

        // Hole 9 follows the same pattern. The phone's tag is shifted here, as it is for holes 4
        // and 5.
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_9)
                .tag = tagYellow

        }

        // Target hole 9 carries the variant's base colour in all eight variants.
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_9)
                .tag = tagYellow

        }

        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_9)
                .tag = tagYellow

        }

        // Hole 10, the last one filled before check appeared.
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_vert_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
            resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_user_10)
                .tag = tagYellow

        }

        // Target hole 10 also carries the base colour in every variant.
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
        {
            findViewById<AppCompatImageView>(R.id.trou_m_10)
                .tag = tagYellow

        }

        // Phone hole 10 was copied from the target by correctBoule.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagBlue

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagRed

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagGreen

        } else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
            resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState
        ) {

            findViewById<AppCompatImageView>(R.id.trou_phone_10)
                .tag = tagYellow

        }

        // Tag equality works across the three hole kinds because all of them store the same four
        // strings, and == compares the strings by value. If a user or phone hole and its target
        // both kept a null tag, they would count as equal.
        val user1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // The phone's match for hole 1 compares its tag with the same target tag as user1.
        val phone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val user2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val user3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val user4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val user5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val user6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val user7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val user8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val user9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        // The user's match for hole 10.
        val user10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // The phone's match for hole 10, true whenever the target colour was recognised.
        val phone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true match adds one to the user's or the phone's counter. Summing ten holes keeps
        // each counter between 0 and 10.
        if (user1) { bouleCorrecteU++ }
        // The phone's tally is interleaved with the user's, one hole at a time.
        if (phone1) { bouleCorrecteP++ }
        if (user2) { bouleCorrecteU++ }
        if (phone2) { bouleCorrecteP++ }
        if (user3) { bouleCorrecteU++ }
        if (phone3) { bouleCorrecteP++ }
        if (user4) { bouleCorrecteU++ }
        if (phone4) { bouleCorrecteP++ }
        if (user5) { bouleCorrecteU++ }
        if (phone5) { bouleCorrecteP++ }
        if (user6) { bouleCorrecteU++ }
        if (phone6) { bouleCorrecteP++ }
        if (user7) { bouleCorrecteU++ }
        if (phone7) { bouleCorrecteP++ }
        if (user8) { bouleCorrecteU++ }
        if (phone8) { bouleCorrecteP++ }
        if (user9) { bouleCorrecteU++ }
        if (phone9) { bouleCorrecteP++ }
        if (user10) { bouleCorrecteU++ }
        // After this line, bouleCorrecteP and bouleCorrecteU hold the final counts compared below.
        if (phone10) { bouleCorrecteP++ }

        // The two score views are made visible only now, after scoring.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The new text is the view's existing text followed by a space, the count and " / 10". For
        // example, a count of 8 adds " 8 / 10".
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        // The phone's line is built the same way from bouleCorrecteP.
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"


        // A strict comparison. With the phone at 7, a user score of 8 or more wins, 7 draws, and 6
        // or less loses.
        if (bouleCorrecteP < bouleCorrecteU) {

            // The win message comes from the you_win string.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button is shown, in this class, only in this winning branch.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            // The flag is set in memory before it is written to preferences.
            unlock = true
            // A fresh editor is taken from sharedPref for this write.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK12", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is readable as soon as this returns.
            editor.apply()

        } else if (bouleCorrecteP == bouleCorrecteU) {

            // An equal score shows the draw message, and nothing is saved.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)

        } else {

            // A lower score shows the lose message. The flag and the next-level button are left as
            // they were.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)

        }

    }

    /**
     * On every window focus change, this re-hides the system bars when focus is gained, for
     * example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The platform's handler runs first.
        super.onWindowFocusChanged(hasFocus)

        // The bars are hidden only on gaining focus. Losing focus leaves them as they are.
        if (hasFocus) {

            // The immersive flags are reapplied here.
            hideSystemUI()

        }

        // The table click listener is set on every focus change, gained or lost, and replaces the
        // previous one. Tapping the table hides bars that a swipe brought back.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener { hideSystemUI() }

    }

    /**
     * hideSystemUI sets full-screen immersive flags on the decor view. With
     * SYSTEM_UI_FLAG_IMMERSIVE rather than the sticky variant, bars revealed by a swipe stay until
     * these flags are set again. The focus handler and the table tap both do that.
     */
    private fun hideSystemUI() {

        // The three layout flags keep the content laid out as if the bars were hidden, so showing
        // and hiding them does not resize the board.
        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)

    }
}
