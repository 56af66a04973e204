/*
 * Builds the app's main menu screen: it loads a banner ad, spins four decorative images, and wires
 * buttons that open the level picker, the tutorial, or a pop-up of extra options (rate, share,
 * exit). A tap on play disables both main buttons, and onResume makes them clickable again when
 * the user comes back here. The window is kept in immersive full-screen mode by hideSystemUI. That
 * runs when the activity regains focus, when focus changes while the options dialog is showing,
 * and when the background layout is tapped. The dialog field holds the most recently built options
 * dialog so the focus handler can check whether it is showing.
 */
package com.norvelin.android

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.material.button.MaterialButton
import com.norvelin.android.selectlevel.SelectLevelActivity

class MainActivity : AppCompatActivity() {
    /**
     * Null until the more-options button is first tapped; each tap replaces it with a freshly
     * built dialog.
     */
    private var dialog : Dialog? = null
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        //                     ******************* CODE ADMOB ***********************
        //************* L'AJOUT AD INITIALISE LES PUBS POUR TOUTE L'APP ************
        MobileAds.initialize(this, this.getString(R.string.ad_unit_id))
        mAdView = findViewById(R.id.adView)
        // A single default AdRequest, with no extra options, is built and sent to the banner.
        val adRequest: AdRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)


        //                  ************** ANIMATION DU MENU PRINCIPAL *****************************
        val clockwise = AnimationUtils.loadAnimation(this, R.anim.clockwise)
        // The blue and green images share the clockwise animation object and the red and yellow
        // images share reverse_clockwise, so each pair moves together.
        val semiReverse = AnimationUtils.loadAnimation(this, R.anim.reverse_clockwise)
        findViewById<AppCompatImageView>(R.id.boule_blue).startAnimation(clockwise)
        findViewById<AppCompatImageView>(R.id.boule_verte).startAnimation(clockwise)
        findViewById<AppCompatImageView>(R.id.boule_rouge).startAnimation(semiReverse)
        findViewById<AppCompatImageView>(R.id.boule_jaune).startAnimation(semiReverse)

        //              ************************* FIN ANIMATION *********************************


        // ********************              CLICK LISTENER                         ****************
        findViewById<AppCompatButton>(R.id.play_btn).setOnClickListener {
            // Starting the level picker and then turning off both main buttons stops a quick
            // second tap from launching another level picker or the tutorial while this one opens;
            // onResume makes them clickable again.
            val intent = Intent(this@MainActivity, SelectLevelActivity::class.java)
            this@MainActivity.startActivity(intent)

            //______ ENLEVE LE CLIC SUR LES BOUTONS PRINCIPAUX APRES ENVOIE
            // DE LA DEMANDE ______
            findViewById<AppCompatButton>(R.id.play_btn).isClickable = false
            findViewById<AppCompatButton>(R.id.tutorial).isClickable = false
        }

        // Unlike play, this handler leaves both main buttons clickable.
        findViewById<AppCompatButton>(R.id.tutorial).setOnClickListener {
            val intent = Intent(this@MainActivity, TutorialActivity::class.java)
            this@MainActivity.startActivity(intent)
        }

        //*************** DIALOG POUR LE BOUTON PLUS ************************
        findViewById<MaterialButton>(R.id.more_options).setOnClickListener {
            // A new Dialog is built on every tap and stored in the field so onWindowFocusChanged
            // sees the latest one; the transparent background means only the more_options layout
            // itself is drawn.
            dialog = Dialog(this@MainActivity, R.style.CustomDialog)
            dialog!!.setContentView(R.layout.more_options)
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.setGravity(Gravity.NO_GRAVITY)
            // Cancelable, so the back key closes the options dialog.
            dialog!!.setCancelable(true)

            //*********** CLIC SUR LE BOUTON NOTER L'APPLICATION ******************
            dialog!!.findViewById<MaterialButton>(R.id.rate_app).setOnClickListener {
                rateApp()
            }

            //********** CLIC SUR LE BOUTON PARTAGER L'APPLICATION *****************
            dialog!!.findViewById<MaterialButton>(R.id.share_app).setOnClickListener {
                shareApp()
            }

            //********** CLIC SUR LE BOUTON EXIT *********************
            dialog!!.findViewById<MaterialButton>(R.id.exit_app).setOnClickListener {
                // Exit asks for confirmation in a second dialog stacked over the options dialog;
                // yes ends the whole process through System.exit(0), and no only closes the
                // confirmation, leaving the options dialog open.
                val alertDialog = AlertDialog.Builder(this@MainActivity, R.style.Dialog)
                    .setTitle(this@MainActivity.getString(R.string.exit_title))
                    .setMessage(this@MainActivity.getString(R.string.exit_message)).setPositiveButton(this@MainActivity.getString(R.string.yes), object : DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, i: Int) {
                            System.exit(0)
                            di.dismiss()
                        }
                    }).setNegativeButton(this@MainActivity.getString(R.string.no), object : DialogInterface.OnClickListener{
                        override fun onClick(di: DialogInterface, i: Int) {
                            di.cancel()
                        }
                    }).create()
                alertDialog.show()
            }

            // Shown last, after its buttons have listeners; the dialog takes window focus, and
            // when it closes the activity's regained focus triggers hideSystemUI.
            dialog!!.show()
        }

    } // fin OnCreate


    // *******************************************************************************
    // **************** NOTER L'APPLICATION DEPUIS LE MAGASIN GOOGLE PLAY ************
    // *******************************************************************************
    private fun rateApp() {
        val uri = Uri.parse("market://details?id=" + applicationContext.packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // Open the store as its own document task, kept out of this app's history
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
        // If nothing handles the market scheme, startActivity throws ActivityNotFoundException and
        // the same details page is opened as an https URL instead, typically in a browser.
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + applicationContext.packageName)
                )
            )
        }
    }

    // *******************************************************************************
    // **************** PARTAGER L'APPLICATION A PARTIR D'UN LIEN *******************
    // *******************************************************************************
    private fun shareApp() {
        // labelRes is the resource id of the application label, so getString turns it into the
        // app's name for the current locale, used as the share subject.
        val stringId = applicationContext.applicationInfo.labelRes
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, application.getString(stringId))
            .putExtra(
                Intent.EXTRA_TEXT,
                getString(R.string.share_msg) + " " + "https://play.google.com/store/apps/details?id=" + applicationContext.packageName
            )
        // createChooser shows the app picker every time instead of going straight to a default
        // handler for text/plain.
        startActivity(Intent.createChooser(intent, "Share link :"))
    }
    // *******************************************************************************

    //______ LORS DU RETOUR AU JEU CA REACTIVE LES BOUTON (qui avaient été
    // desactivé lors de l'envoie )  ______
    override fun onResume() {
        // Turns back on the buttons the play tap disabled; on first launch they are already
        // clickable, so this changes nothing.
        findViewById<AppCompatButton>(R.id.play_btn).isClickable = true
        findViewById<AppCompatButton>(R.id.tutorial).isClickable = true
        super.onResume()
    }

    //**************************** SE CONCENTRER SUR L'APP ET NIVEAUX IMMERSION **********************
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Focus comes back after a dialog, another activity or a system panel closes; reapplying
        // the flags then hides the bars again.
        if (hasFocus) {
            hideSystemUI()
        }
            // While the options dialog is up, this reapplies the flags to the activity's window
            // even when the activity itself is not the one gaining focus.
            if (dialog != null) {
                if (dialog!!.isShowing) {
                    hideSystemUI()
                }
            }

        //************************* EFFET DE RETOUR A L'IMMERSION (SORTIE DES BARRES SYSTEM UI LORS DU CLIC *************
        findViewById<ConstraintLayout>(R.id.main_layout).setOnClickListener {
            hideSystemUI()
        }
    }

    //*************** IMMERSION **************
    private fun hideSystemUI() {
        // Hides both status and navigation bars and lays the content out as if they were absent;
        // LAYOUT_STABLE keeps the reported insets fixed so the layout does not jump as bars appear
        // and disappear.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
    }
    //**************************** SE CONCENTRER SUR L'APP ET NIVEAUX IMMERSION **********************
}
