/*
 * View holder for the create-cart row: on creation it tints the button icon with the brand color
 * and sends taps on the row to the listener.
 */
package com.instacart.client.groupcart.delegates

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.context
import com.instacart.client.starmarket.R
import com.instacart.snacks.utils.SnacksUtils

class ICGroupCartAddCartViewHolder(view: View, listener: ICGroupCartAddCartListener) : RecyclerView.ViewHolder(view) {

    init {
        // The tint is applied once here, not on bind.
        itemView.findViewById<MaterialButton>(R.id.ic__group_cart_create_text).iconTint = ColorStateList.valueOf(SnacksUtils.getStyle(context).brandColor)
        view.setOnClickListener { listener.onCreateCartClicked() }
    }
}
