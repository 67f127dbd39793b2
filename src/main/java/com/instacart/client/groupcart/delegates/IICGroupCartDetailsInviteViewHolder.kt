/*
 * Turns an invite row into a styled button. Its constructor sets the brand colour as the icon
 * tint, moves the start padding to the carts guideline and routes clicks to the invite listener.
 */
package com.instacart.client.groupcart.delegates

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.context
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.getStyle

class IICGroupCartDetailsInviteViewHolder(
    itemView: View,
    listener: ICGroupCartDetailsInviteListener
) : RecyclerView.ViewHolder(itemView) {
    init {
        // The layout root must be a MaterialButton, or this cast throws.
        val inviteButton = itemView as MaterialButton

        val iconColor = context.getStyle().brandColor
        val colorStateList = ColorStateList.valueOf(iconColor)
        inviteButton.iconTint = colorStateList

        val res = context.resources
        val paddingStart = res.getDimensionPixelSize(R.dimen.ic__group_cart_carts_item_guideline_start)
        // Only the start padding changes; the relative form follows layout direction, and the
        // other sides keep their values.
        inviteButton.setPaddingRelative(paddingStart, inviteButton.paddingTop, inviteButton.paddingEnd, inviteButton.paddingBottom)

        itemView.setOnClickListener { listener.onInviteButtonClicked() }
    }
}
