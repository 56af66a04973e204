package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Level screen with ten rows, each holding a user hole, an m hole and a phone hole. verify()
 * counts how many user holes and how many phone holes carry the same colour tag as the m hole in
 * their row. It records level 27 as unlocked only when the user's count is strictly higher.
 */
class Level26Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Rows, 0 to 10 per call, whose trou_user hole matches trou_m. verify() adds to this without
     * resetting it, so a second verify() on the same board doubles the count (6 becomes 12) and
     * the shown "/ 10" no longer bounds it.
     */
    private var bouleCorrecteU: Int = 0
    /**
     * Rows whose trou_phone hole matches trou_m, counted under the same rule as bouleCorrecteU.
     */
    private var bouleCorrecteP: Int = 0

    /**
     * Must be assigned before verify() reaches a user win. It is read only in that branch, and
     * reading an unassigned lateinit property there throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * verify() only ever sets this to true, and writes it under "UNLOCK27" in the same step.
     */
    private var unlock = false
    /**
     * Created from sharedPref.edit() inside the win branch, so it holds an editor only after a
     * win.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * verify() writes these four values into each hole's tag, and the row results compare tags
     * with ==. Two colours are told apart only when their tag values differ. If two of these hold
     * equal values, holes showing those two colours count as a match.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    /**
     * Runs on focus loss as well as focus gain; only the hiding step below depends on hasFocus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again only when the window regains focus. On focus loss, such as a
        // dialog or the notification shade, the flags are left as they are.
        if (hasFocus) {
            hideSystemUI()
        }

        // Reattached on every focus change. setOnClickListener replaces the previous listener, so
        // listeners do not pile up. Tapping the table restores full screen after the user has
        // swiped the bars in. Plain SYSTEM_UI_FLAG_IMMERSIVE, unlike the sticky variant, clears
        // the hide flags when the bars are revealed and leaves them on screen.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener {
            hideSystemUI()
        }
    }

    /**
     * systemUiVisibility and these flags are deprecated from API 30 in favour of
     * WindowInsetsController. The suppression keeps the warning off this method only.
     */
    @Suppress("DEPRECATION")
    private fun hideSystemUI() {
        // Assigning replaces the whole flag set, so any flag not listed here is cleared.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // HIDE_NAVIGATION and FULLSCREEN do the hiding. With IMMERSIVE, a tap on the
                    // content does not bring the navigation bar back; only a swipe from the screen
                    // edge does.
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * Scores the finished board. It sets a colour tag on each of the 30 holes from the image it
     * shows, then compares each row's user hole and phone hole with its m hole. It shows both
     * scores and the outcome, and stores the unlock on a user win.
     */
    private fun verify() {
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        disableAll()
        // Visibility goes to GONE right after the animation starts; nothing waits for the
        // animation to end.
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both the pause and resume menus are hidden whatever the outcome.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE


        // Each when tests the four colour drawables in order and stops at the first match. There
        // is no else, so a hole whose image is none of the four keeps whatever tag it already had,
        // and the row comparison uses that tag. Every hole must have a drawable:
        // drawable.constantState is read with no null check, so a hole with no image throws a
        // NullPointerException. The test compares constantState rather than the Drawable itself.
        // getDrawable returns a new Drawable on each call, and Drawable does not override equals.
        // Drawables loaded from the same resource share one ConstantState unless one has been
        // mutated. Each hole costs up to four getDrawable calls, so up to 120 across the board.
        when {
            //on verifie de manière exhaustive tout les choix, si l'user ou le phone à choisi bleu on rend le tag bleu, idem pour les trois autres
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_1).tag =
                tagYellow
        }
        when {
            // m holes are matched against their own trou_m_* drawables, not the choix_*_user
            // images, so each kind of hole is recognised only by its own image set.
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_1).tag =
                tagYellow
        }
        when {
            // Phone holes are likewise matched only against the trou_phone_* drawables.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_1).tag =
                tagYellow
        }

        when {
            // Rows 2 to 10 repeat the row 1 blocks with ids ending _2 to _10. A row added to the
            // layout is scored only if it gets the same three blocks and its own BU/BP pair.
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_2).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_2).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_2).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_3).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_3).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_3).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_4).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_4).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_4).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_5).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_6).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_6).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_6).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_7).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_7).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_7).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_8).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_8).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_8).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_9).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_9).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_9).tag =
                tagYellow
        }

        when {
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_user_10).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_m_10).tag =
                tagYellow
        }
        when {
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagBlue
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagRed
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagGreen
            findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune,
                theme
            ).constantState -> findViewById<AppCompatImageView>(R.id.trou_phone_10).tag =
                tagYellow
        }


        // BUn is true when row n's user hole has the same tag as its m hole, and BPn compares the
        // phone hole with that same m hole. Tags compare with equals, so a pair counts as a match
        // whenever the two tag values are equal, whatever images are shown.
        val BU1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val BP1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        val BU2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val BP2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        val BU3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val BP3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        val BU4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val BP4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        val BU5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val BP5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        val BU6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val BP6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        val BU7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val BP7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        val BU8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val BP8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        val BU9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val BP9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        val BU10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val BP10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each true flag adds one, so this pass raises each counter by 0 to 10. For example, 7
        // user matches and 4 phone matches add 7 to bouleCorrecteU and 4 to bouleCorrecteP.
        if (BU1)
            bouleCorrecteU++
        if (BP1)
            bouleCorrecteP++
        if (BU2)
            bouleCorrecteU++
        if (BP2)
            bouleCorrecteP++
        if (BU3)
            bouleCorrecteU++
        if (BP3)
            bouleCorrecteP++
        if (BU4)
            bouleCorrecteU++
        if (BP4)
            bouleCorrecteP++
        if (BU5)
            bouleCorrecteU++
        if (BP5)
            bouleCorrecteP++
        if (BU6)
            bouleCorrecteU++
        if (BP6)
            bouleCorrecteP++
        if (BU7)
            bouleCorrecteU++
        if (BP7)
            bouleCorrecteP++
        if (BU8)
            bouleCorrecteU++
        if (BP8)
            bouleCorrecteP++
        if (BU9)
            bouleCorrecteU++
        if (BP9)
            bouleCorrecteP++
        if (BU10)
            bouleCorrecteU++
        if (BP10)
            bouleCorrecteP++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the label's current text rather than replacing it, so the
        // layout's label stays as a prefix. With 7 matches, " 7 / 10" goes after it. A second
        // verify() appends a second score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        // Only a strictly higher user count wins: 6 to 4 wins, 5 to 5 draws, 4 to 6 loses.
        when {
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // Shown only on a win; on a draw or loss the button keeps whatever visibility it
                // already had.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                unlock = true
                // apply() returns at once. The value is visible through this SharedPreferences at
                // once, and the disk write happens later in the background.
                editor = sharedPref.edit()
                // The key is matched as a plain string, so whatever reads this unlock must use
                // exactly "UNLOCK27".
                editor.putBoolean("UNLOCK27", unlock)
                editor.apply()

            }
            // A draw or a loss writes nothing to preferences, so neither one clears an unlock
            // stored by an earlier win.
            bouleCorrecteP == bouleCorrecteU -> findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_draw)
            else -> findViewById<AppCompatTextView>(R.id.result).text =
                getString(R.string.you_lose)
        }

    }

}
