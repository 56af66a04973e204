package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

class Level30Activity : AppCompatActivity(), View.OnTouchListener {
    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var lien: IntArray
    private lateinit var sharedPref: SharedPreferences
    private var finished = false

    //0 premier ,10 dernier
    private var trouVide = 10

    // Drawable sets for the balls; one of them is picked at random on startup
    lateinit var variante0Boule: IntArray
    lateinit var variante1Boule: IntArray
    lateinit var variante2Boule: IntArray
    lateinit var variante3Boule: IntArray
    lateinit var variante4Boule: IntArray
    lateinit var variante5Boule: IntArray
    lateinit var variante6Boule: IntArray
    lateinit var variante7Boule: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        //------------------------sharedpref-------------------
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // The stored value wins; the field's own false is used only when "FINISH" was never saved.
        finished = sharedPref.getBoolean("FINISH", finished)
        //----------------------------------------------------------
        val context = this
        val leftToRight = AnimationUtils.loadAnimation(context, R.anim.left_to_right)
        val rightToLeft = AnimationUtils.loadAnimation(context, R.anim.right_to_left)
        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text=getString(R.string.level_30)
        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener {
            val intentSelectLevel = Intent(this@Level30Activity, SelectLevelActivity::class.java)
            startActivity(intentSelectLevel)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.restart_level_menu).setOnClickListener {
            // Starting the same intent before finish() replaces this screen with a fresh instance,
            // which resets trouVide and draws a new random ball set.
            val intent = intent
            startActivity(intent)
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.home_menu).setOnClickListener {
            finish()
        }
        findViewById<CircularRevealCardView>(R.id.play_menu).setOnClickListener(
            PlayListener(
                context,
                leftToRight,
                rightToLeft
            )
        )

        // Pause swaps its button for resume and detaches the ball and cancel/check listeners so
        // the board cannot change while paused.
        findViewById<CircularRevealCardView>(R.id.pause_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.VISIBLE
            disableAll()
        }
        // Resume reverses pause; enableAll() builds a new cancel listener each time, replacing the
        // previous one.
        findViewById<CircularRevealCardView>(R.id.resume_menu).setOnClickListener {
            findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
            findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.VISIBLE
            enableAll()
        }
        // Math.random() is in [0, 1), so truncating the product gives 0 to 6; for example 0.99 * 7
        // = 6.93 becomes 6.
        val random = (Math.random() * 7).toInt()
        // imageViews, lien and every varianteNBoule array are read with the same index, so each
        // must hold at least imageViews.size entries.
        for (index in imageViews.indices) {
            // The view slots are filled here from the ids in lien, so imageViews holds nothing
            // until this loop runs.
            imageViews[index] = findViewById<AppCompatImageView>(lien[index])
            when (random) {
                0 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante0Boule[index], theme))
                }
                1 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante1Boule[index], theme))
                }
                2 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante2Boule[index], theme))
                }
                3 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante3Boule[index], theme))
                }
                4 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante4Boule[index], theme))
                }
                5 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante5Boule[index], theme))
                }
                6 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante6Boule[index], theme))
                }
                7 -> {
                    imageViews[index]?.setImageDrawable(resources.getDrawable(variante7Boule[index], theme))
                }
                else -> return
            }
        }
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(null)
        findViewById<AppCompatImageView>(R.id.check).setOnClickListener(null)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {

        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener {
            // trouVide says which hole cancel empties next: value k resets trou_user_(10 - k),
            // then advances to k + 1. At 10 no branch matches and cancel does nothing.
            when (trouVide) {
                0 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    // Emptying trou_user_10 leaves the row incomplete, so check is hidden only in
                    // this branch.
                    trouVide = 1
                    findViewById<AppCompatImageView>(R.id.check).visibility = View.GONE }
                1 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 2 }
                2 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 3 }
                3 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 4 }
                4 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 5 }
                5 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 6 }
                6 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 7 }
                7 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 8 }
                8 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    trouVide = 9 }
                9 -> {
                    findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                        resources.getDrawable(
                            R.drawable.trou_user,
                            theme
                        ))
                    // After trou_user_1 is cleared the counter is back at its starting value of
                    // 10.
                    trouVide = 10 }
            }
        }
    }
}
