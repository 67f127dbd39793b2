/*
 * Binds an ordered-item render model to a receipt row showing the name with an optional styled
 * badge, the image, a subtitle with an instructions icon, the quantity, prices and an edit button.
 * The delegate accepts only ICOrderedItemRenderModel items and inflates the row in onCreate.
 * onBind sets each of these views on every bind, so a recycled row does not keep a previous item's
 * values.
 */
package com.instacart.client.receipt.orderdelivery.deliveryitems

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import coil.load
import com.instacart.client.core.context
import com.instacart.client.core.getFontCompat
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICSpan
import com.instacart.client.core.span.ICSpanStyle
import com.instacart.client.core.span.getICColor
import com.instacart.client.receipt.model.ICOrderedItemRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.snacks.utils.SnacksUtils

class ICOrderedItemRenderModelAdapterDelegate : ICAdapterDelegate<ViewHolder, ICOrderedItemRenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICOrderedItemRenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__receipt_row_item))
    }

    override fun onBind(holder: ViewHolder, model: ICOrderedItemRenderModel, position: Int, payloads: List<Any>) {
        // Listeners are set on every bind so each click captures the current model; the image view
        // and the click tag go to the model's callback.
        holder.container.setOnClickListener {
            model.onViewItemDetails(model, holder.image, "order_items.item_click")
        }

        holder.name.text = model.name
        holder.image.load(model.imageUrl) {
            allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            placeholder(R.drawable.ds_placeholder_square_rounded)
            if (holder.image.context.isAppInDarkMode) {
                roundCornersAsPercent(0.1f)
            }
        }
        holder.image.contentDescription = null

        holder.sizeView.text = model.subtitle
        // The trailing drawable shows only when the item has special instructions, and passing
        // null clears it from a recycled row.
        val specialInstructionsDrawable =
            if (model.specialInstructions.isEmpty()) null else holder.itemSpecialInstructionsDrawable
        holder.sizeView.setCompoundDrawablesWithIntrinsicBounds(null, null, specialInstructionsDrawable, null)
        holder.quantityView.text = model.quantity
        holder.finalPriceView.text = model.finalPrice
        // Discounted items use the sale color and show the original price. Other items use the
        // normal price color, and GONE takes the original price out of the layout.
        holder.finalPriceView.setTextColor(if (model.isDiscounted) holder.salePriceColor else holder.priceColor)
        holder.originalPriceView.text = model.originalPrice
        holder.originalPriceView.visibility = if (model.isDiscounted) View.VISIBLE else View.GONE

        holder.name.text = if (model.badgeLabel.isEmpty()) {
            model.name
        } else {
            // Example: name "Milk" and badge "Sale" give "Milk (Sale)". The span starts at 4 + 1 =
            // 5, which is the "(", and runs to the length of 11. Only "(Sale)" gets the badge
            // color, the smaller size and the bold font.
            val badgeLabel = "${model.name} (${model.badgeLabel})"
            SpannableStringBuilder(badgeLabel).apply {
                ICSpan(
                    ICSpanStyle(
                        textColor = holder.name.context.getICColor(R.color.ic__receipt_badge_text),
                        textSize = holder.name.context.resources.getDimension(R.dimen.il__text_size_small_medium),
                        typeface = holder.name.context.getFontCompat(R.font.ds_bold)
                    )
                ).also { setSpan(it, model.name.length + 1, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
            }
        }

        // The edit button's text color comes from the brand color of the Snacks style, and the
        // button shows only when the model allows editing.
        holder.editButton.setTextColor(SnacksUtils.getStyle(holder.context).brandColor)
        holder.editButton.setOnClickListener {
            model.onEditAction()
        }
        holder.editButton.visibility = if (model.showEditButton) View.VISIBLE else View.GONE
    }
}
