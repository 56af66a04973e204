package com.norvelin.android.level.from21to30

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.media.MediaPlayer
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

class Level26Activity : AppCompatActivity(), View.OnTouchListener {

    private lateinit var sharedPref: SharedPreferences
    var unlock = false
    var height: Int = 0
    var width: Int = 0
    /**
     * trouVide counts the empty user holes, so 10 means all ten are empty. Cancel raises it by one
     * and clears hole number 10 - trouVide. For example, at 3 it clears trou_user_7 and becomes 4.
     * A new instance starts again at 10.
     */
    var trouVide: Int = 10


    /**
     * The order is four, three, two, one, reading each row in turn. Index i here selects the
     * drawable at index i of the chosen variant.
     */
    val lien = intArrayOf(
        R.id.boule_user_bleu_1, R.id.boule_user_rouge_1, R.id.boule_user_verte_1, R.id.boule_user_jaune_1,
        R.id.boule_user_bleu_2, R.id.boule_user_rouge_2, R.id.boule_user_verte_2,
        R.id.boule_user_bleu_3, R.id.boule_user_rouge_3,
        R.id.boule_user_bleu_4
    )

    val imageViews = arrayOfNulls<AppCompatImageView>(10)

    /**
     * Each variant gives the starting drawable for lien[i]. trou_user entries are slots that start
     * out shown as empty. Every variant has at least two of them.
     */
    val variante0Boule = intArrayOf(
        R.drawable.boule_bleu, R.drawable.boule_rouge, R.drawable.boule_vert, R.drawable.boule_jaune,
        R.drawable.trou_user, R.drawable.boule_jaune, R.drawable.boule_vert,
        R.drawable.boule_bleu, R.drawable.boule_rouge,
        R.drawable.trou_user
    )

    val variante1Boule = intArrayOf(
        R.drawable.boule_rouge, R.drawable.boule_bleu, R.drawable.boule_jaune, R.drawable.boule_vert,
        R.drawable.boule_rouge, R.drawable.boule_jaune, R.drawable.trou_user,
        R.drawable.boule_bleu, R.drawable.trou_user,
        R.drawable.trou_user
    )

    val variante2Boule = intArrayOf(
        R.drawable.boule_vert, R.drawable.boule_jaune, R.drawable.boule_bleu, R.drawable.boule_rouge,
        R.drawable.boule_rouge, R.drawable.trou_user, R.drawable.boule_jaune,
        R.drawable.boule_bleu, R.drawable.boule_vert,
        R.drawable.trou_user,
    )

    val variante3Boule = intArrayOf(
        R.drawable.boule_jaune, R.drawable.boule_vert, R.drawable.trou_user, R.drawable.boule_bleu,
        R.drawable.boule_rouge, R.drawable.boule_vert, R.drawable.boule_jaune,
        R.drawable.boule_rouge, R.drawable.trou_user,
        R.drawable.boule_bleu,
    )

    val variante4Boule = intArrayOf(
        R.drawable.boule_bleu, R.drawable.boule_rouge, R.drawable.boule_jaune, R.drawable.boule_vert,
        R.drawable.trou_user, R.drawable.boule_rouge, R.drawable.boule_bleu,
        R.drawable.boule_jaune, R.drawable.trou_user,
        R.drawable.boule_vert,
    )

    val variante5Boule = intArrayOf(
        R.drawable.boule_jaune, R.drawable.boule_vert, R.drawable.boule_rouge, R.drawable.trou_user,
        R.drawable.boule_vert, R.drawable.boule_bleu, R.drawable.boule_jaune,
        R.drawable.trou_user, R.drawable.boule_rouge,
        R.drawable.boule_bleu,
    )

    val variante6Boule = intArrayOf(
        R.drawable.boule_rouge, R.drawable.boule_bleu, R.drawable.boule_vert, R.drawable.boule_jaune,
        R.drawable.boule_vert, R.drawable.boule_bleu, R.drawable.trou_user,
        R.drawable.trou_user, R.drawable.boule_rouge,
        R.drawable.boule_jaune,
    )

    val variante7Boule = intArrayOf(
        R.drawable.boule_rouge, R.drawable.boule_jaune, R.drawable.boule_bleu, R.drawable.trou_user,
        R.drawable.boule_jaune, R.drawable.boule_vert, R.drawable.boule_bleu,
        R.drawable.boule_rouge, R.drawable.trou_user,
        R.drawable.boule_vert,
    )



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_game)

        sharedPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
        // Reads the flag for the next level. unlock is still false at this point, so a missing key
        // reads as locked.
        unlock = sharedPref.getBoolean("UNLOCK27", unlock)
        val animationLeftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        val animationRightToLeft = AnimationUtils.loadAnimation(this, R.anim.right_to_left)

        val textViewLevelName = findViewById<AppCompatTextView>(R.id.level_n)
        textViewLevelName.text = getString(R.string.level_26)


        val selectLevelMenu: CircularRevealCardView = findViewById(R.id.select_level_menu)
        selectLevelMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // finish() after starting the level menu keeps this level off the back stack.
                val intent = Intent(this@Level26Activity, SelectLevelActivity::class.java)
                startActivity(intent)
                finish()
            }
        })

        val restartLevelMenu: CircularRevealCardView = findViewById(R.id.restart_level_menu)
        restartLevelMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Restarting reuses this activity's own intent. The new instance resets trouVide
                // to 10 and draws a fresh random variant. finish() keeps the old one off the back
                // stack.
                val intent = intent
                startActivity(intent)
                finish()
            }
        })

        val homeMenu: CircularRevealCardView = findViewById(R.id.home_menu)
        homeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only closes this screen and returns to whatever activity is below it.
                finish()
            }
        })


        val playMenu: CircularRevealCardView = findViewById(R.id.play_menu)
        playMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                MediaPlayer.create(this@Level26Activity, R.raw.click).start()

                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                // Pause and resume are shown one at a time. Play and resume both leave the pause
                // button visible.
                pauseMenu.visibility = View.VISIBLE
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.GONE


                // The color balls, cancel and check ignore input until play is pressed. Until then
                // no listeners are attached to them.
                enableAll()


            }
        })

        val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
        pauseMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                pauseMenu.visibility = View.GONE
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.VISIBLE

                // Pausing detaches the touch and click listeners, so the board cannot change while
                // paused.
                disableAll()
            }
        })

        val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
        resumeMenu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                val resumeMenu: CircularRevealCardView = findViewById(R.id.resume_menu)
                resumeMenu.visibility = View.GONE
                val pauseMenu: CircularRevealCardView = findViewById(R.id.pause_menu)
                pauseMenu.visibility = View.VISIBLE

                // Resuming reattaches the listeners. trouVide is kept on the activity, so the
                // board state survives a pause.
                enableAll()
            }
        })

        val nextLevel: AppCompatButton = findViewById(R.id.next_level)
        nextLevel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Moves on to level 27 and closes this level, so Back does not return here.
                val intent = Intent(this@Level26Activity, Level27Activity::class.java)
                startActivity(intent)
                finish()
            }
        })

        //choix aléatoire du variant
        val randomNumber = (Math.random() * 8).toInt()

        //chargement des billes en fonction du variant et de la position de départ
        for (i in imageViews.indices) {
            // lien, imageViews and every varianteNBoule array share the same index. Each must hold
            // exactly 10 entries, in rows of 4, 3, 2 and 1, or the lookup goes out of bounds.
            imageViews[i] = findViewById(lien[i])
            // Math.random() returns a value in [0, 1), so randomNumber is always 0 to 7 and every
            // variant can be picked. If the else branch were reached, it would return from
            // onCreate and leave the remaining slots unset.
            when (randomNumber) {
                0 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante0Boule[i], theme))
                }
                1 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante1Boule[i], theme))
                }
                2 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante2Boule[i], theme))
                }
                3 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante3Boule[i], theme))
                }
                4 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante4Boule[i], theme))
                }
                5 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante5Boule[i], theme))
                }
                6 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante6Boule[i], theme))
                }
                7 -> {
                    imageViews[i]?.setImageDrawable(
                        resources.getDrawable(variante7Boule[i], theme))
                }
                else -> return
            }
        }

    }


    /**
     * Suppressed because touch listeners are set on image views that do not route touches through
     * performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun disableAll(){

        val bleuBoll: AppCompatImageView = findViewById(R.id.ball_bleu)
        bleuBoll.setOnTouchListener(null)
        val rougeBoll: AppCompatImageView = findViewById(R.id.ball_rouge)
        rougeBoll.setOnTouchListener(null)
        val vertBoll: AppCompatImageView = findViewById(R.id.ball_verte)
        vertBoll.setOnTouchListener(null)
        val jauneBoll: AppCompatImageView = findViewById(R.id.ball_jaune)
        jauneBoll.setOnTouchListener(null)
        val cancel: AppCompatImageView = findViewById(R.id.cancel)
        cancel.setOnClickListener(null)
        val check: AppCompatImageView = findViewById(R.id.check)
        check.setOnClickListener(null)

    }

    /**
     * Suppressed for the same reason as disableAll.
     */
    @SuppressLint("ClickableViewAccessibility")
    internal fun enableAll(){

        //boules de l'user
        val userBoll: AppCompatImageView = findViewById(R.id.ball_bleu)
        // Touches on the four color balls go to this activity's onTouch.
        userBoll.setOnTouchListener(this)
        val rougeBoll: AppCompatImageView = findViewById(R.id.ball_rouge)
        rougeBoll.setOnTouchListener(this)
        val vertBoll: AppCompatImageView = findViewById(R.id.ball_verte)
        vertBoll.setOnTouchListener(this)
        val jauneBoll: AppCompatImageView = findViewById(R.id.ball_jaune)
        jauneBoll.setOnTouchListener(this)
        val cancel: AppCompatImageView = findViewById(R.id.cancel)
        // Each call sets a new listener that replaces the previous one. The state it reads and
        // changes is trouVide, not anything held by the listener.
        cancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Each branch clears the most recently filled hole and frees one more slot. At 10
                // no branch matches, so cancel on an empty board does nothing.
                when (trouVide) {
                    0 -> {
                        // Leaving a full board (0 empty) is the only step that hides the check
                        // button, since the combination is no longer complete.
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_10)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 1
                        val check: AppCompatImageView = findViewById(R.id.check)
                        check.visibility = View.GONE
                    }
                    1 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_9)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 2
                    }
                    2 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_8)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 3
                    }
                    3 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_7)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 4
                    }
                    4 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_6)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 5
                    }
                    5 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_5)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 6
                    }
                    6 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_4)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 7
                    }
                    7 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_3)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 8
                    }
                    8 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_2)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 9
                    }
                    9 -> {
                        val trou: AppCompatImageView = findViewById(R.id.trou_user_1)
                        trou.setImageDrawable(resources.getDrawable(R.drawable.trou_user, theme))
                        trouVide = 10
                    }
                }
            }
        })

    }

}
