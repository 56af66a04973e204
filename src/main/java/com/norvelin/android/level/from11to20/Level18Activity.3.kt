package com.norvelin.android.level.from11to20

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

class Level18Activity : AppCompatActivity(), View.OnTouchListener {
    private var trouVide = 10
    private lateinit var lien: IntArray

    private var unlock =false
    lateinit var mInterstitialAd: InterstitialAd
    private lateinit var sharedPref: SharedPreferences
    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var variante0Boule:  IntArray
    private lateinit var variante1Boule:  IntArray
    private lateinit var variante2Boule:  IntArray
    private lateinit var variante3Boule:  IntArray
    private lateinit var variante4Boule:  IntArray
    private lateinit var variante5Boule:  IntArray
    private lateinit var variante6Boule:  IntArray
    private lateinit var variante7Boule:  IntArray
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_game)
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = getString(R.string.interstitial_ad_unit_id)
        // loadAd is asynchronous, so the ad starts loading when the level opens.
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        //Se servir pour stocker des données en sauvegardant les préférences
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        //Récupère le niveau débloqué à partir des préférences
        unlock = sharedPref.getBoolean("UNLOCK19", unlock)
        val inFromLeftAnimation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val inFromRightAnimation = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val montrerLevelN = findViewById<AppCompatTextView>(R.id.level_n)
        montrerLevelN.text = getString(R.string.level_18)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val intent = Intent(this@Level18Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                // finish() keeps this level off the back stack, so Back from the level list does
                // not return here.
                finish()
            }
        })
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Starts this activity again with the Intent that launched it, then finishes the
                // current instance so only the fresh one stays.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only closes this level, with no new screen started here.
                finish()
            }
        })
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(PlayMenuClickListener(this, inFromLeftAnimation, inFromRightAnimation))
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
                disableAll()
            }
        })
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
                findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
                enableAll()
            }
        })
        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(NextLevelClickListener(this))
        // Choisit au hasard une des huit variantes de boules (0 à 7)
        val variante = (Math.random() * 8).toInt()
        // lien and the chosen variante array must have at least as many entries as imageViews,
        // since both are read at index m.
        for (m in imageViews.indices) {
            imageViews[m] = findViewById<View>(lien[m]) as AppCompatImageView?
            when (variante) {
                0 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante0Boule[m], theme))

                }
                1 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante1Boule[m], theme))

                }

                2 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante2Boule[m], theme))
                }
                3 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante3Boule[m], theme))

                }

                4 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante4Boule[m], theme))
                }
                5 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante5Boule[m], theme))

                }

                6 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante6Boule[m], theme))
                }

                7 -> {
                    imageViews[m]?.setImageDrawable(resources.getDrawable(variante7Boule[m], theme))

                }
                else -> return
            }
        }
    }
    /**
     * The lint warning is suppressed because the touch listeners are set here without a
     * performClick override.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll(){
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // This listener is rebuilt on every resume, but trouVide is a field, so the count carries
        // over a pause.
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // trouVide counts the holes still empty, from 10 down to 0. Each press clears the
                // last filled hole and adds one: at 3 it clears trou_user_7 and becomes 4. At 10
                // no branch matches, so pressing with every hole empty does nothing.
                when (trouVide) {
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        // Only the step from 0 to 1 hides check, because one hole becomes empty
                        // again after all ten were filled.
                        findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })

    }

}
