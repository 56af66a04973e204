package com.norvelin.android.level.from21to30

import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

// Holds the check of each board slot against its expected piece colour, the counting and
// score display, and the window focus and system UI handling. disableAll() and the touch
// handling are declared elsewhere in the class.
class Level27Activity : AppCompatActivity(), View.OnTouchListener {
    /**
     * Number of user slots whose tag equals the tag of the m slot in the same row, from 0 to 10.
     * Only verify() changes it, and only by incrementing. It starts at 0 for each new activity
     * instance and nothing shown here resets it, so a second verify() call would add to the
     * earlier total.
     */
    private var bouleCorrecteU = 0
    /**
     * Same count for the phone slots against the m slots, also 0 to 10 per call. The two totals
     * are compared to choose win, draw or loss.
     */
    private var bouleCorrecteP = 0
    /**
     * Set true only on a win, then written to preferences under UNLOCK28. Nothing shown here sets
     * it back to false.
     */
    private var unlock = false
    /**
     * Must be assigned before verify() reaches a win, or reading it throws
     * UninitializedPropertyAccessException. The editor below is taken fresh from it at that point.
     */
    private lateinit var sharedPref: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    /**
     * The four colour tags must be assigned before verify() runs, or the first assignment throws
     * UninitializedPropertyAccessException. They must also hold distinct values. If two were
     * equal, slots of different colours would get equal tags and count as matches.
     */
    private lateinit var tagBlue: String
    private lateinit var tagRed: String
    private lateinit var tagGreen: String
    private lateinit var tagYellow: String


    /**
     * Reads the colour of each of the ten user, m and phone slots from its current drawable and
     * stores it as that view's tag. It then scores each row: the user side earns a point when user
     * slot i has the same tag as m slot i, and the phone side likewise with phone slot i.
     * Comparing the two totals sets the result text and, on a win only, shows the next-level
     * button and stores the unlock flag.
     */
    private fun verify() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs before any slot is read or tagged, so every later step works on the board as it
        // stands at this point.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle)
            .startAnimation(animation)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE
        // Slots are matched through constantState rather than by Drawable object. getDrawable
        // returns a new Drawable on each call, but drawables loaded from one resource share a
        // single ConstantState, so equality here tells which resource the slot shows. If the slot
        // matches none of the four choix_*_user resources, no branch runs and the tag keeps its
        // earlier value, which may be null. Each slot must have a drawable set, because reading
        // constantState on a null drawable throws.
        if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        // The m slots show their own trou_m_* images. Mapping them to the same four tag values as
        // the user and phone slots is what lets different images of one colour compare equal
        // below. A slot matching none of the four keeps its earlier tag.
        if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        // Phone slots use the trou_phone_* family, mapped to the same four tags, so a phone slot
        // and an m slot of one colour end up with equal tags.
        if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        // The same three lookups repeat for slots 2 to 10. Each block must use its own user, m and
        // phone ids, since row i is scored only against m slot i. A copied block left pointing at
        // another slot's id would score the wrong row.
        if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_vert_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState ==
                resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        else if (findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState ==
                resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState)
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        // Kotlin == on tags calls equals, so two tag strings match by content, and two null tags
        // also compare equal. Odd-numbered conditions pair user slot i with m slot i.
        // Even-numbered ones pair phone slot i with the same m slot i.
        val condition1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val condition2 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val condition3 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val condition4 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val condition5 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val condition6 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val condition7 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val condition8 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val condition9 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val condition10 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val condition11 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val condition12 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val condition13 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val condition14 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val condition15 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val condition16 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val condition17 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val condition18 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val condition19 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val condition20 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag ==
                findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        // Odd conditions feed the user count and even ones the phone count. Keep this alternation
        // if conditions are added or reordered. Each side can gain at most 10 per call, one per
        // row.
        if (condition1) bouleCorrecteU++
        if (condition2) bouleCorrecteP++
        if (condition3) bouleCorrecteU++
        if (condition4) bouleCorrecteP++
        if (condition5) bouleCorrecteU++
        if (condition6) bouleCorrecteP++
        if (condition7) bouleCorrecteU++
        if (condition8) bouleCorrecteP++
        if (condition9) bouleCorrecteU++
        if (condition10) bouleCorrecteP++
        if (condition11) bouleCorrecteU++
        if (condition12) bouleCorrecteP++
        if (condition13) bouleCorrecteU++
        if (condition14) bouleCorrecteP++
        if (condition15) bouleCorrecteU++
        if (condition16) bouleCorrecteP++
        if (condition17) bouleCorrecteU++
        if (condition18) bouleCorrecteP++
        if (condition19) bouleCorrecteU++
        if (condition20) bouleCorrecteP++
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both score labels become visible only here, after the counts are final.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE
        // The score is appended to the label's current text rather than replacing it. For example,
        // a label reading T with 7 matches becomes "T 7 / 10". Calling verify() again would append
        // a second score after the first. The "/ 10" is fixed and matches the ten rows checked
        // above.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"
        // Only a strict user lead wins, and equal counts draw. For example, user 7 against phone 5
        // wins, 6 against 6 draws, and 4 against 8 loses.
        if (bouleCorrecteP < bouleCorrecteU) {
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            // The next-level button is made visible only in this branch.
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background. A later read of UNLOCK28 in this process sees true even before the write
            // finishes. The key is a literal, so any reader must use exactly this name.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK28", unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            // A draw neither shows the next-level button nor writes the unlock flag.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        } else {
            // A loss likewise leaves the button hidden and the flag unwritten.
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }


    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden again each time the window regains focus, so immersive mode returns
        // after another window such as a dialog has held focus. Nothing is done on focus loss.
        if (hasFocus) {
            hideSystemUI()
        }
        // This listener is set on every focus change, gain or loss. setOnClickListener replaces
        // the earlier listener, so only one stays attached to the table. Tapping the table
        // re-applies the flags. With IMMERSIVE rather than IMMERSIVE_STICKY, bars revealed by an
        // edge swipe stay visible until the flags are set again.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                hideSystemUI()
            }
        })
    }


    /**
     * Sets all flags in one assignment, which replaces any flags set before. The three LAYOUT_
     * flags lay content out as if the bars were hidden, so it does not shift when the bars appear
     * or disappear. FULLSCREEN and HIDE_NAVIGATION do the hiding itself.
     */
    private fun hideSystemUI() {
        val window: Window = window
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    // Pairs with HIDE_NAVIGATION below, so the space under the navigation bar is
                    // already part of the layout when the bar hides.
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    // Pairs with LAYOUT_FULLSCREEN above, so hiding the status bar does not resize
                    // the content.
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
    }
}
