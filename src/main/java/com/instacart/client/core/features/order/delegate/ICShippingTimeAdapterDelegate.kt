/*
 * Binds shipping-time rows in a RecyclerView list. isForObject claims only RenderModel items,
 * onCreate inflates the row into a Holder that finds its four views once, and onBind copies one
 * model's texts, color, icon and optional action onto those views. The action, when present,
 * drives both a visible button and a click on the whole row, and the row background switches
 * between a rounded ripple and a flat surface color to match.
 */
package com.instacart.client.core.features.order.delegate

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setImageTint
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.icon.ICIcon
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICShippingTimeAdapterDelegate :
    ICAdapterDelegate<ICShippingTimeAdapterDelegate.Holder, ICShippingTimeAdapterDelegate.RenderModel>() {
    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.image.setImageTint(model.color)
        holder.label.setTextColor(model.color)
        holder.sublabel.setTextColor(model.color)

        holder.label.text = model.label
        holder.sublabel.text = model.sublabel

        // The icon is looked up by the model's name string; if that lookup or the drawable
        // conversion gives null, the image is left unchanged, so a recycled holder keeps the
        // drawable from its earlier bind.
        val icon = ICIcon.fromSnacks(model.icon, false)
        if (icon != null) {
            val iconDrawable = icon.toDrawable(holder.itemView.context)
            if (iconDrawable != null) {
                holder.image.setImageDrawable(iconDrawable)
            }
        }
        // Both parts must be present to show the button: a model with actionText "Change" but a
        // null onActionClick hides it.
        val whenButtonIsEnabled = model.actionText != null && model.onActionClick != null
        holder.button.visibility = if (whenButtonIsEnabled) View.VISIBLE else View.GONE
        // Text and listeners are set even when the button is hidden, so a recycled holder never
        // keeps a previous row's label or callback.
        holder.button.text = model.actionText
        holder.button.setOnClickListener(model.onActionClick)
        holder.itemView.setOnClickListener(model.onActionClick)

        if (whenButtonIsEnabled) {
            // A zero color means no background drawable under the ripple
            holder.itemView.background = ICRippleUtils.rounded(
                holder.itemView,
                holder.itemView.getColor(R.color.ic__surface).takeIf { it != 0 }?.let(::ColorDrawable)
            )
        } else {
            // This branch also replaces any ripple background left on a recycled holder by an
            // earlier bind that had an action.
            holder.itemView.setBackgroundColor(holder.itemView.getColor(R.color.ic__surface))
        }
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__order_row_shipping_info))
    }

    /**
     * color tints the icon, label and sublabel alike; actionText and onActionClick together decide
     * whether the row is actionable.
     */
    data class RenderModel(
        override val id: String,
        val label: String,
        val sublabel: String,
        val icon: String,
        @ColorInt val color: Int,
        val actionText: String?,
        val onActionClick: (() -> Unit)?
    ) : ICIdentifiable, ICUsesCustomPayload

    /**
     * Views are looked up once per holder, so onBind only assigns values to them.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = itemView.findViewById(R.id.ic__order_text_shipping_label)
        val sublabel: TextView = itemView.findViewById(R.id.ic__order_text_shipping_secondary_label)
        val button: Button = itemView.findViewById(R.id.ic__order_button_shipping_action)
        val image: ImageView = itemView.findViewById(R.id.ic__order_shipping_image_indicator)
    }
}
