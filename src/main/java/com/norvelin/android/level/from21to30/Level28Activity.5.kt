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
 * systemUiVisibility and the SYSTEM_UI_FLAG constants used in hideSystemUI are deprecated. This
 * suppression keeps those warnings out of the build for the whole class.
 */
@Suppress("DEPRECATION")
class Level28Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Number of phone slots whose colour equals the trou_m slot in the same position. It ranges
     * from 0 to 10 after one call to verify. Each call adds to it, and nothing in this class
     * resets it, so a second call would count on top of the first.
     */
    private var bouleCorrecteP = 0
    /**
     * Same count for the user row, 0 to 10 after one call to verify. It is also never reset here,
     * so it accumulates across calls.
     */
    private var bouleCorrecteU = 0
    /**
     * lateinit, so it must be assigned before a winning verify. Only the win branch reads it, so a
     * draw or a loss never touches it.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Reassigned from sharedPref.edit() on every win rather than kept from an earlier call.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Only ever set to true in this class. Once a win has happened, it stays true for the life of
     * this activity.
     */
    private var unlock: Boolean = false
    /**
     * These four tag strings must be assigned before verify runs. They are read only when a slot's
     * drawable matches one of the colours. Reading one before it is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tagBlue : String
    private lateinit var tagRed : String
    private lateinit var tagGreen : String
    private lateinit var tagYellow : String

    /**
     * Ends the round and scores it. First it hides the cover and both menus. Then it tags every
     * slot with a colour string based on its current drawable. It counts the matches per row,
     * shows both scores, and picks win, draw or lose. On a win it stores the unlock flag for level
     * 29.
     */
    private fun verify() {
        // Loaded on every call, so each verify starts a fresh animation instance.
        val anim = AnimationUtils.loadAnimation(this, R.anim.left_to_right)
        // Runs before any slot is read, so the slots are scored in the state they were in when
        // verify was called.
        disableAll()
        findViewById<AppCompatImageView>(R.id.couvercle).startAnimation(anim)
        findViewById<AppCompatImageView>(R.id.couvercle).visibility = View.GONE
        // Both menus are hidden whichever one was open, so neither stays over the result.
        findViewById<CircularRevealCardView>(R.id.pause_menu).visibility = View.GONE
        findViewById<CircularRevealCardView>(R.id.resume_menu).visibility = View.GONE


        //choix_user1check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            // A slot's colour is found by comparing its drawable's ConstantState with one freshly
            // loaded from each colour resource. Drawables loaded from the same resource normally
            // share a ConstantState, so equality means the slot shows that image. If none of the
            // four match, the tag keeps its previous value, which is null if it was never set.
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow
        }

        //"trou_m1check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            // The trou_m row uses its own trou_m_* drawables but receives the same four tag
            // strings as the other rows. That is what lets a user or phone slot compare equal to
            // it, even though the images differ.
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow
        }

        //"trou_phone_1check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            // The phone row likewise maps its trou_phone_* drawables onto the shared tags. A blue
            // phone slot and a blue trou_m slot therefore both carry tagBlue.
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow
        }

        //choix_user2check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow
        }


        //"trou_m2check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow
        }

        //"trou_phone_2check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow
        }

        //choix_user3check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow
        }


        //"trou_m3check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow
        }

        //"trou_phone_3check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow
        }

        //choix_user4check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow
        }


        //"trou_m4check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow
        }

        //"trou_phone_4check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow
        }

        //choix_user5check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow
        }


        //"trou_m5check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow
        }

        //"trou_phone_5check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow
        }

        //choix_user6check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow
        }


        //"trou_m6check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow
        }

        //"trou_phone_6check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow
        }

        //choix_user7check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow
        }


        //"trou_m7check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow
        }

        //"trou_phone_7check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow
        }

        //choix_user8check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow
        }


        //"trou_m8check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow
        }

        //"trou_phone_8check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow
        }

        //choix_user9check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow
        }


        //"trou_m9check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow
        }

        //"trou_phone_9check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow
        }

        //choix_user10check
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_bleu_user, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_rouge_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_vert_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState == resources.getDrawable(R.drawable.choix_jaune_user, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow
        }


        //"trou_m10check
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState == resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow
        }

        //"trou_phone_10check
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_bleu, theme).constantState)){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue
        }else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen
        }
        else if(findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState == resources.getDrawable(R.drawable.trou_phone_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow
        }


        //Code pour la victoire
        val user1check = findViewById<AppCompatImageView>(R.id.trou_user_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        // Each slot is compared only with the trou_m slot of the same number, never with other
        // positions. The user and phone rows are checked independently, so both can match the same
        // trou_m slot. Tags are compared with ==, which uses equals. Two slots whose tags were
        // never set are both null and count as equal.
        val phone1check = findViewById<AppCompatImageView>(R.id.trou_phone_1).tag == findViewById<AppCompatImageView>(R.id.trou_m_1).tag
        val user2check = findViewById<AppCompatImageView>(R.id.trou_user_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val phone2check = findViewById<AppCompatImageView>(R.id.trou_phone_2).tag == findViewById<AppCompatImageView>(R.id.trou_m_2).tag
        val user3check = findViewById<AppCompatImageView>(R.id.trou_user_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val phone3check = findViewById<AppCompatImageView>(R.id.trou_phone_3).tag == findViewById<AppCompatImageView>(R.id.trou_m_3).tag
        val user4check = findViewById<AppCompatImageView>(R.id.trou_user_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val phone4check = findViewById<AppCompatImageView>(R.id.trou_phone_4).tag == findViewById<AppCompatImageView>(R.id.trou_m_4).tag
        val user5check = findViewById<AppCompatImageView>(R.id.trou_user_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val phone5check = findViewById<AppCompatImageView>(R.id.trou_phone_5).tag == findViewById<AppCompatImageView>(R.id.trou_m_5).tag
        val user6check = findViewById<AppCompatImageView>(R.id.trou_user_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val phone6check = findViewById<AppCompatImageView>(R.id.trou_phone_6).tag == findViewById<AppCompatImageView>(R.id.trou_m_6).tag
        val user7check = findViewById<AppCompatImageView>(R.id.trou_user_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val phone7check = findViewById<AppCompatImageView>(R.id.trou_phone_7).tag == findViewById<AppCompatImageView>(R.id.trou_m_7).tag
        val user8check = findViewById<AppCompatImageView>(R.id.trou_user_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val phone8check = findViewById<AppCompatImageView>(R.id.trou_phone_8).tag == findViewById<AppCompatImageView>(R.id.trou_m_8).tag
        val user9check = findViewById<AppCompatImageView>(R.id.trou_user_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val phone9check = findViewById<AppCompatImageView>(R.id.trou_phone_9).tag == findViewById<AppCompatImageView>(R.id.trou_m_9).tag
        val user10check = findViewById<AppCompatImageView>(R.id.trou_user_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag
        val phone10check = findViewById<AppCompatImageView>(R.id.trou_phone_10).tag == findViewById<AppCompatImageView>(R.id.trou_m_10).tag

        // Each matching slot adds one to its row's total. For example, 6 user matches and 4 phone
        // matches give bouleCorrecteU = 6 and bouleCorrecteP = 4.
        if (user1check) bouleCorrecteU ++
        if (phone1check) bouleCorrecteP ++
        if (user2check) bouleCorrecteU ++
        if (phone2check) bouleCorrecteP ++
        if (user3check) bouleCorrecteU ++
        if (phone3check) bouleCorrecteP ++
        if (user4check) bouleCorrecteU ++
        if (phone4check) bouleCorrecteP ++
        if (user5check) bouleCorrecteU ++
        if (phone5check) bouleCorrecteP ++
        if (user6check) bouleCorrecteU ++
        if (phone6check) bouleCorrecteP ++
        if (user7check) bouleCorrecteU ++
        if (phone7check) bouleCorrecteP ++
        if (user8check) bouleCorrecteU ++
        if (phone8check) bouleCorrecteP ++
        if (user9check) bouleCorrecteU ++
        if (phone9check) bouleCorrecteP ++
        if (user10check) bouleCorrecteU ++
        if (phone10check) bouleCorrecteP ++

        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        // Both scores become visible together, whatever the outcome.
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // The count is appended to the text the view already holds rather than replacing it. With
        // 7 user matches, the existing label is followed by " 7 / 10". A second call to verify
        // would append another score after the first.
        findViewById<AppCompatTextView>(R.id.score_user).text = "${findViewById<AppCompatTextView>(R.id.score_user).text} $bouleCorrecteU / 10"
        // Same appending rule for the phone score. With 4 phone matches, " 4 / 10" is added after
        // the current text.
        findViewById<AppCompatTextView>(R.id.score_phone).text = "${findViewById<AppCompatTextView>(R.id.score_phone).text} $bouleCorrecteP / 10"

        // The outcome depends only on how the two counts compare, not on their size. A result of 1
        // to 0 wins just as 10 to 9 does.
        when {
            // A win needs strictly more user matches than phone matches. With 6 user and 4 phone
            // matches, this branch runs.
            bouleCorrecteP < bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
                // The next-level button is shown only on a win. A draw or a loss leaves its
                // visibility as it was.
                findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
                // Set before it is written, so the stored value is always true.
                unlock = true
                editor = sharedPref.edit()
                // Only a win ever writes the "UNLOCK29" key, and only ever as true. A later draw
                // or loss on this level never clears an earlier unlock.
                editor.putBoolean("UNLOCK29",unlock)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background. Code reading sharedPref right after this already sees true.
                editor.apply()

            }
            // Equal counts give a draw, including 0 to 0 and 10 to 10. In that case nothing is
            // written to preferences.
            bouleCorrecteP == bouleCorrecteU -> {
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
            }
            else -> {
                // Reached only when the phone row has more matches than the user row. For example,
                // 3 user matches and 5 phone matches lose.
                findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
            }
        }


    }

    /**
     * Re-applies full screen whenever the window regains focus. The bars can come back while
     * another window, such as a dialog, has focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Bars are hidden only on gaining focus. Losing focus leaves the current flags alone.
        if (hasFocus) {
            hideSystemUI()
        }
        // Runs on every focus change. setOnClickListener replaces the previous listener, so
        // repeated focus changes leave a single listener rather than stacking them.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener{
            // With SYSTEM_UI_FLAG_IMMERSIVE (not the sticky variant), a swipe that reveals the
            // bars clears these flags. The bars then stay until the flags are set again, which
            // tapping the table does.
            hideSystemUI()
        }

    }

    /**
     * Sets all flags in one assignment, which replaces any flags set before instead of adding to
     * them.
     */
    private fun hideSystemUI() {
        // SYSTEM_UI_FLAG_IMMERSIVE only has an effect when combined with
        // SYSTEM_UI_FLAG_HIDE_NAVIGATION. Removing the hide-navigation flag below would lose
        // immersive behaviour, and a touch anywhere would bring the bars back.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
}
