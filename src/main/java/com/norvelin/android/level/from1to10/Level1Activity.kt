package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.InterstitialAd
import com.norvelin.android.R

class Level1Activity() : AppCompatActivity(), View.OnTouchListener{

    private  var bouleCorrecteP=0
    private  var bouleCorrecteU=0

    private lateinit var mInterstitialAd: InterstitialAd
    private var sharedPref: SharedPreferences? = null
    private var editor:SharedPreferences.Editor? = null
    var unlock =  false

    val time = 15000L

    /**
     * Starts at 10, the size of lien and imageViews, so it is one past the last valid index, 9.
     */
    private var trouVide = 10

    private var couleurBouleBleu ="BLEU"
    private var couleurBouleRouge ="ROUGE"
    private var couleurBouleVert ="VERT"
    private var couleurBouleJaune ="JAUNE"

    /**
     * Index 0 is centerTrou and indexes 1 to 9 are ring1 to ring9, ten slots in all.
     */
    private var lien = intArrayOf(R.id.centerTrou,R.id.ring1,R.id.ring2,R.id.ring3,R.id.ring4,
        R.id.ring5,R.id.ring6,R.id.ring7,R.id.ring8,R.id.ring9)

    /**
     * Listed in the same colour order as the four name fields above: bleu, rouge, vert, jaune.
     */
    private var couleurTrou = intArrayOf(R.drawable.trou_phone_bleu,R.drawable.trou_phone_rouge,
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
}
