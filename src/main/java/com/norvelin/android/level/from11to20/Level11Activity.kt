package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level11Activity : AppCompatActivity(), View.OnTouchListener{

    /**
     * 15000 ms is 15 seconds.
     */
    val time:Long = 15000 //since time is milliSeconds

    var unlock:Boolean = false

    private lateinit var editor: SharedPreferences.Editor
    private lateinit var sharedPref: SharedPreferences
    private lateinit var mInterstitialAd: InterstitialAd

    //colors
    private var tagBlue:String = "BLEU"
    private var tagRed:String = "ROUGE"
    private var tagGreen:String = "VERT"
    private var tagYellow:String = "JAUNE"

    /**
     * There are ten hole ids. trou_m_central sits ninth and trou_m_2 last, so a position in this
     * array is not the hole's number.
     */
    private var lien:IntArray = intArrayOf(R.id.trou_m_1, R.id.trou_m_3
            , R.id.trou_m_4, R.id.trou_m_5
            , R.id.trou_m_6, R.id.trou_m_7
            , R.id.trou_m_8, R.id.trou_m_9
            , R.id.trou_m_central,  R.id.trou_m_2)

    /**
     * The order bleu, rouge, vert, jaune is read by fixed index in correctBoule and
     * incorrectBoule. Reordering it changes which color each hole shows in both methods.
     */
    private var colorPhone: IntArray = intArrayOf(R.drawable.trou_phone_bleu, R.drawable.trou_phone_rouge
            , R.drawable.trou_phone_vert, R.drawable.trou_phone_jaune)

    /**
     * Holds one slot per id in lien, hence ten. Every slot stays null until a view is stored
     * there.
     */
    private var imageViews:Array<AppCompatImageView?> = arrayOfNulls(10)
    /**
     * 10 is one past the last valid index of imageViews (0 to 9), so the starting value names no
     * real hole.
     */
    private var trouVide:Int = 10

    private var bouleCorrecteP:Int = 0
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
        // Drawables loaded from the same resource share one ConstantState, so equal states mean
        // trouM currently shows that resource. Here each hole color maps to the same color at the
        // same index of colorPhone. A drawable matching none of the four leaves trouPhone
        // unchanged.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    private fun incorrectBoule(trouM: AppCompatImageView, trouPhone: AppCompatImageView) {
        // Each color is shifted one step along colorPhone: bleu to rouge, rouge to vert, vert to
        // jaune, and jaune wraps back to bleu. Because of that shift, the phone hole never shows
        // the color trouM holds. As in correctBoule, an unmatched drawable leaves trouPhone
        // untouched.
        if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[1]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[2]))
        } else if (trouM.drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[3]))
        } else if (trouM.drawable.constantState== resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState) {
            trouPhone.setImageDrawable(getDrawable(colorPhone[0]))
        }
    }


}
