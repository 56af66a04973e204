package com.norvelin.android.level.from1to10

import android.content.SharedPreferences
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

// Level9Activity compares every hole's drawable with the four colour choices, counts the
// matches for each player, shows the scores and the result, and keeps the system UI hidden on focus.
class Level9Activity : AppCompatActivity(), View.OnTouchListener {
    // Tags are assigned to the different handles (boules and holes).
    // The tag will be used to compare holes and handle.
    // Several variables are declared: correct ball (for the user and for the phone).
    // unlock is used to unlock the next level.
    private var bouleCorrecteU = 0
    /**
     * These are hit counters for the user and the phone, at most 10 each per call. verify only
     * adds to them and never resets them, so a second call adds onto the counts from the first.
     */
    private var bouleCorrecteP = 0
    /**
     * This is set to true only in the win branch of verify, just before it is saved.
     */
    private var unlock=false
    /**
     * These four fields are the only values this class writes into the holes' tags. Two holes
     * count as the same colour whenever their tags are equal. Each field therefore needs a
     * distinct value before verify runs if the four colours are to be told apart.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    // Sharepreferences are declared.
    private lateinit var sharedPref: SharedPreferences
    /**
     * The editor is taken from sharedPref anew on each win rather than once when the activity
     * starts.
     */
    private lateinit var editor: SharedPreferences.Editor


    // The verify function is used to validate the choice of the player.
    // The user's and the phone's hole tags are compared with the middle holes' tags.
    // Once the test is done, the player can see the scores and if he is the winner or the loser.
    private fun verify() {
        val animation1 = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Called before anything else in verify, ahead of the lid animation and the tagging.
        disableAll()
        findViewById<View>(R.id.couvercle).startAnimation(animation1)

        // The lid and both the pause and resume menus are set to GONE, so they are removed from
        // the layout, not only made invisible.
        val couvercle: AppCompatImageView = findViewById(R.id.couvercle)
        couvercle.setVisibility(View.GONE)
        val pause: CircularRevealCardView = findViewById(R.id.pause_menu)
        pause.setVisibility(View.GONE)
        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.setVisibility(View.GONE)

        val trouUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1)
        // The colour of a hole is read from the ConstantState of the drawable it currently shows.
        // It is compared by equality with the ConstantState of each candidate resource loaded
        // under the same theme. A drawable that was not set from one of these resources will match
        // none of the four. Every hole must have a drawable: a hole with none throws a
        // NullPointerException here, and the rest of the check does not run.
        val trouUser1Drawable = trouUser1.drawable.constantState
        // The chain stops at the first match. A hole that matches none of the four keeps whatever
        // tag it already had, and the comparison further down then uses that older tag.
        if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser1.setTag(tagBlue)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser1.setTag(tagRed)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser1.setTag(tagGreen)}
        else if (trouUser1Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser1.setTag(tagYellow)}
        // Middle holes use the trou_m_* drawables, not the user's choix_*_user ones. They are
        // still mapped onto the same four tag fields, so a middle hole and a user or phone hole of
        // the same colour end up with equal tags.
        val trouM1 = findViewById<AppCompatImageView>(R.id.trou_m_1)
        val trouM1Drawable = trouM1.drawable.constantState
        if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM1.setTag(tagBlue)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM1.setTag(tagRed)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM1.setTag(tagGreen)}
        else if (trouM1Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM1.setTag(tagYellow)}
        // Phone holes have their own trou_phone_* drawables and go through the same mapping onto
        // the shared tag fields.
        val trouPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1)
        val trouPhone1Drawable = trouPhone1.drawable.constantState
        if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone1.setTag(tagBlue)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone1.setTag(tagRed)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone1.setTag(tagGreen)}
        else if (trouPhone1Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone1.setTag(tagYellow)}

        val trouUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2)
        val trouUser2Drawable = trouUser2.drawable.constantState
        if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser2.setTag(tagBlue)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser2.setTag(tagRed)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser2.setTag(tagGreen)}
        else if (trouUser2Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser2.setTag(tagYellow)}
        val trouM2 = findViewById<AppCompatImageView>(R.id.trou_m_2)
        val trouM2Drawable = trouM2.drawable.constantState
        if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM2.setTag(tagBlue)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM2.setTag(tagRed)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM2.setTag(tagGreen)}
        else if (trouM2Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM2.setTag(tagYellow)}
        val trouPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2)
        val trouPhone2Drawable = trouPhone2.drawable.constantState
        if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone2.setTag(tagBlue)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone2.setTag(tagRed)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone2.setTag(tagGreen)}
        else if (trouPhone2Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone2.setTag(tagYellow)}

        val trouUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3)
        val trouUser3Drawable = trouUser3.drawable.constantState
        if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser3.setTag(tagBlue)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser3.setTag(tagRed)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser3.setTag(tagGreen)}
        else if (trouUser3Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser3.setTag(tagYellow)}
        val trouM3 = findViewById<AppCompatImageView>(R.id.trou_m_3)
        val trouM3Drawable = trouM3.drawable.constantState
        if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM3.setTag(tagBlue)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM3.setTag(tagRed)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM3.setTag(tagGreen)}
        else if (trouM3Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM3.setTag(tagYellow)}
        val trouPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3)
        val trouPhone3Drawable = trouPhone3.drawable.constantState
        if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone3.setTag(tagBlue)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone3.setTag(tagRed)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone3.setTag(tagGreen)}
        else if (trouPhone3Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone3.setTag(tagYellow)}

        val trouUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4)
        val trouUser4Drawable = trouUser4.drawable.constantState
        if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser4.setTag(tagBlue)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser4.setTag(tagRed)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser4.setTag(tagGreen)}
        else if (trouUser4Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser4.setTag(tagYellow)}
        val trouM4 = findViewById<AppCompatImageView>(R.id.trou_m_4)
        val trouM4Drawable = trouM4.drawable.constantState
        if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM4.setTag(tagBlue)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM4.setTag(tagRed)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM4.setTag(tagGreen)}
        else if (trouM4Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM4.setTag(tagYellow)}
        val trouPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4)
        val trouPhone4Drawable = trouPhone4.drawable.constantState
        if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone4.setTag(tagBlue)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone4.setTag(tagRed)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone4.setTag(tagGreen)}
        else if (trouPhone4Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone4.setTag(tagYellow)}

        val trouUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5)
        val trouUser5Drawable = trouUser5.drawable.constantState
        if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser5.setTag(tagBlue)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser5.setTag(tagRed)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser5.setTag(tagGreen)}
        else if (trouUser5Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser5.setTag(tagYellow)}
        val trouM5 = findViewById<AppCompatImageView>(R.id.trou_m_5)
        val trouM5Drawable = trouM5.drawable.constantState
        if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM5.setTag(tagBlue)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM5.setTag(tagRed)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM5.setTag(tagGreen)}
        else if (trouM5Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM5.setTag(tagYellow)}
        val trouPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5)
        val trouPhone5Drawable = trouPhone5.drawable.constantState
        if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone5.setTag(tagBlue)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone5.setTag(tagRed)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone5.setTag(tagGreen)}
        else if (trouPhone5Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone5.setTag(tagYellow)}

        val trouUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6)
        val trouUser6Drawable = trouUser6.drawable.constantState
        if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser6.setTag(tagBlue)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser6.setTag(tagRed)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser6.setTag(tagGreen)}
        else if (trouUser6Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser6.setTag(tagYellow)}
        val trouM6 = findViewById<AppCompatImageView>(R.id.trou_m_6)
        val trouM6Drawable = trouM6.drawable.constantState
        if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM6.setTag(tagBlue)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM6.setTag(tagRed)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM6.setTag(tagGreen)}
        else if (trouM6Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM6.setTag(tagYellow)}
        val trouPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6)
        val trouPhone6Drawable = trouPhone6.drawable.constantState
        if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone6.setTag(tagBlue)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone6.setTag(tagRed)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone6.setTag(tagGreen)}
        else if (trouPhone6Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone6.setTag(tagYellow)}

        val trouUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7)
        val trouUser7Drawable = trouUser7.drawable.constantState
        if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser7.setTag(tagBlue)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser7.setTag(tagRed)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser7.setTag(tagGreen)}
        else if (trouUser7Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser7.setTag(tagYellow)}
        val trouM7 = findViewById<AppCompatImageView>(R.id.trou_m_7)
        val trouM7Drawable = trouM7.drawable.constantState
        if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM7.setTag(tagBlue)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM7.setTag(tagRed)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM7.setTag(tagGreen)}
        else if (trouM7Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM7.setTag(tagYellow)}
        val trouPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7)
        val trouPhone7Drawable = trouPhone7.drawable.constantState
        if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone7.setTag(tagBlue)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone7.setTag(tagRed)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone7.setTag(tagGreen)}
        else if (trouPhone7Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone7.setTag(tagYellow)}

        val trouUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8)
        val trouUser8Drawable = trouUser8.drawable.constantState
        if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser8.setTag(tagBlue)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser8.setTag(tagRed)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser8.setTag(tagGreen)}
        else if (trouUser8Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser8.setTag(tagYellow)}
        val trouM8 = findViewById<AppCompatImageView>(R.id.trou_m_8)
        val trouM8Drawable = trouM8.drawable.constantState
        if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM8.setTag(tagBlue)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM8.setTag(tagRed)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM8.setTag(tagGreen)}
        else if (trouM8Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM8.setTag(tagYellow)}
        val trouPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8)
        val trouPhone8Drawable = trouPhone8.drawable.constantState
        if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone8.setTag(tagBlue)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone8.setTag(tagRed)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone8.setTag(tagGreen)}
        else if (trouPhone8Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone8.setTag(tagYellow)}

        val trouUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9)
        val trouUser9Drawable = trouUser9.drawable.constantState
        if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser9.setTag(tagBlue)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser9.setTag(tagRed)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser9.setTag(tagGreen)}
        else if (trouUser9Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser9.setTag(tagYellow)}
        val trouM9 = findViewById<AppCompatImageView>(R.id.trou_m_9)
        val trouM9Drawable = trouM9.drawable.constantState
        if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM9.setTag(tagBlue)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM9.setTag(tagRed)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM9.setTag(tagGreen)}
        else if (trouM9Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM9.setTag(tagYellow)}
        val trouPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9)
        val trouPhone9Drawable = trouPhone9.drawable.constantState
        if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone9.setTag(tagBlue)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone9.setTag(tagRed)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone9.setTag(tagGreen)}
        else if (trouPhone9Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone9.setTag(tagYellow)}

        val trouUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10)
        val trouUser10Drawable = trouUser10.drawable.constantState
        if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_bleu_user, theme).constantState){trouUser10.setTag(tagBlue)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_rouge_user, theme).constantState){trouUser10.setTag(tagRed)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_vert_user, theme).constantState){trouUser10.setTag(tagGreen)}
        else if (trouUser10Drawable==getResources().getDrawable(R.drawable.choix_jaune_user, theme).constantState){trouUser10.setTag(tagYellow)}
        val trouM10 = findViewById<AppCompatImageView>(R.id.trou_m_10)
        val trouM10Drawable = trouM10.drawable.constantState
        if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_bleu, theme).constantState){trouM10.setTag(tagBlue)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_rouge, theme).constantState){trouM10.setTag(tagRed)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_vert, theme).constantState){trouM10.setTag(tagGreen)}
        else if (trouM10Drawable==getResources().getDrawable(R.drawable.trou_m_jaune, theme).constantState){trouM10.setTag(tagYellow)}
        val trouPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10)
        val trouPhone10Drawable = trouPhone10.drawable.constantState
        if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_bleu, theme).constantState){trouPhone10.setTag(tagBlue)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_rouge, theme).constantState){trouPhone10.setTag(tagRed)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_vert, theme).constantState){trouPhone10.setTag(tagGreen)}
        else if (trouPhone10Drawable==getResources().getDrawable(R.drawable.trou_phone_jaune, theme).constantState){trouPhone10.setTag(tagYellow)}


        // The thirty tags are read only after every hole has been tagged, so each comparison sees
        // the mapping made in this call for any hole that matched a colour.
        val user1tag = trouUser1.tag
        val count1tag = trouM1.tag
        val phone1tag = trouPhone1.tag
        val user2tag = trouUser2.tag
        val count2tag = trouM2.tag
        val phone2tag = trouPhone2.tag
        val user3tag = trouUser3.tag
        val count3tag = trouM3.tag
        val phone3tag = trouPhone3.tag
        val user4tag = trouUser4.tag
        val count4tag = trouM4.tag
        val phone4tag = trouPhone4.tag
        val user5tag = trouUser5.tag
        val count5tag = trouM5.tag
        val phone5tag = trouPhone5.tag
        val user6tag = trouUser6.tag
        val count6tag = trouM6.tag
        val phone6tag = trouPhone6.tag
        val user7tag = trouUser7.tag
        val count7tag = trouM7.tag
        val phone7tag = trouPhone7.tag
        val user8tag = trouUser8.tag
        val count8tag = trouM8.tag
        val phone8tag = trouPhone8.tag
        val user9tag = trouUser9.tag
        val count9tag = trouM9.tag
        val phone9tag = trouPhone9.tag
        val user10tag = trouUser10.tag
        val count10tag = trouM10.tag
        val phone10tag = trouPhone10.tag

        // Each position is scored on its own. A user hole is checked only against the middle hole
        // with the same index, and the user and the phone can both score at one position. Tags are
        // compared with ==, which means equals, and two null tags count as equal. Example: if
        // positions 1 to 7 match for the user and 1 to 5 for the phone, the counters end at 7 and
        // 5.
        if (user1tag == count1tag) {bouleCorrecteU++}
        if (phone1tag == count1tag) {bouleCorrecteP++}
        if (user2tag == count2tag) {bouleCorrecteU++}
        if (phone2tag == count2tag) {bouleCorrecteP++}
        if (user3tag == count3tag) {bouleCorrecteU++}
        if (phone3tag == count3tag) {bouleCorrecteP++}
        if (user4tag == count4tag) {bouleCorrecteU++}
        if (phone4tag == count4tag) {bouleCorrecteP++}
        if (user5tag == count5tag) {bouleCorrecteU++}
        if (phone5tag == count5tag) {bouleCorrecteP++}
        if (user6tag == count6tag) {bouleCorrecteU++}
        if (phone6tag == count6tag) {bouleCorrecteP++}
        if (user7tag == count7tag) {bouleCorrecteU++}
        if (phone7tag == count7tag) {bouleCorrecteP++}
        if (user8tag == count8tag) {bouleCorrecteU++}
        if (phone8tag == count8tag) {bouleCorrecteP++}
        if (user9tag == count9tag) {bouleCorrecteU++}
        if (phone9tag == count9tag) {bouleCorrecteP++}
        if (user10tag == count10tag) {bouleCorrecteU++}
        if (phone10tag == count10tag) {bouleCorrecteP++}

        // The score views are made visible only here, once the counts are known.
        val scoreUser: AppCompatTextView = findViewById(R.id.score_user)
        scoreUser.setVisibility(View.VISIBLE)
        val scorePhone: AppCompatTextView = findViewById(R.id.score_phone)
        scorePhone.setVisibility(View.VISIBLE)
        // The count is appended to the label already in the view instead of replacing it. A text
        // of "You" with 7 hits becomes "You 7 / 10". Calling verify again appends a second count
        // after the first.
        scoreUser.text = scoreUser.text.toString() + " " + bouleCorrecteU + " / 10"
        scorePhone.text = scorePhone.text.toString() + " " + bouleCorrecteP + " / 10"

        // Only a strict lead wins. Equal counts, including 0 against 0, give a draw. With 7
        // against 5 the user wins, the next-level button appears and level 10 is unlocked.
        if (bouleCorrecteP < bouleCorrecteU) {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_win)
            val nextLevel: AppCompatButton = findViewById(R.id.next_level)
            nextLevel.setVisibility(View.VISIBLE)
            unlock=true
            // sharedPref is touched only on a win, so it must be initialised before verify reaches
            // this branch, or the lateinit access throws. apply() writes in the background. The
            // flag is stored as true under "UNLOCK10", and this class never writes false there.
            editor=sharedPref.edit()
            editor.putBoolean("UNLOCK10",unlock)
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_draw)
        } else {
            val result: AppCompatTextView = findViewById(R.id.result)
            result.text = getString(R.string.you_lose)
        }
    }

    /**
     * This runs each time the window gains or loses focus. The bars are hidden again only when
     * focus comes back, for instance after a dialog closes or the app returns to the foreground.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // The click listener is replaced, not added, on every focus change, so the table always
        // has exactly one. A tap on the table hides the bars again.
        val table = findViewById<AppCompatImageView>(R.id.table)
        table.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                hideSystemUI()
            }
        })
    }

    private fun hideSystemUI() {
        val window: Window = window
        val decorView: View = window.decorView
        // This uses IMMERSIVE without STICKY. After the user swipes the bars in, they stay visible
        // until these flags are set again, which is why both regaining focus and tapping the table
        // call this method. The LAYOUT_* flags lay the content out as if the bars were already
        // hidden, so it does not shift when they appear or go away.
        decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
}
