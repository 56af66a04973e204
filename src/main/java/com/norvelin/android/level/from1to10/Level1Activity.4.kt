package com.norvelin.android.level.from1to10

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
 * Level 1 screen. verify scores two rows, the user row (trou_user_1..10) and the phone row
 * (trou_phone_1..10), against the reference row trou_m_1..10, giving one point per position whose
 * colour matches. Colour is read back from each view by comparing its drawable's ConstantState
 * with that of a freshly loaded resource. Resources caches one ConstantState per drawable
 * resource, so the two are the same object when the view's drawable came unchanged from that
 * resource; after mutate() it no longer matches. ImageView.getDrawable returns null when no image
 * is set, and reading constantState from it then throws NullPointerException, so every hole view
 * needs a drawable before verify runs. Each findViewById cast also throws if the id is missing
 * from the layout or names a view of another type.
 */
class Level1Activity : AppCompatActivity(), View.OnTouchListener {

    /**
     * Phone's count of positions matching trou_m. It starts at 0, and only verify adds to it
     * without ever resetting it. It therefore stays within 0..10 only if verify runs once per
     * activity instance.
     */
    private var bouleCorrecteP = 0
    /**
     * User's count, with the same range and rule as bouleCorrecteP. A second verify call adds a
     * fresh 0..10 on top, reaching up to 20, and appends a second " n / 10" to each score text.
     */
    private var bouleCorrecteU = 0
    /**
     * Holds only the most recent Editor. It is taken fresh from sharedPref.edit() right before
     * each write, so nothing from an earlier edit carries over.
     */
    private lateinit var editor: SharedPreferences.Editor
    /**
     * sharedPref is read only on the winning branch. If it was never assigned,
     * UninitializedPropertyAccessException is thrown only when the user wins, not on a draw or a
     * loss.
     */
    private lateinit var sharedPref: SharedPreferences
    /**
     * Only ever set to true here, and stored under "UNLOCK2". Nothing in verify sets it back to
     * false.
     */
    private var unlock = false
    /**
     * The four colour tags are the only link between the three drawable sets, so they must hold
     * four distinct values by the time verify runs. If two of them are equal, those two colours
     * score as a match. While all four are null, their initial value here, every tagged hole
     * matches every other tagged hole.
     */
    private var tagBlue: String? = null
    private var tagRed: String? = null
    private var tagGreen: String? = null
    private var tagYellow: String? = null

    // This function verifies if the user choice is correct.
    private fun verify() {

        // The animation is loaded anew on every call. The lid starts it and is then set to GONE in
        // the same call.
        val animationCouvercle =
            AnimationUtils.loadAnimation(this, R.anim.left_to_right)

        //Disable all the elements of the screen.
        disableAll()

        (findViewById<View>(R.id.couvercle) as AppCompatImageView).startAnimation(animationCouvercle)

        // Hides the lid and the pause/resume menus
        (findViewById<View>(R.id.couvercle) as AppCompatImageView).visibility = View.GONE
        (findViewById<View>(R.id.pause_menu) as CircularRevealCardView).visibility = View.GONE
        (findViewById<View>(R.id.resume_menu) as CircularRevealCardView).visibility = View.GONE


        //On verifie si la boule visible sur le trou 1 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_1.
            (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_1 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_1.
            (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 1 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_1.
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 2 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_2.
            (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_2 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_2.
            (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 2 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_2.
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag = tagYellow
        }

        // On verifie si la boule visible sur le trou 3 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_user_3.
            (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_3 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_3.
            (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 3 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_3.
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 4 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagBlue) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagRed) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagGreen) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajout un tag (tagYellow) au trou_user_4.
            (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_4 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_4.
            (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 4 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_4.
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 5 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagBlue) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagRed) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagGreen) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajout un tag (tagYellow) au trou_user_5.
            (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag = tagYellow
        }


        //On verifie si la boule visible sur le trou_m_5 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_5.
            (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 5 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_5.
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 6 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagBlue

            // ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagRed

            ///ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_6.
            (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_6 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_6.
            (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 6 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_6.
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 7 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_7.
            (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_7 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_7.
            (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 7 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_7.
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 8 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_8.
            (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_8 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_8.
            (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 8 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_8.
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 9 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_9.
            (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_9 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_9.
            (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 9 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_9.
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 10 de l'utilisateur est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_bleu_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_rouge_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_vert_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.choix_jaune_user, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_user_10.
            (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou_m_10 est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_bleu, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagBlue) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_rouge, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagRed) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_vert, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagGreen) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagGreen

            //ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_m_jaune, theme
            ).constantState
        ) {

            //Dans ce cas, on ajoute un tag (tagYellow) au trou_m_10.
            (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag = tagYellow
        }

        //On verifie si la boule visible sur le trou 10 du phone est Bleue
        if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_bleu, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagBlue) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagBlue

            //ou si elle est rouge
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_rouge, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagRed) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagRed

            //ou si elle est verte
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_vert, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagGreen) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagGreen

            // ou si elle est jaune
        } else if ((findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).drawable.constantState == resources.getDrawable(
                R.drawable.trou_phone_jaune, theme
            ).constantState
        ) {

            // Dans ce cas, on ajoute un tag (tagYellow) au trou_phone_10.
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag = tagYellow
        }

        //Si la boule visible sur le trou 1 de l'utilisateur a le même tag que celle du trou_m_1,
        //l'utilisateur gagne un point (bouleCorrecteU + 1). Idem pour le phone et les autres trous.
        val resultUser1 = (findViewById<AppCompatImageView>(R.id.trou_user_1) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag

        // Each player is scored against trou_m and never against the other player, so both can
        // score at the same position. The test compares tags, not drawables, because each row
        // takes its colours from its own resource set (choix_*_user, trou_m_*, trou_phone_*). A
        // blue user ball and a blue trou_m ball therefore have different ConstantStates, and only
        // the shared tag value links them. Kotlin == on the two tags calls equals, so two String
        // tags with the same characters match even when they are different objects.
        val resultPhone1 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_1) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_1) as AppCompatImageView).tag

        // Positions are paired only by the number in their ids: trou_user_2 and trou_phone_2 are
        // both judged against trou_m_2. A wrong number in one of these ids would score against
        // another position's reference ball without any error.
        val resultUser2 = (findViewById<AppCompatImageView>(R.id.trou_user_2) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag

        // Kotlin == treats null == null as true, so a phone hole and a trou_m hole that both still
        // carry a null tag count as a match at this position.
        val resultPhone2 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_2) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_2) as AppCompatImageView).tag

        // A tag is written only when a hole's drawable matches one of the four colour resources. A
        // hole showing any other drawable keeps the tag it already had, from the layout or from an
        // earlier call, and that older value is what gets compared here.
        val resultUser3 = (findViewById<AppCompatImageView>(R.id.trou_user_3) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag

        // All twenty results are computed before any counter changes. Only the two sums are used,
        // so the order of the counting steps below does not matter.
        val resultPhone3 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_3) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_3) as AppCompatImageView).tag

        val resultUser4 = (findViewById<AppCompatImageView>(R.id.trou_user_4) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag

        val resultPhone4 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_4) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_4) as AppCompatImageView).tag

        val resultUser5 = (findViewById<AppCompatImageView>(R.id.trou_user_5) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag

        val resultPhone5 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_5) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_5) as AppCompatImageView).tag

        val resultUser6 = (findViewById<AppCompatImageView>(R.id.trou_user_6) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag

        val resultPhone6 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_6) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_6) as AppCompatImageView).tag

        val resultUser7 = (findViewById<AppCompatImageView>(R.id.trou_user_7) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag

        val resultPhone7 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_7) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_7) as AppCompatImageView).tag

        val resultUser8 = (findViewById<AppCompatImageView>(R.id.trou_user_8) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag

        val resultPhone8 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_8) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_8) as AppCompatImageView).tag

        val resultUser9 = (findViewById<AppCompatImageView>(R.id.trou_user_9) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag

        val resultPhone9 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_9) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_9) as AppCompatImageView).tag

        val resultUser10 = (findViewById<AppCompatImageView>(R.id.trou_user_10) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag

        val resultPhone10 =
            (findViewById<AppCompatImageView>(R.id.trou_phone_10) as AppCompatImageView).tag == (findViewById<AppCompatImageView>(R.id.trou_m_10) as AppCompatImageView).tag

        // Adds to whatever bouleCorrecteU already holds. On a first call, matches at positions 1,
        // 2, 4, 7, 8, 9 and 10 give 7.
        if (resultUser1) {
            bouleCorrecteU += 1
        }
        // The phone point is counted independently of resultUser1, so one position can give a
        // point to both players or to neither.
        if (resultPhone1) {
            bouleCorrecteP += 1
        }

        if (resultUser2) {
            bouleCorrecteU += 1
        }
        if (resultPhone2) {
            bouleCorrecteP += 1
        }

        if (resultUser3) {
            bouleCorrecteU += 1
        }
        if (resultPhone3) {
            bouleCorrecteP += 1
        }

        if (resultUser4) {
            bouleCorrecteU += 1
        }
        if (resultPhone4) {
            bouleCorrecteP += 1
        }

        if (resultUser5) {
            bouleCorrecteU += 1
        }
        if (resultPhone5) {
            bouleCorrecteP += 1
        }

        if (resultUser6) {
            bouleCorrecteU += 1
        }
        if (resultPhone6) {
            bouleCorrecteP += 1
        }

        if (resultUser7) {
            bouleCorrecteU += 1
        }
        if (resultPhone7) {
            bouleCorrecteP += 1
        }

        if (resultUser8) {
            bouleCorrecteU += 1
        }
        if (resultPhone8) {
            bouleCorrecteP += 1
        }

        if (resultUser9) {
            bouleCorrecteU += 1
        }
        if (resultPhone9) {
            bouleCorrecteP += 1
        }

        if (resultUser10) {
            bouleCorrecteU += 1
        }
        if (resultPhone10) {
            // After this step, on a first call, each counter lies in 0..10. That is the number
            // shown after the existing score text as " n / 10", for example " 7 / 10".
            bouleCorrecteP += 1
        }

        //On ajoute au texte de scoreUser le score de l'utilisateur sur 10 (bouleCorrecteU)
        (findViewById<View>(R.id.score_user) as AppCompatTextView).visibility = View.VISIBLE
        (findViewById<View>(R.id.score_phone) as AppCompatTextView).visibility = View.VISIBLE

        (findViewById<View>(R.id.score_user) as AppCompatTextView).text =
            (findViewById<View>(R.id.score_user) as AppCompatTextView).text.toString() + " " + bouleCorrecteU + " / 10"

        (findViewById<View>(R.id.score_phone) as AppCompatTextView).text =
            (findViewById<View>(R.id.score_phone) as AppCompatTextView).text.toString() + " " + bouleCorrecteP + " / 10"

        // The user wins only with strictly more matches than the phone. Equal counts, including 0
        // to 0, are a draw. Example: user 7, phone 5 shows you_win and the next_level button; user
        // 5, phone 5 shows you_draw; user 4, phone 6 shows you_lose.
        if (bouleCorrecteP < bouleCorrecteU) {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_win)
            (findViewById<View>(R.id.next_level) as AppCompatButton).visibility = View.VISIBLE

            //we unlocked the next lvl
            unlock = true
            // edit() returns a new Editor each time, and nothing is stored until apply below.
            editor = sharedPref.edit()
            // Only a win writes this key, and always with true. A draw or a loss writes nothing,
            // so an unlock earned earlier is kept after a later loss. Any reader of this flag must
            // use the same "UNLOCK2" key string.
            editor.putBoolean("UNLOCK2", unlock)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background. A read through sharedPref right after this line already sees true
            // without waiting for the disk write.
            editor.apply()
        } else if (bouleCorrecteP == bouleCorrecteU) {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_draw)
        } else {
            (findViewById<View>(R.id.result) as AppCompatTextView).text = getString(R.string.you_lose)
        }
    }
}
