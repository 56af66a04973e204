package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.content.Context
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
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Level 22: reads the saved unlock state, wires the menu buttons, draws a randomly
 * chosen set of ball images, and turns the ball touch and the cancel button on or off.
 */
class Level22Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences

    /**
     * Count of empty holes, from 10 (all empty) down to 0 (all filled). Each cancel click raises
     * it by one.
     */
    private var trouVide = 10

    /**
     * Stays false unless the "UNLOCK23" preference says otherwise.
     */
    private var unlock = false

    /**
     * Entry i is the view id looked up for imageViews[i], so it must be at least as long as
     * imageViews.
     */
    private lateinit var lien: IntArray

    /**
     * Drawable ids for one ball variant; index i is the image shown in imageViews[i].
     */
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray
    private lateinit var variante6Boule: IntArray
    private lateinit var variante7Boule: IntArray
    private lateinit var imageViews: Array<AppCompatImageView?>



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)

        sharedPref.apply {
            // Reads the flag stored under "UNLOCK23". When the key is absent, the current value,
            // false, is kept.
            unlock = getBoolean("UNLOCK23", unlock)
        }

        val slideLeftToRight = AnimationUtils.loadAnimation(
            this as Context,
            R.anim.left_to_right
        )

        val slideRightToLeft = AnimationUtils.loadAnimation(
            this as Context,
            R.anim.right_to_left
        )

        val levelN = findViewById<AppCompatTextView>(R.id.level_n)
        levelN.text = getString(R.string.level_22)

        findViewById<CircularRevealCardView>(R.id.select_level_menu).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level22Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        val restartLevel = findViewById<CircularRevealCardView>(R.id.restart_level_menu)
        restartLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Starts this activity again with the intent that launched it, then finishes this
                // instance, so state such as trouVide starts over.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })

        val homeMenu = findViewById<CircularRevealCardView>(R.id.home_menu)
        homeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })

        val playMenu = findViewById<CircularRevealCardView>(R.id.play_menu)
        playMenu.setOnClickListener(PlayMenuClickListener(this, slideLeftToRight, slideRightToLeft))

        val pauseMenu = findViewById<CircularRevealCardView>(R.id.pause_menu)
        pauseMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Pause swaps in the resume button and detaches the ball and button listeners so
                // the board cannot change while paused.
                pauseMenu.visibility = View.GONE
                val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
                resumeMenu.visibility = View.VISIBLE

                disableAll()
            }
        })

        val resumeMenu = findViewById<CircularRevealCardView>(R.id.resume_menu)
        resumeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Puts the pause button back and reattaches the listeners removed on pause.
                resumeMenu.visibility = View.GONE
                pauseMenu.visibility = View.VISIBLE
                enableAll()
            }
        })

        findViewById<AppCompatButton>(R.id.next_level).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level22Activity, Level23Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        // Math.random() is in [0, 1), so variante is in [0, 7) and toInt() gives 0 to 6. For
        // example, 0.5 gives 3.5, which picks variant 3.
        val variante = Math.random() * 7
        // One variant is chosen before the loop, so every image is drawn from the same set.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
            when (variante.toInt()) {
                0 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante0Boule[i],
                        theme
                    )
                )
                1 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante1Boule[i],
                        theme
                    )
                )
                2 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante2Boule[i],
                        theme
                    )
                )
                3 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante3Boule[i],
                        theme
                    )
                )
                4 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante4Boule[i],
                        theme
                    )
                )
                5 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante5Boule[i],
                        theme
                    )
                )
                6 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante6Boule[i],
                        theme
                    )
                )
                7 -> imageViews[i]?.setImageDrawable(
                    resources.getDrawable(
                        variante7Boule[i],
                        theme
                    )
                )
            }
        }
    }

    /**
     * Passing null removes the listeners. Ball touches and cancel or check clicks do nothing until
     * enableAll runs again.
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


    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<AppCompatImageView>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<AppCompatImageView>(R.id.ball_jaune).setOnTouchListener(this)
        // trouVide counts the empty holes; cancel empties the most recently filled one
        findViewById<AppCompatImageView>(R.id.cancel).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Each step empties hole 10 - trouVide. For example, trouVide 3 resets trou_user_7
                // and becomes 4. At 10 no branch matches, so cancel does nothing once every hole
                // is empty.
                when (trouVide) {
                    // All ten holes are filled here. Emptying trou_user_10 also hides check, the
                    // only branch that touches it.
                    0 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 1
                        val check = findViewById<AppCompatImageView>(R.id.check)
                        check.visibility = View.GONE
                    }
                    1 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_9).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 2
                    }
                    2 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_8).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 3
                    }
                    3 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_7).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 4
                    }
                    4 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_6).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 5
                    }
                    5 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_5).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 6
                    }
                    6 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_4).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 7
                    }
                    7 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_3).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 8
                    }
                    8 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_2).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 9
                    }
                    9 -> {
                        findViewById<AppCompatImageView>(R.id.trou_user_1).setImageDrawable(
                            resources.getDrawable(R.drawable.trou_user, theme)
                        )
                        trouVide = 10
                    }
                }
            }
        })

    }
}
