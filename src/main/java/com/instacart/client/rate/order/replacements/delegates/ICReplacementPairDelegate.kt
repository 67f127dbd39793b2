/*
 * Binds a replacement-rating row that shows the ordered item beside the item actually received,
 * with a pair of thumb icons for the rating. The delegate accepts any ICReplacementRenderModel,
 * inflates the row layout and fills an ICReplacementItemViewHolder, while Differ tells the list
 * how two rows compare. Differ treats rows with equal data as the same row and tags every change
 * between them with THUMB_CHANGE. A rating change therefore reaches onBind with that payload, and
 * only the thumb icons are redrawn while the images and text stay as they are.
 */
package com.instacart.client.rate.order.replacements.delegates

import android.os.Build
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.rate.order.replacements.ICReplacementRating
import com.instacart.client.rate.order.replacements.ICReplacementRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent
import com.instacart.library.util.ILBigDecimalUtil

internal class ICReplacementPairDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICReplacementRenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICReplacementItemViewHolder(parent.inflate(R.layout.ic__replacement_row_item))
    }

    override fun onBind(
        holder: RecyclerView.ViewHolder,
        item: Any,
        position: Int,
        payloads: List<Any>
    ) {
        val viewHolder = holder as ICReplacementItemViewHolder
        val model = item as ICReplacementRenderModel

        // The holder's model is set on every bind, including payload-only ones, so it always
        // matches the rating being shown.
        viewHolder.model = model

        // The thumb icons are set on every bind, whether or not a payload is present. For example,
        // GOOD gives a checked thumb up and an unchecked thumb down, and NONE leaves both
        // unchecked.
        when (model.rating) {
            ICReplacementRating.NONE -> {
                viewHolder.thumbUp.setImageResource(R.drawable.ic__replacement_ic_like)
                viewHolder.thumbDown.setImageResource(R.drawable.ic__replacement_ic_dislike)
            }
            ICReplacementRating.GOOD -> {
                viewHolder.thumbUp.setImageResource(R.drawable.ic__replacement_ic_like_checked)
                viewHolder.thumbDown.setImageResource(R.drawable.ic__replacement_ic_dislike)
            }
            ICReplacementRating.BAD -> {
                viewHolder.thumbUp.setImageResource(R.drawable.ic__replacement_ic_like)
                viewHolder.thumbDown.setImageResource(R.drawable.ic__replacement_ic_dislike_checked)
            }
        }

        // A THUMB_CHANGE payload means only non-data fields changed, so the image loads and text
        // below are skipped. A full bind has an empty payload list and runs them.
        if (!payloads.contains(Differ.THUMB_CHANGE)) {
            val orderedImage = model.data.item.image
            viewHolder.orderedImage.loadAny(orderedImage) {
                // Coil hardware bitmaps are allowed only on API 28 (P) and above. A failed load
                // shows the rounded square placeholder, and in dark mode the corners are rounded
                // with a factor of 0.1.
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                error(R.drawable.ds_placeholder_square_rounded)

                if (viewHolder.orderedImage.context.isAppInDarkMode) {
                    roundCornersAsPercent(0.1f)
                }
            }
            // This is null when the item has no image, which also clears any description left over
            // from a recycled row.
            viewHolder.orderedImage.contentDescription = orderedImage?.alt
            viewHolder.orderedQuantity.text =
                ILBigDecimalUtil.getShorterString(model.data.itemQuantity)
            viewHolder.orderedName.text = model.data.item.name
            viewHolder.orderedSize.text = model.data.item.size
            viewHolder.orderedPrice.text = model.data.item.pricing.price

            // The received side repeats the same loading and text rules, using the replacement
            // item and its quantity.
            val receivedImage = model.data.replacementItem.image
            viewHolder.receivedImage.loadAny(receivedImage) {
                allowHardware(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                error(R.drawable.ds_placeholder_square_rounded)

                if (viewHolder.receivedImage.context.isAppInDarkMode) {
                    roundCornersAsPercent(0.1f)
                }
            }
            viewHolder.receivedImage.contentDescription = receivedImage?.alt
            viewHolder.receivedQuantity.text =
                ILBigDecimalUtil.getShorterString(model.data.replacementItemQuantity)
            viewHolder.receivedName.text = model.data.replacementItem.name
            viewHolder.receivedSize.text = model.data.replacementItem.size
            viewHolder.receivedPrice.text = model.data.replacementItem.pricing.price
        }
    }

    internal class Differ : ICDiffer<Any> {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            // These casts throw ClassCastException if items other than ICReplacementRenderModel
            // reach this differ.
            oldItem as ICReplacementRenderModel
            newItem as ICReplacementRenderModel

            // Rows count as the same when their data matches, so a rating change keeps the row in
            // place and animates it as a change rather than a removal and insert.
            return oldItem.data == newItem.data
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            oldItem as ICReplacementRenderModel
            newItem as ICReplacementRenderModel

            // The payload is returned unconditionally. It is only requested for rows that are the
            // same but whose contents differ, which means equal data with some other field, such
            // as rating, changed.
            return THUMB_CHANGE
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            oldItem as ICReplacementRenderModel
            newItem as ICReplacementRenderModel

            // Full model equality is used, so any difference, including rating, marks the contents
            // as changed.
            return oldItem == newItem
        }

        internal companion object {
            /**
             * A plain Any compares by identity, so payloads.contains matches only this exact
             * instance.
             */
            @JvmField
            val THUMB_CHANGE = Any()
        }
    }
}
