package com.norvelin.android.level.from1to10

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * The OnTouchListener on this class is what enableAll attaches to the four balls, and disableAll
 * removes it.
 */
class Level10Activity : AppCompatActivity(), View.OnTouchListener {

    internal lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private var unlock: Boolean = false

    /**
     * Number of player holes still empty, from 10 (none filled) down to 0 (all ten filled). Cancel
     * raises it by one per click.
     */
    private var trouVide: Int = 10

    private lateinit var lien: IntArray
    private lateinit var imageViews: Array<AppCompatImageView?>

    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        val c = this

        //PUB
        mInterstitialAd = InterstitialAd(c)
        // The ad unit id comes from resources, so each build variant can set its own without code
        // changes.
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        val adRequest = AdRequest.Builder().build()
        // Loading starts here, and the interstitial can only be shown once this request has
        // completed.
        mInterstitialAd.loadAd(adRequest)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the unlock flag for level 11. The field's current value, false, is the default
        // when the key is absent.
        unlock = sharedPref.getBoolean("UNLOCK11", unlock)

        val slideLeftIn = AnimationUtils.loadAnimation(c, R.anim.left_to_right)
        val slideRightIn = AnimationUtils.loadAnimation(c, R.anim.right_to_left)

        //Variables graphiques
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_10)

        // Fin de création variables graphiques

        /***************************************************************************************************/

        /*----------*  MENU  *----------*/
        val selectLevelMenu = findViewById<CircularRevealCardView>(R.id.select_level_menu)
        selectLevelMenu.setOnClickListener {
            val mainIntent = Intent(this@Level10Activity, SelectLevelActivity::class.java)
            startActivity(mainIntent)
            finish()
        }

        val restartLevelMenu = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        // Starting this activity's own intent and finishing the current one gives a fresh
        // instance. That resets trouVide to 10 and draws a new variant.
        restartLevelMenu.setOnClickListener {
            val mIntent = intent
            startActivity(mIntent)
            finish()
        }

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        homeMenu.setOnClickListener { finish() }

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)
        playMenu.setOnClickListener(PlayMenuListener(this, slideLeftIn, slideRightIn))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        // Pause and resume swap visibility so that only one of the two cards shows at a time.
        pauseMenu.setOnClickListener {
            val pause = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pause.visibility = View.GONE
            val resume = findViewById<CircularRevealCardView>(R.id.resume_menu)
            resume.visibility = View.VISIBLE
            disableAll()
        }

        val reprendreMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        reprendreMenu.setOnClickListener {
            val reprendre = findViewById<CircularRevealCardView>(R.id.resume_menu)
            reprendre.visibility = View.GONE
            val pause = findViewById<CircularRevealCardView>(R.id.pause_menu)
            pause.visibility = View.VISIBLE
            enableAll()
        }
        // Fin de création du menu

        val nextLevel = findViewById<AppCompatButton>(R.id.next_level)
        nextLevel.setOnClickListener(NextLevelListener(this))

        /*******  AFFICHAGE DES TROUS  *******/

        val i = (Math.random() * 7).toInt()
        // Each variante array must hold at least as many entries as imageViews. The j-th entry is
        // drawn in the view whose id is lien[j].
        for (j in imageViews.indices) {
            imageViews[j] = findViewById(lien[j])

            when (i) {
                0 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante0Boule[j], theme))
                1 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante1Boule[j], theme))
                2 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante2Boule[j], theme))
                3 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante3Boule[j], theme))
                4 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante4Boule[j], theme))
                5 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante5Boule[j], theme))
                6 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante6Boule[j], theme))
                7 -> imageViews[j]?.setImageDrawable(resources.getDrawable(variante7Boule[j], theme))
                else -> return
            }
        }

    }

    /**
     * Detaching the listeners freezes the board while paused, because the balls, cancel and check
     * no longer react.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        val ballBleue = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleue.setOnTouchListener(null)
        val ballRouge = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge.setOnTouchListener(null)
        val ballVerte = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte.setOnTouchListener(null)
        val ballJaune = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune.setOnTouchListener(null)

        val cancel = findViewById<AppCompatImageView>(R.id.cancel)
        cancel.setOnClickListener(null)

        val check = findViewById<AppCompatImageView>(R.id.check)
        check.setOnClickListener(null)
    }

    /**
     * The activity itself is attached as the touch listener, so ball touches reach this class.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll() {
        val ballBleue2 = findViewById<AppCompatImageView>(R.id.ball_bleu)
        ballBleue2.setOnTouchListener(this)
        val ballRouge2 = findViewById<AppCompatImageView>(R.id.ball_rouge)
        ballRouge2.setOnTouchListener(this)
        val ballVerte2 = findViewById<AppCompatImageView>(R.id.ball_verte)
        ballVerte2.setOnTouchListener(this)
        val ballJaune2 = findViewById<AppCompatImageView>(R.id.ball_jaune)
        ballJaune2.setOnTouchListener(this)


        val cancel2 = findViewById<AppCompatImageView>(R.id.cancel)
        cancel2.setOnClickListener {
            // Holes are cleared in reverse order of filling: trou_user_10 first, trou_user_1 last.
            // Each click clears one hole and adds one to trouVide. At 10 no branch matches, so the
            // click does nothing.
            when (trouVide) {
                /*----------*  ANNULE  *----------*/
                0 -> {
                    val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
                    trouUser10.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 1

                    // Check is hidden once any hole becomes empty again, since it applies only
                    // when all ten are filled.
                    val check = findViewById<AppCompatImageView>(R.id.check)
                    check.visibility = View.GONE
                }

                1 -> {
                    val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
                    trouUser9.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 2
                }

                2 -> {
                    val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
                    trouUser8.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 3
                }

                3 -> {
                    val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
                    trouUser7.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 4
                }
                4 -> {
                    val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
                    trouUser6.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 5
                }
                5 -> {
                    val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
                    trouUser5.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 6
                }
                6 -> {
                    val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
                    trouUser4.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 7
                }
                7 -> {
                    val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
                    trouUser3.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 8
                }
                8 -> {
                    val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
                    trouUser2.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 9
                }
                9 -> {
                    val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
                    trouUser1.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                    trouVide = 10
                }
            }
        }
    }

}
