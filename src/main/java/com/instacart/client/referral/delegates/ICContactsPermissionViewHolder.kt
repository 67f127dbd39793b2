/*
 * Holds the permission prompt's views, each looked up once when the holder is created.
 */
package com.instacart.client.referral.delegates

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.context
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.PrimaryButton
import com.instacart.snacks.button.SecondaryButton

class ICContactsPermissionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val explanation: TextView = itemView.findViewById(R.id.ic__referral_invite_explanation)
    val primaryButton: PrimaryButton = itemView.findViewById(R.id.ic__referral_invite_button_primary)
    val secondaryButton: SecondaryButton = itemView.findViewById(R.id.ic__referral_invite_button_secondary)

    init {
        val icon: ImageView = itemView.findViewById(R.id.ic__referral_invite_icon)
        // The icon tint comes from the app styling's action-button background color.
        val color = ICAppStylingConfigProvider.getStyle(context).buttonActionStyle.bgColor
        // mutate() gives this icon its own drawable state, so the tint does not spread to other
        // views sharing the same drawable resource.
        icon.drawable.mutate().setTint(color)
    }
}
