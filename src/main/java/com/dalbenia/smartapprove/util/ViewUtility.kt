/*
 * Provides view helpers: extension functions that switch a view's visibility, masking of OTP
 * delivery addresses for display, and two functions that inflate a custom layout into a short
 * Toast. Each toast function inflates its own layout, fills it from resource ids and shows it at
 * once. The masking function changes the OtpChoice it is given.
 */
package com.dalbenia.smartapprove.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView

import com.galdalor.android.identity.otp.challenge.authentication.dto.OtpChoice
import com.google.android.material.textview.MaterialTextView
import com.dalbenia.smartapprove.R

object ViewUtility {

    fun View.showView() {
        this.visibility = View.VISIBLE
    }

    fun View.hideView() {
        this.visibility = View.GONE
    }

    /**
     * INVISIBLE keeps the view's layout space, unlike hideView's GONE.
     */
    fun View.disappear() {
        this.visibility = View.INVISIBLE
    }

    /**
     * Writes the masked value back into otpChoice.address and returns it. An address without '@'
     * has all but its last four characters replaced, whatever the channel: "0712345678" becomes
     * "●●●●●●5678". If the address is shorter than five characters, the range is empty and nothing
     * changes.
     */
    fun maskChannelAddress(otpChoice: OtpChoice): String {
        // Mask email or phone number for display
        if (!otpChoice.address.contains('@')) {
            for (i in 0..otpChoice.address.length - 5) {
                val chars = otpChoice.address.toCharArray()
                chars[i] = '●'
                otpChoice.address = String(chars)
            }
        }

        if (otpChoice.channel.contains("smartapproveemail")) {
            val atIndex = otpChoice.address.indexOf('@')
            if (atIndex != -1 && atIndex > 3) {
                for (i in 1..atIndex - 3) {
                    val chars = otpChoice.address.toCharArray()
                    chars[i] = '●'
                    otpChoice.address = String(chars)
                }
            }
        }
        return otpChoice.address
    }

    /**
     * color, icon and message are resource ids, and color is applied as a background resource. The
     * toast is shown at the top centre.
     */
    fun showMCBToast(context: Context, color: Int, icon: Int, message: Int) = with(context) {

        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.mcb_toast_view, null)
        val text = view.findViewById<MaterialTextView>(R.id.tv_message)
        val image = view.findViewById<AppCompatImageView>(R.id.iv_icon)
        val colorView = view.findViewById<View>(R.id.view_color)
        colorView.setBackgroundResource(color)
        image.setImageResource(icon)
        text.text = getString(message)

        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 0)
        toast.view = view
        toast.show()

    }

    fun showGreenToast(context: Context, stringRes: Int = R.string.text_new_otp_sent_sms, imageDrawableRes: Int = R.drawable.ic_check_outline, bgDrawableRes: Int = R.drawable.rect_curved_bg_green) = with(context) {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.green_toast_view, null)
        val parentLayout = view.findViewById<LinearLayout>(R.id.parentLayout)
        val iv = view.findViewById<ImageView>(R.id.iv)
        val tv = view.findViewById<TextView>(R.id.tv)

        parentLayout.setBackgroundResource(bgDrawableRes)
        iv.setImageResource(imageDrawableRes)
        tv.text = getString(stringRes)

        val toast = Toast(this)
        toast.duration = Toast.LENGTH_SHORT
        // Centred on screen, then shifted 300 pixels down.
        toast.setGravity(Gravity.CENTER, 0, 300)
        toast.view = view
        toast.show()
    }
}
