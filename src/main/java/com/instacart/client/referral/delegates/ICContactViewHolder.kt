/*
 * Holds the contact row's views and the last bound model. showFallbackIcon reads that model, so
 * onBind must assign it first or the lateinit access throws.
 */
package com.instacart.client.referral.delegates

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.starmarket.R

class ICContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById<TextView>(R.id.ic__referral_contact_name)
    val avatar: ImageView = view.findViewById<ImageView>(R.id.ic__referral_contact_icon)
    val avatarOverlay: TextView = view.findViewById<TextView>(R.id.ic__referral_contact_icon_overlay)
    val number: TextView = view.findViewById<TextView>(R.id.ic__referral_contact_number)
    val inviteButton: TextView = view.findViewById<TextView>(R.id.ic__referral_invite_button)

    lateinit var model: ICContactRenderModel

    /**
     * Also runs from Coil's error listener after a failed avatar load, replacing the placeholder
     * with the default icon.
     */
    fun showFallbackIcon() {
        avatar.colorFilter = DESATURATED_FILTER
        avatar.setImageResource(model.defaultIcon)
        avatarOverlay.visibility = View.VISIBLE
        avatarOverlay.text = model.contact.firstCharacter
    }

    companion object {
        @JvmField
        val DESATURATED_FILTER = ColorMatrixColorFilter(ColorMatrix().apply {
            // Saturation 0 is grayscale and 1 leaves colors unchanged, so default icons keep a
            // fifth of their color.
            setSaturation(0.2f)
        })
    }
}
