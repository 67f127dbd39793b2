/*
 * View holder for the cart-name row. On creation it wires the tap callback, gives the row a
 * rounded ripple background, and tints the name badge and text with the app's action color.
 */
package com.instacart.client.groupcart.delegates

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.starmarket.R

class ICGroupCartDetailsCartNameViewHolder(
    view: View,
    val listener: ICGroupCartDetailsCartNameListener
) : RecyclerView.ViewHolder(view) {

    val cartNameView: TextView = itemView.findViewById(R.id.ic__group_cart_name_content)

    init {
        view.setOnClickListener {
            listener.onGroupCartNameEditClicked()
        }

        // This replaces whatever background the layout set on the row root.
        view.background = ICRippleUtils.rounded(view, null)

        val context = context

        val bgDrawable = ResourcesCompat.getDrawable(context.resources, R.drawable.ic__group_cart_bg_cart_name, context.theme) as Drawable
        // The same action color tints both the text and its background, so both follow the app
        // styling config.
        val accentColor = ICAppStylingConfigProvider.getStyle(context).textActionStyle.actionColor
        bgDrawable.setTint(accentColor)
        cartNameView.setTextColor(accentColor)
        cartNameView.background = bgDrawable
    }
}
