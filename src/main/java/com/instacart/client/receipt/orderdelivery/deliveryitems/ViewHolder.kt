/*
 * Caches the views of one ordered-item row and prepares them once, when the holder is created. The
 * original price is struck through, the container gets a rounded ripple foreground and the name
 * column gets the shared item-row margin, so binding only has to fill in content.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.core.views.util.updateMargins
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays
import com.instacart.library.widgets.ILForegroundLinearLayout

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val container = itemView.findViewById<ILForegroundLinearLayout>(R.id.ic__receipt_row_item_container)
    val image = itemView.findViewById<ImageView>(R.id.ic__core_image_item)
    val name = itemView.findViewById<TextView>(R.id.ic__core_text_itemname)
    val finalPriceView = itemView.findViewById<TextView>(R.id.ic__core_text_finalprice)
    val originalPriceView = itemView.findViewById<TextView>(R.id.ic__core_text_originalprice)
    val quantityView = itemView.findViewById<TextView>(R.id.ic__core_text_quantity)
    val sizeView = itemView.findViewById<TextView>(R.id.ic__core_text_size)
    /**
     * The note icon and the two price colours are resolved once per holder, so binding can reuse
     * them without further resource lookups.
     */
    val itemSpecialInstructionsDrawable = ContextCompat.getDrawable(view.context, R.drawable.ic__core_ic_itemnotes)
    @ColorInt val salePriceColor = ContextCompat.getColor(view.context, R.color.ic__sale_item)
    @ColorInt val priceColor = ContextCompat.getColor(view.context, R.color.ic__text_highlighted)
    val editButton = itemView.findViewById<ICNonActionTextView>(R.id.ic__receipt_row_edit_button)

    init {
        val namecolumn = itemView.findViewById<View>(R.id.ic__core_view_namecolumn)
        // The flag is set on the view's Paint, so every text later bound to the original price is
        // drawn struck through.
        originalPriceView.paint.isStrikeThruText = true
        container.foreground = ICRippleUtils.rounded(view)
        // The margin value is converted with toInt, which drops any fractional part.
        namecolumn.updateMargins(ICDisplays.getItemRowColumnsMargin(view.context.resources).toInt())
    }
}
