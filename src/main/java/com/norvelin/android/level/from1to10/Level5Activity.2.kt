package com.norvelin.android.level.from1to10

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import com.norvelin.android.R

// The correctBoule methods compare a main hole's drawable against the blue, red, green and
// yellow reference drawables and show the matching colour on the corresponding phone hole.
class Level5Activity : AppCompatActivity(), View.OnTouchListener {
        /**
         * Indexed 0 to 3 in the order blue, red, green, yellow, so it needs at least four entries
         * and must be set before any correctBoule call.
         */
        private lateinit var colorPhone: IntArray

    private fun correctBoule7() {
        // Equal constant states mean both drawables were loaded from the same resource, so this
        // checks which colour was put on the hole rather than comparing pixels.
        if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            // Index 0 is the phone version of blue; keep these indexes in step with the reference
            // order above.
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_7).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            // With no match in any branch, the phone hole keeps whatever image it already had.
            findViewById<AppCompatImageView>(R.id.trou_phone_7).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same mapping as correctBoule7, for hole 8; a change to the colour order must be repeated in
     * each of these methods.
     */
    private fun correctBoule8() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_8).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_8).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same mapping as correctBoule7, for hole 9.
     */
    private fun correctBoule9() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_9).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_9).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }

    /**
     * Same mapping as correctBoule7, for hole 10.
     */
    private fun correctBoule10() {
        if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_bleu, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[0]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_rouge, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[1]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_vert, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[2]))
        }
        else if (findViewById<AppCompatImageView>(R.id.trou_m_10).drawable.constantState==resources.getDrawable(R.drawable.trou_m_jaune, theme).constantState){
            findViewById<AppCompatImageView>(R.id.trou_phone_10).setImageDrawable(getDrawable(colorPhone[3]))
        }
    }
}
