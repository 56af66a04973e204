package com.norvelin.android.level.from11to20

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.circularreveal.cardview.CircularRevealCardView
import com.norvelin.android.R

/**
 * Level screen with three rows of ten holes: the user row, the middle row ("m") and the phone row.
 * verify compares each user hole and each phone hole with the middle hole at the same index.
 */
class Level17Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * These four values stand for the colours in all three rows. Matching only works while they
     * differ from one another. Tags are compared with ==, so two colours holding equal values, or
     * both null, count as the same colour.
     */
    private var tagYellow :String? = null
    private var tagGreen: String? = null
    private var tagRed: String? = null
    private var tagBlue: String? = null
    /**
     * Must be initialised before verify runs, because a win writes through it. Reading a lateinit
     * property before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref  : SharedPreferences
    /**
     * Reassigned from sharedPref.edit() on each win rather than kept from an earlier edit.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Set to true on a win and then written under the key "UNLOCK18".
     */
    private var unlock :Boolean = false

    /**
     * Number of phone holes whose tag equals the middle hole at the same index, from 0 to 10 after
     * one verify. verify does not reset it, so a second call adds to the earlier count.
     */
    private var bouleCorrecteP : Int = 0
    /**
     * The same count for the user row. The result depends only on how this compares with
     * bouleCorrecteP.
     */
    private var bouleCorrecteU : Int = 0

    // Tags each hole with the colour of its drawable, counts the holes of the user and of
    // the phone that match the middle row, then shows the scores and the result.
    private fun verify() {

        // Loaded here and started on the couvercle view below.
        val animation = AnimationUtils.loadAnimation(this,R.anim.left_to_right)

        disableAll()

        // image and couvercle look up the same view, R.id.couvercle. The animation is started on
        // it, and the view is set to GONE in the same pass.
        val image :AppCompatImageView= findViewById(R.id.couvercle)
        image.startAnimation(animation)
        val couvercle : AppCompatImageView= findViewById(R.id.couvercle)
        couvercle.visibility= View.GONE

        // Both menus are hidden before the scores and the result are shown.
        val pause: CircularRevealCardView = findViewById(R.id.pause_menu)
        pause.visibility = View.GONE

        val resume: CircularRevealCardView = findViewById(R.id.resume_menu)
        resume.visibility = View.GONE

        //Trou user 1
        val trou1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_1).drawable.constantState

        // The three rows use different drawables for the same colour (choix_*_user, trou_m_*,
        // trou_phone_*), so their ConstantStates cannot be compared across rows. Each hole is
        // therefore mapped to one shared tag value per colour, and the scoring compares only tags.
        // Drawables loaded from the same resource share one ConstantState, so comparing
        // constantState tells which resource a hole shows, not which Drawable object it holds.
        // ImageView.drawable is read without a null check, so every hole must hold a drawable when
        // verify runs.
        if (  trou1!= resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            if (  trou1!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou1!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    // A hole that shows none of the four drawables keeps whatever tag it already
                    // had. verify does not clear tags.
                    if (  trou1!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagRed


        }else findViewById<AppCompatImageView>(R.id.trou_user_1).tag = tagBlue


        //Trou M 1
        val troum1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_1).drawable.constantState
        // This is the same mapping as for the user hole, with the blue test written as == instead
        // of !=. Both forms test blue first, then red, green and yellow.
        if (  troum1== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagBlue

        }else{
            if (  troum1!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum1!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum1!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_1).tag = tagRed


        }

        //Trou Phone 1
        val trouPhone1 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_1).drawable.constantState
        // Phone holes have their own trou_phone_* drawables but map to the same four tag values as
        // the other rows.
        if (  trouPhone1 == resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagBlue

        }else{
            if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone1!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagYellow

                }else findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_1).tag = tagRed


        }

        //Trou user 2
        val trou2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_2).drawable.constantState
        // Each getDrawable call builds a new Drawable only to read its ConstantState. A hole that
        // is not blue loads up to four drawables, so the thirty holes can load up to 120.
        if (  trou2 == resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagBlue

        }else{
            if (  trou2!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou2!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou2!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_2).tag = tagRed


        }

        //Trou M 2
        val troum2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_2).drawable.constantState
        if (  troum2== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagBlue

        }else{
            if (  troum2!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum2!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum2!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_2).tag = tagRed


        }

        //Trou Phone 2
        val trouPhone2 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_2).drawable.constantState
        if (  trouPhone2== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagBlue

        }else{
            if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone2!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_2).tag = tagRed


        }
        //Trou user 3
        val trou3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_3).drawable.constantState
        if (  trou3== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagBlue

        }else{
            if (  trou3!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou3!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou3!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_3).tag = tagRed


        }

        //Trou M 3
        val troum3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_3).drawable.constantState

        if (  troum3== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagBlue

        }else{
            if (  troum3!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum3!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum3!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_3).tag = tagRed


        }

        //Trou Phone 3
        val trouPhone3 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_3).drawable.constantState
        if (  trouPhone3== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagBlue

        }else{
            if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone3!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_3).tag = tagRed


        }

        //Trou user 4
        val trou4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_4).drawable.constantState
        if (  trou4== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagBlue

        }else{
            if (  trou4!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou4!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou4!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_4).tag = tagRed


        }

        //Trou M 4
        val troum4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_4).drawable.constantState
        if (  troum4== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagBlue

        }else{
            if (  troum4!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum4!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum4!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_4).tag = tagRed


        }

        //Trou Phone 4
        val trouPhone4 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_4).drawable.constantState
        if (  trouPhone4== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagBlue

        }else{
            if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone4!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_4).tag = tagRed


        }

        //Trou user 5
        val trou5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_5).drawable.constantState
        if (  trou5== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagBlue

        }else{
            if (  trou5!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou5!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou5!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_5).tag = tagRed

        }

        //Trou M 5
        val troum5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_5).drawable.constantState
        if (  troum5== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagBlue

        }else{
            if (  troum5!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum5!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum5!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_5).tag = tagRed


        }

        //Trou Phone 5
        val trouPhone5 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_5).drawable.constantState
        if (  trouPhone5== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagBlue

        }else{
            if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone5!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_5).tag = tagRed


        }

        //Trou user 6
        val trou6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_6).drawable.constantState
        if (  trou6== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagBlue

        }else{
            if (  trou6!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou6!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou6!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_6).tag = tagRed


        }

        //Trou M 6
        val troum6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_6).drawable.constantState
        if (  troum6== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagBlue

        }else{
            if (  troum6!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum6!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum6!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_6).tag = tagRed


        }

        //Trou Phone 6
        val trouPhone6 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_6).drawable.constantState
        if (  trouPhone6== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagBlue

        }else{
            if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone6!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_6).tag = tagRed


        }

        //Trou user 7
        val trou7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_7).drawable.constantState
        if (  trou7== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagBlue

        }else{
            if (  trou7!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou7!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou7!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_7).tag = tagRed


        }

        //Trou M 7
        val troum7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState
        if (  troum7== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagBlue

        }else{
            if (  troum7!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum7!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum7!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_7).tag = tagRed


        }

        //Trou Phone 7
        val trouPhone7 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_7).drawable.constantState
        if (  trouPhone7== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagBlue

        }else{
            if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone7!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_7).tag = tagRed


        }

        //Trou user 8
        val trou8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_8).drawable.constantState
        if (  trou8== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagBlue

        }else{
            if (  trou8!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou8!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou8!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_8).tag = tagRed


        }

        //Trou M 8
        val troum8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState
        if (  troum8== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagBlue

        }else{
            if (  troum8!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum8!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum8!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_8).tag = tagRed


        }

        //Trou Phone 8
        val trouPhone8 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_8).drawable.constantState
        if (  trouPhone8== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagBlue

        }else{
            if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone8!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_8).tag = tagRed


        }

        //Trou user 9
        val trou9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_9).drawable.constantState
        if (  trou9== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagBlue

        }else{
            if (  trou9!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou9!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou9!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagYellow

                }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_9).tag = tagRed


        }

        //Trou M 9
        val troum9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState
        if (  troum9== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagBlue

        }else{
            if (  troum9!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum9!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum9!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_9).tag = tagRed


        }

        //Trou Phone 9
        val trouPhone9 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_9).drawable.constantState
        if (  trouPhone9== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagBlue

        }else{
            if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone9!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_9).tag = tagRed


        }

        //Trou user 10
        val trou10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_user_10).drawable.constantState
        if (  trou10== resources.getDrawable(R.drawable.choix_bleu_user,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagBlue

        }else{
            if (  trou10!= resources.getDrawable(R.drawable.choix_rouge_user,theme).constantState){
                if (  trou10!= resources.getDrawable(R.drawable.choix_vert_user,theme).constantState){
                    if (  trou10!= resources.getDrawable(R.drawable.choix_jaune_user,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_user_10).tag = tagRed


        }

        //Trou M 10
        val troum10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState
        if (  troum10== resources.getDrawable(R.drawable.trou_m_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagBlue

        }else{
            if (  troum10!= resources.getDrawable(R.drawable.trou_m_rouge,theme).constantState){
                if (  troum10!= resources.getDrawable(R.drawable.trou_m_vert,theme).constantState){
                    if (  troum10!= resources.getDrawable(R.drawable.trou_m_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_m_10).tag = tagRed


        }

        //Trou Phone 10
        val trouPhone10 : Drawable.ConstantState? = findViewById<AppCompatImageView>(R.id.trou_phone_10).drawable.constantState
        if (  trouPhone10== resources.getDrawable(R.drawable.trou_phone_bleu,theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagBlue

        }else{
            if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_rouge,theme).constantState){
                if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_vert,theme).constantState){
                    if (  trouPhone10!= resources.getDrawable(R.drawable.trou_phone_jaune,theme).constantState){

                    }else  findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagYellow

                }else  findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagGreen

            }else findViewById<AppCompatImageView>(R.id.trou_phone_10).tag = tagRed

        }
        // Odd-numbered flags compare a user hole with the middle hole at the same index.
        // Even-numbered flags compare the phone hole with that same middle hole. The user and the
        // phone can both score on one index. == on these tags is equals on Any?, so two null tags
        // also compare equal.
        val good1: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_1).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_1).tag)))
        val good2: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_1).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_1).tag)))
        val good3: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_2).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_2).tag)))
        val good4: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_2).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_2).tag)))
        val good5: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_3).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_3).tag)))
        val good6: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_3).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_3).tag)))
        val good7: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_4).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_4).tag)))
        val good8: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_4).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_4).tag)))
        val good9: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_5).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_5).tag)))
        val good10: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_5).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_5).tag)))
        val good11: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_6).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_6).tag)))
        val good12: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_6).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_6).tag)))
        val good13: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_7).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_7).tag)))
        val good14: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_7).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_7).tag)))
        val good15: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_8).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_8).tag)))
        val good16: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_8).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_8).tag)))
        val good17: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_9).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_9).tag)))
        val good18: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_9).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_9).tag)))
        val good19: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_user_10).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_10).tag)))
        val good20: Boolean = ((findViewById<AppCompatImageView>(R.id.trou_phone_10).tag) == ((findViewById<AppCompatImageView>(R.id.trou_m_10).tag)))

        // Odd flags feed bouleCorrecteU and even flags feed bouleCorrecteP. For example, if 7 user
        // holes and 4 phone holes match, the user count rises by 7 and the phone count by 4.
        if (good1){
            bouleCorrecteU++
        }
        if (good2){
            bouleCorrecteP++
        }
        if (good3){
            bouleCorrecteU++
        }
        if (good4){
            bouleCorrecteP++
        }
        if (good5){
            bouleCorrecteU++
        }
        if (good6){
            bouleCorrecteP++
        }
        if (good7){
            bouleCorrecteU++
        }
        if (good8){
            bouleCorrecteP++
        }
        if (good9){
            bouleCorrecteU++
        }
        if (good10){
            bouleCorrecteP++
        }
        if (good11){
            bouleCorrecteU++
        }
        if (good12){
            bouleCorrecteP++
        }
        if (good13){
            bouleCorrecteU++
        }
        if (good14){
            bouleCorrecteP++
        }
        if (good15){
            bouleCorrecteU++
        }
        if (good16){
            bouleCorrecteP++
        }
        if (good17){
            bouleCorrecteU++
        }
        if (good18){
            bouleCorrecteP++
        }
        if (good19){
            bouleCorrecteU++
        }
        if (good20){
            bouleCorrecteP++
        }

        // The score labels become visible only after both counts are complete.
        findViewById<AppCompatTextView>(R.id.score_user).visibility = View.VISIBLE
        findViewById<AppCompatTextView>(R.id.score_phone).visibility = View.VISIBLE

        // Appends to the label's current text instead of replacing it. With 7 matches, a label
        // reading "Score" becomes "Score 7 / 10". Another call to verify would append a second
        // score after the first. "/ 10" is the number of holes in one row.
        findViewById<AppCompatTextView>(R.id.score_user).text = findViewById<AppCompatTextView>(R.id.score_user).text.toString() +" "+bouleCorrecteU+" / 10"
        // The same format for the phone. With 4 matches, "Score" becomes "Score 4 / 10".
        findViewById<AppCompatTextView>(R.id.score_phone).text = findViewById<AppCompatTextView>(R.id.score_phone).text.toString() +" "+bouleCorrecteP+" / 10"

        // The user wins only with strictly more matches than the phone. Examples: 7 against 4
        // wins, 5 against 5 draws, and 4 against 6 loses. Only a win shows next_level and stores
        // the unlock.
        if (bouleCorrecteP < bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_win)
            findViewById<AppCompatButton>(R.id.next_level).visibility = View.VISIBLE
            unlock = true
            // apply() writes the preference in the background and reports no failure. UNLOCK18 is
            // stored as true, and nothing in verify sets it back to false.
            editor = sharedPref.edit()
            editor.putBoolean("UNLOCK18",unlock)
            editor.apply()
        }else if (bouleCorrecteP == bouleCorrecteU){
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_draw)
        }else{
            findViewById<AppCompatTextView>(R.id.result).text = getString(R.string.you_lose)
        }
    }

    /**
     * Re-applies the immersive flags whenever the window regains focus, for example after a dialog
     * closes. The system can show the bars again while focus is elsewhere.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
        // A tap on the table also hides the bars again. With the non-sticky
        // SYSTEM_UI_FLAG_IMMERSIVE, bars revealed by an edge swipe stay visible until the flags
        // are set again. This runs on every focus change, and setOnClickListener replaces the
        // previous listener, so only one is ever attached.
        findViewById<AppCompatImageView>(R.id.table).setOnClickListener{
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {

        // IMMERSIVE keeps the navigation bar hidden while the user touches the screen. Without it,
        // the first touch brings the bar back and clears HIDE_NAVIGATION and FULLSCREEN. The three
        // LAYOUT_ flags lay the content out as if the bars were already hidden, so the board does
        // not shift when the bars appear or disappear.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
    }
}
