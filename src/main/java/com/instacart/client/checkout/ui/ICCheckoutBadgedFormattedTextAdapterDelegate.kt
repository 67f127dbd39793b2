/*
 * Renders a RenderModel row in a RecyclerView as formatted text with an optional coloured badge.
 * onCreate inflates the layout, and the Holder looks up both TextViews once per view. onBind then
 * fills them from the model. The badge colour depends on the accessibility manager's high-contrast
 * setting, which is read from the DI graph on every bind, so a change to that setting appears on
 * the next rebind.
 */
package com.instacart.client.checkout.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.core.getContext
import com.instacart.client.core.inflate
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.ICColorUtils
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.core.views.setRoundBackgroundColor

class ICCheckoutBadgedFormattedTextAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * Claims only RenderModel items, which is what lets onBind cast holder and item without
     * checks.
     */
    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__checkout_badged_formatted_text))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = holder as Holder
        val model = item as RenderModel
        val context = holder.getContext()
        val isHighContrastEnabled = ICAndroidDi.getDependency<ICAccessibilityManager>(context).isHighContrastEnabled()
        holder.text.setFormattedText(model.text)
        // The TextView textSize setter takes sp units, matching the model's textSizeSp, which
        // defaults to 14.
        holder.text.textSize = model.textSizeSp
        // Visibility is set on every bind, including GONE when there is no badge, so a recycled
        // holder never shows a previous row's badge.
        holder.badge.visibility = if (model.badge != null) View.VISIBLE else View.GONE
        model.badge?.let { badge ->
            val backgroundColor = if (isHighContrastEnabled) badge.accessibleColor else badge.color
            // The badge colour string is parsed together with the checkout default badge colour
            // resource, resolved from the holder's context.
            holder.badge.setRoundBackgroundColor(ICColorUtils.parse(backgroundColor, ContextCompat.getColor(holder.getContext(), R.color.ic__checkout_badge_default_color)))
            holder.badge.text = badge.label
        }
    }

    /**
     * Row model: textSizeSp defaults to 14 sp, and badge defaults to null, which hides the badge
     * view.
     */
    data class RenderModel(
        override val id: String,
        val text: ICFormattedText,
        val textSizeSp: Float = 14f,
        val badge: ICBadge? = null
    ) : ICIdentifiable

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val badge: TextView = itemView.findViewById(R.id.ic__checkout_formatted_text_badge)
        val text: TextView = itemView.findViewById(R.id.ic__checkout_formatted_text)
    }
}
