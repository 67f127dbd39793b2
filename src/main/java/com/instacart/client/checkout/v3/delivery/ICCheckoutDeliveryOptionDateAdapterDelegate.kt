/*
 * Binds one date tile in the horizontal date carousel of the delivery-option chooser. The delegate
 * computes the tile width once, from the container width, and every tile it binds is forced to
 * that width. onBind sets the card colour, text colour and checked state from
 * RenderModel.isSelected and forwards clicks to the model's onClick. Tiles are diffed with
 * ICIdentifiableDiffer, so they are matched by id.
 */
package com.instacart.client.checkout.v3.delivery

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.checkout.v3.ICCheckoutUtils
import com.instacart.client.configuration.ICAppStylingConfigProvider
import com.instacart.client.core.ICIdentifiableDiffer
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.core.views.ICCardView
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.core.views.util.showOrHide
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDisplays

class ICCheckoutDeliveryOptionDateAdapterDelegate(
    context: Context
) : ICAdapterDelegate<ICCheckoutDeliveryOptionDateAdapterDelegate.Holder, ICCheckoutDeliveryOptionDateAdapterDelegate.RenderModel>() {
    /**
     * rootView is found by id and only carries the checked state; background, foreground and width
     * go through itemView cast to CardView, so the layout's root must be a CardView, or those
     * casts throw.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val rootView = itemView.findViewById<ICCardView>(R.id.ic__checkout_service_option_tab)
        val title = itemView.findViewById<TextView>(R.id.ic__checkout_service_option_tab_title)
        val subtitle = itemView.findViewById<TextView>(R.id.ic__checkout_service_option_tab_subtitle)
    }

    val itemWidth: Int
    init {
        // Number of date tiles that fit across the container
        val visibleTiles = if (ICDisplays.isSingleColumnUI(context.resources)) {
            // The fractional counts size tiles so that three or five whole tiles fit and the next
            // one shows only partly.
            3.75
        } else {
            5.75
        }
        val containerWidth = ICCheckoutUtils.getContainerWidth(context)
        // Only the whole part of visibleTiles counts as gaps. For example, a single-column 1080 px
        // container with PADDING of 16 px gives (1080 - 3 * 16) / 3.75 = 275.2, truncated to 275
        // px.
        itemWidth = (((containerWidth - (ICCheckoutDeliveryOptionDateCarouselAdapterDelegate.PADDING * visibleTiles.toInt())) / visibleTiles).toInt())
    }

    override fun isForObject(item: Any): Boolean = item is RenderModel

    override fun itemDiffer(): ICDiffer<RenderModel> = ICIdentifiableDiffer

    override fun onCreate(parent: ViewGroup): Holder = Holder(view = parent.inflate(R.layout.ic__checkout_service_option_date))

    /**
     * Both colour branches and the click listener are reapplied on every bind, so a recycled tile
     * carries no state from its previous model.
     */
    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        holder.title.showOrHide(model.title)
        holder.subtitle.showOrHide(model.subtitle)
        val selectedColor = ContextCompat.getColor(holder.itemView.context, R.color.ic__text_on_accent)
        // accentColor and defaultColor read the same primaryActionColor, so the selected
        // background and the unselected text share one colour.
        val accentColor = ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor
        val defaultColor = ICAppStylingConfigProvider.getStyle(holder.context).primaryActionColor
        val cardBackground = ContextCompat.getColor(holder.context, R.color.ic__checkout_header_background)
        (holder.itemView as CardView).layoutParams.width = itemWidth
        // A selected tile gets on-accent text over the action colour and no ripple; an unselected
        // tile gets action-coloured text on the header background and a rounded ripple foreground.
        if (model.isSelected) {
            holder.title.setTextColor(selectedColor)
            holder.subtitle.setTextColor(selectedColor)
            (holder.itemView as CardView).setCardBackgroundColor(accentColor)
            holder.rootView.setChecked(true)
            (holder.itemView as CardView).foreground = null
        } else {
            holder.title.setTextColor(defaultColor)
            holder.subtitle.setTextColor(defaultColor)
            (holder.itemView as CardView).setCardBackgroundColor(cardBackground)
            holder.rootView.setChecked(false)
            (holder.itemView as CardView).foreground = ICRippleUtils.rounded(holder.itemView)
        }
        // Replacing the listener on each bind means a recycled tile always calls the current
        // model's callback.
        holder.itemView.setOnClickListener(model.functions.onClick)
    }

    /**
     * Functions is a plain class, so RenderModel equality compares it by reference; models that
     * differ only in a new lambda instance are not equal.
     */
    class Functions(
        val onClick: () -> Unit
    )

    /**
     * id comes from ICIdentifiable and is what ICIdentifiableDiffer uses to match tiles across
     * updates.
     */
    data class RenderModel(
        override val id: String,
        val title: String,
        val subtitle: String,
        val isSelected: Boolean,
        val functions: Functions
    ) : ICIdentifiable, ICUsesCustomPayload
}
