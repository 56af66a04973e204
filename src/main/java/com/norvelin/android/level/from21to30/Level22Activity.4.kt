package com.norvelin.android.level.from21to30

import android.view.View
import android.content.SharedPreferences
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Game screen with three rows of ten holes each: a user row, an "m" row and a phone row. verify
 * scores the user row and the phone row against the m row, hole by hole, and stores UNLOCK23 when
 * the user scores more.
 */
class Level22Activity : AppCompatActivity(), View.OnTouchListener {

    //objets à intégrer pour le focus plein écran
    override fun onWindowFocusChanged(hasFocus: Boolean) {  //réaction au changement de focus de la fenetre
        // super runs first so AppCompat handles the focus change before the bars are hidden again.
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus)
            // Re-applied on every gain of focus, since another window taking focus can bring the
            // bars back. Losing focus leaves the bars as the system set them.
            hideSystemUI()

        (findViewById(R.id.table) as AppCompatImageView).setOnClickListener{  //et réagir si on touche
            // Re-set on every focus change, but setOnClickListener replaces the previous listener,
            // so only one is ever attached. A tap on table hides the bars again after an edge
            // swipe brought them back, because IMMERSIVE does not hide them again by itself.
            hideSystemUI()
        }
    }

    /**
     * Fullscreen immersive mode, called from both focus and tap paths.
     */
    private fun hideSystemUI() {  //passer en mode plein écran
        val decorView: View = window.decorView
        // The value is assigned, not OR-ed in, so any flag set elsewhere is dropped. The LAYOUT_*
        // flags lay content out behind the bars, so showing or hiding them does not resize or
        // shift the views. FULLSCREEN hides the status bar and HIDE_NAVIGATION hides the
        // navigation bar. IMMERSIVE keeps both hidden through ordinary touches; only an edge swipe
        // shows them, and they then stay until this runs again.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_IMMERSIVE)
    }

    /**
     * Both counters start at 0 and verify never resets them. Each hole adds at most 1, so one call
     * leaves each counter in 0..10, and a second call adds onto the first totals.
     */
    private var bouleCorrecteP = 0 //boules correctes pour phone
    private var bouleCorrecteU = 0 //boule correctes pour user
    /**
     * Only ever set to true, and only in the win branch of verify.
     */
    private var unlock = false //niveau déverouillé?
    /**
     * Tag given to any hole showing this color, whatever its row. Each row uses its own drawable
     * for a color, so verify compares rows through these tags, not through the drawables.
     */
    private var tagRed = ""
    private var tagBlue = ""
    private var tagGreen = ""
    private var tagYellow = ""
    /**
     * lateinit: it must be assigned before verify reaches a win, or the access throws
     * UninitializedPropertyAccessException. A tie or a loss never touches it.
     */
    private lateinit var sharedPref : SharedPreferences
    /**
     * Reassigned from sharedPref.edit() on each win.
     */
    private lateinit var editor: SharedPreferences.Editor

    /**
     * Scores the board once the colors are set. Precondition: trou_user_N, trou_m_N and
     * trou_phone_N for N = 1..10 all exist in the layout as AppCompatImageView and each has a
     * drawable. A missing view fails the cast, and a null drawable throws on constantState.
     */
    private fun verify(){//vérification après avoir appris les couleurs
        // The lid is set GONE right after its animation starts. A parent still draws a child whose
        // view animation is running, so the slide plays out and the lid then stays hidden.
        val leftToRight = AnimationUtils.loadAnimation(this, R.anim.left_to_right)  //animation de roulement du couvercle vers la droite
        // Called before any hole is read, so whatever disableAll blocks cannot change the rows
        // while the tags are set and compared below.
        disableAll()    //appel de la fonction disableAll
        (findViewById(R.id.couvercle) as AppCompatImageView).startAnimation(leftToRight)    //départ de l'animation sur le couvercle.
        (findViewById(R.id.couvercle) as AppCompatImageView).visibility = View.GONE

        (findViewById(R.id.pause_menu) as CircularRevealCardView).visibility = View.GONE    //disparition du menu pause.
        (findViewById(R.id.resume_menu) as CircularRevealCardView).visibility = View.GONE   //disparition du menu resume

        //lecture des formes de chaque user et tag par couleur:
        if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){    //si user_1 est bleu,
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagBlue    //on donne le tag blue
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagRed // si user_1 est rouge, on lui donne le tag red
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_1) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 1 de m et phone:
        if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_1) as AppCompatImageView).tag = tagYellow
        }

        // Drawables loaded from the same resource share one ConstantState, so this equality tells
        // which resource the hole shows right now. A drawable that was mutate()d gets its own
        // state and matches none of the four. The first match wins; if none matches, the tag keeps
        // its previous value.
        if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_1) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 2:
        if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_2) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 2 de m et phone:
        if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_2) as AppCompatImageView).tag = tagYellow
        }

        // Each row has its own drawable set: choix_*_user, trou_m_* or trou_phone_*. A phone hole
        // showing a drawable from another set matches nothing here and keeps its old tag.
        if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_2) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 3:
        if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_3) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 3 de m et phone:
        if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_3) as AppCompatImageView).tag = tagYellow
        }

        // Each hole is tagged independently of the others, so the order of these blocks does not
        // change the result.
        if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_3) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 4:
        if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_4) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 4 de m et phone:
        if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_4) as AppCompatImageView).tag = tagYellow
        }

        // Same four-way test as above. A hole holds at most one of these drawables, so at most one
        // branch runs.
        if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_4) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 5:
        if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_5) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 5 de m et phone:
        if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_5) as AppCompatImageView).tag = tagYellow
        }

        // Hole 5 follows the same rule: user, then m, then phone, each against its own drawable
        // set.
        if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_5) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 6:
        if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_6) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 6 de m et phone:
        if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_6) as AppCompatImageView).tag = tagYellow
        }

        // Tags are overwritten on every call, so each call reflects the drawables shown at that
        // moment.
        if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_6) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 7:
        if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_7) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 7 de m et phone:
        if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_7) as AppCompatImageView).tag = tagYellow
        }

        // Hole 7 follows the same rule; no hole's tag depends on another hole.
        if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_7) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 8:
        if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_8) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 8 de m et phone:
        if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_8) as AppCompatImageView).tag = tagYellow
        }

        // Hole 8 follows the same rule.
        if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_8) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 9:
        if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_9) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 9 de m et phone:
        if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_9) as AppCompatImageView).tag = tagYellow
        }

        // Hole 9 follows the same rule.
        if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_9) as AppCompatImageView).tag = tagYellow
        }
        //idem pour trou 10:
        if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            (findViewById(R.id.trou_user_10) as AppCompatImageView).tag = tagYellow
        }
        //pareil pour trou 10 de m et phone:
        if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            (findViewById(R.id.trou_m_10) as AppCompatImageView).tag = tagYellow
        }

        // Last tagging block. Every tag must be set before the comparisons below read them.
        if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagBlue
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagRed
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagGreen
        }
        else if ((findViewById(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            (findViewById(R.id.trou_phone_10) as AppCompatImageView).tag = tagYellow
        }

        //variable pour comparer chaque partie
        val eqUser1 = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // == on tags is equals() and null-safe: if neither hole got a tag and both are null, this
        // is true. User and phone are each compared with m, never with each other.
        val ehPhone1 = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag

        // Hole N is only ever compared with hole N of m. Position counts, not how many of each
        // color a row holds.
        val eqUser2 = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        // Example: m shows red at hole 2 and phone shows blue; the tags differ, so this is false.
        val ehPhone2 = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag

        // Hole 3: both comparisons use the tags set above, read after all thirty blocks have run.
        val eqUser3 = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val ehPhone3 = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag

        // Hole 4: a hole in the user row and the matching hole in the phone row can both equal m,
        // so both counters may gain from the same hole.
        val eqUser4 = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val ehPhone4 = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag

        // Hole 5: same pair of comparisons against m.
        val eqUser5 = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val ehPhone5 = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag

        // Hole 6: same pair of comparisons against m.
        val eqUser6 = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val ehPhone6 = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag

        // Hole 7: same pair of comparisons against m.
        val eqUser7 = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val ehPhone7 = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag

        // Hole 8: same pair of comparisons against m.
        val eqUser8 = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val ehPhone8 = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag

        // Hole 9: same pair of comparisons against m.
        val eqUser9 = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val ehPhone9 = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag

        // Hole 10: last pair. All twenty flags are taken before any counting starts.
        val eqUser10 = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val ehPhone10 = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        //comptage des bonnes boules de chaque range, en fonction du model d'origine

        if (eqUser1 == true){
            // Each true flag adds exactly one. Ten pairs per row give the fixed "/ 10" in the
            // score text.
            bouleCorrecteU++
        }
        // The phone counter moves independently of the user counter; only their final values are
        // compared.
        if (ehPhone1 == true){
            bouleCorrecteP++
        }
        if (eqUser2 == true){
            bouleCorrecteU++
        }
        if (ehPhone2 == true){
            bouleCorrecteP++
        }
        if (eqUser3 == true){
            bouleCorrecteU++
        }
        if (ehPhone3 == true){
            bouleCorrecteP++
        }
        if (eqUser4 == true){
            bouleCorrecteU++
        }
        if (ehPhone4 == true){
            bouleCorrecteP++
        }
        if (eqUser5 == true){
            bouleCorrecteU++
        }
        if (ehPhone5 == true){
            bouleCorrecteP++
        }
        if (eqUser6 == true){
            bouleCorrecteU++
        }
        if (ehPhone6 == true){
            bouleCorrecteP++
        }
        if (eqUser7 == true){
            bouleCorrecteU++
        }
        if (ehPhone7 == true){
            bouleCorrecteP++
        }
        if (eqUser8 == true){
            bouleCorrecteU++
        }
        if (ehPhone8 == true){
            bouleCorrecteP++
        }
        if (eqUser9 == true){
            bouleCorrecteU++
        }
        if (ehPhone9 == true){
            bouleCorrecteP++
        }
        if (eqUser10 == true){
            bouleCorrecteU++
        }
        if (ehPhone10 == true){
            bouleCorrecteP++
        }

        //affichage du score
        (findViewById(R.id.score_user) as AppCompatTextView).visibility = View.VISIBLE
        (findViewById(R.id.score_phone) as AppCompatTextView).visibility = View.VISIBLE
        // Appends to the current text instead of replacing it. With a label "Score:" and 7
        // matching holes it reads "Score: 7 / 10"; another call would append a second score after
        // that.
        findViewById<AppCompatTextView>(R.id.score_user).text =
            findViewById<AppCompatTextView>(R.id.score_user).text.toString() + " " + bouleCorrecteU + " / 10"

        // Same rule for the phone: a label "Score:" with 6 matching holes reads "Score: 6 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text =
            findViewById<AppCompatTextView>(R.id.score_phone).text.toString() + " " + bouleCorrecteP + " / 10"

        //condition pour afficher le résultat et le bouton next_level si user score + que phone.
        if (bouleCorrecteP < bouleCorrecteU) {  //si phone score est inférieur à user
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_win)   //le user a gagné
            (findViewById(R.id.next_level) as AppCompatButton).visibility = View.VISIBLE   //et si le user veut jouer au niveau suivant
            // Reached only when the user strictly beats the phone. User 7 against phone 6 wins, 6
            // against 6 is a draw, and 5 against 6 is a loss. A draw or a loss writes nothing, so
            // a value stored earlier is kept.
            unlock = true   //le niveau est débloqué
            editor = sharedPref.edit()
            // This activity only writes this key, and always as true.
            editor.putBoolean("UNLOCK23", unlock)
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the UI thread does not wait. A read right after this already sees
            // true.
            editor.apply()
        }
        else if (bouleCorrecteP == bouleCorrecteU) {
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_draw)
        }
        else {
            (findViewById(R.id.result) as AppCompatTextView).text = getString(R.string.you_lose)
        }
    }

}
