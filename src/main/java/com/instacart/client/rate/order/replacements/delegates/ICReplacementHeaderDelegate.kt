/*
 * Adapter delegate that takes ICFormattedTextHeaderData items and renders each one as a header
 * row. It inflates ic__replacement_row_header into an ICReplacementHeaderViewHolder, then binds
 * the image and the formatted title.
 */
package com.instacart.client.rate.order.replacements.delegates

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.loadAny
import com.instacart.client.api.modules.text.ICFormattedTextHeaderData
import com.instacart.client.core.inflate
import com.instacart.client.core.isAppInDarkMode
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.toCharSequence
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.roundCornersAsPercent

class ICReplacementHeaderDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    override fun isForObject(item: Any): Boolean {
        return item is ICFormattedTextHeaderData
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ICReplacementHeaderViewHolder(parent.inflate(R.layout.ic__replacement_row_header))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        // These casts rely on isForObject and onCreate having routed this item here; any other
        // holder or model type throws ClassCastException.
        holder as ICReplacementHeaderViewHolder
        model as ICFormattedTextHeaderData
        holder.image.loadAny(model.image) {
            placeholder(R.drawable.ds_placeholder_square_rounded)
            // Corners are rounded only in dark mode, while the placeholder applies in both modes.
            if (holder.image.context.isAppInDarkMode) {
                roundCornersAsPercent(0.1f)
            }
        }
        // When there is no image, the content description is null.
        holder.image.contentDescription = model.image?.alt

        holder.text.setText(model.title.toCharSequence(holder.image.context), TextView.BufferType.SPANNABLE)
    }
}
