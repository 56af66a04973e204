package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.norvelin.android.R
import com.norvelin.android.selectlevel.SelectLevelActivity

/**
 * Game screen for level 28. It is its own touch listener, and enableAll() attaches it to the four
 * coloured balls.
 */
class Level28Activity : AppCompatActivity(),View.OnTouchListener {
    private lateinit var sharedPref: SharedPreferences
    private var unlock = false
    /**
     * Counter for the cancel button. Each value n from 0 to 9 clears hole trou_user_(10 - n) and
     * then goes up by one. At 10 no branch matches, so cancel does nothing.
     */
    private var trouVide = 10
    private lateinit var imageViews: Array<AppCompatImageView?>
    private lateinit var lien: IntArray
    private lateinit var variante0Boule: IntArray
    private lateinit var variante1Boule: IntArray
    private lateinit var variante2Boule: IntArray
    private lateinit var variante3Boule: IntArray
    private lateinit var variante4Boule: IntArray
    private lateinit var variante5Boule: IntArray

    // Variante image
    private lateinit var variante6Boule: IntArray

    // Variante image
    private lateinit var variante7Boule: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // A missing key leaves the field's default of false.
        unlock = sharedPref.getBoolean("UNLOCK29", unlock)
        val left_to_right = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val right_to_left = AnimationUtils.loadAnimation(this, R.anim.right_to_left)
        val levelText = findViewById<AppCompatTextView>(R.id.level_n)
        levelText.text = getString(R.string.level_28)

        /*** MENU BUTTONS ACTIONS ***/findViewById<View>(R.id.select_level_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val intent = Intent(this@Level28Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.restart_level_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // This relaunches the intent that opened this screen, and finish() drops the
                // current instance. The fresh instance runs onCreate again, so the level restarts
                // and the image variant is drawn again.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })
        findViewById<View>(R.id.home_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // Only closes this screen, returning to whatever is below it in the back stack.
                finish()
            }
        })
        findViewById<View>(R.id.play_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val play = findViewById<View>(R.id.play_menu)
                play.visibility = View.GONE
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.VISIBLE
                // First step of the intro: line_check slides 1000 px and fades in over 750 ms.
                findViewById<View>(R.id.line_check).animate().translationXBy(1000f).setDuration(750).alpha(1f).start()
                // At 750 ms, right after the line finishes, all ten user holes shift 65 px over
                // 500 ms, ending at 1250 ms. Handler() with no argument posts to the main thread's
                // looper here.
                Handler().postDelayed({ findViewById<View>(R.id.trou_user_0)
                        .animate()
                        .translationXBy(65f)
                        .setDuration(500)
                        .start()
                    findViewById<View>(R.id.trou_user_1)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_2)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_3)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_4)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_5)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_6)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_7)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_8)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start()
                    findViewById<View>(R.id.trou_user_9)
                            .animate()
                            .translationXBy(65f)
                            .setDuration(500)
                            .start() }, 750)
                // At 1000 ms the three extra balls are made visible before animating. They must be
                // visible first or their animations would not show.
                Handler().postDelayed({ findViewById<View>(R.id.left_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.right_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.bottom_ball).visibility = View.VISIBLE
                    findViewById<View>(R.id.ball_bleu).startAnimation(left_to_right)
                    findViewById<View>(R.id.ball_rouge).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_jaune).startAnimation(left_to_right)
                    findViewById<View>(R.id.left_ball).startAnimation(left_to_right)
                    findViewById<View>(R.id.right_ball).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_verte).startAnimation(left_to_right)
                    findViewById<View>(R.id.bottom_ball).startAnimation(right_to_left) }, 1000)
                // At 2250 ms, after every earlier step has finished, touches and buttons are
                // turned on. Until then the player cannot interact.
                Handler().postDelayed({
                    enableAll()
                    findViewById<View>(R.id.ball_bleu).startAnimation(left_to_right)
                    findViewById<View>(R.id.ball_rouge).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_jaune).startAnimation(left_to_right)
                    findViewById<View>(R.id.left_ball).startAnimation(left_to_right)
                    findViewById<View>(R.id.right_ball).startAnimation(right_to_left)
                    findViewById<View>(R.id.ball_verte).startAnimation(left_to_right)
                    findViewById<View>(R.id.bottom_ball).startAnimation(right_to_left) }, 2250)
            }
        })
        findViewById<View>(R.id.pause_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val pause = findViewById<View>(R.id.pause_menu)
                pause.visibility = View.GONE
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.VISIBLE
                // Detaches the ball touch listeners and the cancel/check click listeners.
                // resume_menu re-attaches them through enableAll().
                disableAll()
            }
        })
        findViewById<View>(R.id.resume_menu).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                val resume = findViewById<View>(R.id.resume_menu)
                resume.visibility = View.GONE
                val pause = findViewById<View>(R.id.pause_menu)
                pause.visibility = View.VISIBLE
                enableAll()
            }
        })
        findViewById<View>(R.id.next_level).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val intent = Intent(this@Level28Activity, Level29Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        /*** RANDOM BURDEN ***/val random = (Math.random() * (7)).toInt()
        // Math.random() is in [0, 1), so multiplying by 7 and truncating gives 0 to 6. One variant
        // is chosen per launch and applies to every image in the loop. Index i reads lien[i] and
        // the chosen variant array at the same position, so those arrays must be at least as long
        // as imageViews.
        for (i in imageViews.indices) {
            imageViews[i] = findViewById(lien[i])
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

    /*** DISABLE AND ENABLE ALL TOUCHES ***/
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll() {
        // Setting null removes the listener, so touches on these views are ignored until
        // enableAll() runs.
        findViewById<View>(R.id.ball_bleu).setOnTouchListener(null)
        findViewById<View>(R.id.ball_rouge).setOnTouchListener(null)
        findViewById<View>(R.id.ball_verte).setOnTouchListener(null)
        findViewById<View>(R.id.ball_jaune).setOnTouchListener(null)
        findViewById<View>(R.id.cancel).setOnClickListener(null)
        findViewById<View>(R.id.check).setOnClickListener(null)
    }

    /**
     * Called after the play intro and on resume. It replaces any listeners already set, so calling
     * it again does not stack handlers.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun enableAll() {
        findViewById<View>(R.id.ball_bleu).setOnTouchListener(this)
        findViewById<View>(R.id.ball_rouge).setOnTouchListener(this)
        findViewById<View>(R.id.ball_verte).setOnTouchListener(this)
        findViewById<View>(R.id.ball_jaune).setOnTouchListener(this)
        findViewById<View>(R.id.cancel).setOnClickListener(object : View.OnClickListener {
            override
            fun onClick(v: View) {
                // Undo goes from the highest hole down. For example, trouVide 3 resets trou_user_7
                // and becomes 4, and trouVide 9 resets trou_user_1 and becomes 10.
                when (trouVide) {
                    0 -> {
                        // Only at 0, when every hole is filled, is check visible. Undoing the last
                        // hole hides it again.
                        findViewById<AppCompatImageView>(R.id.trou_user_10).setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        val check = findViewById<View>(R.id.check)
                        check.visibility = View.GONE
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
