/*
 * Renders single banner cards inside a RecyclerView list. It claims only
 * ICSingleBannerCardRenderModel items. onCreate inflates a card of fixed width and builds a holder
 * that looks up its views once, adds a rounded ripple and prepares a background target. onBind
 * then shows the layout group for the model's display state and fills its views. It also loads the
 * background, sets the click callback and reports the card as shown.
 */
package com.instacart.client.modules.cards

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.images.ICCardBackgroundTarget
import com.instacart.client.modules.cards.logo.ICBannerCardLogoRenderer
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ILForegroundConstraintLayout
import com.instacart.snacks.utils.dpToPx

class ICSingleBannerCardAdapterDelegate(
    private val cardWidth: Int,
    private val sideMargins: Int
) : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * The casts in onBind assume that every item passed to it has passed this check.
     */
    override fun isForObject(item: Any): Boolean = item is ICSingleBannerCardRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = parent.inflate<View>(R.layout.ic__container_module_single_banner_card, attachToRoot = false)

        // width of the view
        val params = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Every card gets the constructor's fixed pixel width in place of the layout's own width;
        // the cast assumes the inflated view carries margin layout params.
        params.width = cardWidth
        itemView.layoutParams = params

        // A 12dp corner radius is converted to pixels and handed to the holder, which passes it to
        // the background target.
        val holder = ViewHolder(itemView, 12.dpToPx())

        // horizontal card margins
        holder.clickableContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The margins go on the inner clickable container, not the item view, so the item
            // keeps cardWidth while the card is inset on both sides.
            leftMargin = sideMargins
            rightMargin = sideMargins
        }

        return holder
    }

    override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, position: Int) {
        val holder = viewHolder as ViewHolder
        val model = item as ICSingleBannerCardRenderModel
        val displayState = model.displayState

        // The sealed state has only two subclasses, so exactly one group is visible; both are set
        // on every bind because recycled holders may carry the other state.
        holder.standardGroup.visibility = if (displayState is ICSingleBannerCardDisplayState.Standard) View.VISIBLE else View.GONE
        holder.formattedGroup.visibility = if (displayState is ICSingleBannerCardDisplayState.Formatted) View.VISIBLE else View.GONE

        // Views of the hidden state keep values from an earlier bind, but their group is gone so
        // they are not shown.
        when (displayState) {
            is ICSingleBannerCardDisplayState.Standard -> {
                ICBannerCardLogoRenderer.showLogo(holder.logoView, displayState.logo, holder.logoSize, "")
                holder.headerTextView.text = displayState.header
                holder.headerTextView.setTextColor(displayState.textColor)
                holder.bodyTextView.text = displayState.body
                holder.bodyTextView.setTextColor(displayState.textColor)
            }
            is ICSingleBannerCardDisplayState.Formatted -> {
                holder.formattedHeaderTextView.setFormattedText(displayState.formattedHeader)
                holder.formattedBodyTextView.setFormattedText(displayState.formattedBody)
            }
        }

        // A null backgroundColor falls back to the theme surface color, so the background target
        // always receives a color.
        val color = displayState.backgroundColor ?: holder.itemView.getColor(R.color.ic__surface)
        holder.backgroundTarget.bind(displayState.backgroundUrl, color)

        // The listener is replaced on each bind so a recycled holder never keeps the previous
        // card's callback.
        holder.clickableContainer.setOnClickListener(model.onClick)
        // This fires on every bind, including rebinding the same card after it scrolls back into
        // view.
        model.onCardShown()
    }

    /**
     * Caches view lookups so onBind does no findViewById calls.
     */
    private class ViewHolder(
        view: View,
        cardRadius: Int
    ) : RecyclerView.ViewHolder(view) {
        val clickableContainer: ILForegroundConstraintLayout =
            itemView.findViewById(R.id.ic__single_banner_view_clickable_container)
        val logoView: ImageView =
            itemView.findViewById(R.id.ic__single_banner_view_logo)
        val headerTextView: TextView =
            itemView.findViewById(R.id.ic__single_banner_view_header)
        val bodyTextView: TextView =
            itemView.findViewById(R.id.ic__single_banner_view_body)
        val formattedHeaderTextView: TextView =
            itemView.findViewById(R.id.ic__single_banner_view_formatted_header)
        val formattedBodyTextView: TextView =
            itemView.findViewById(R.id.ic__single_banner_view_formatted_body)
        /**
         * The logo size is read once per holder in pixels and passed to the logo renderer on each
         * bind.
         */
        val logoSize: Int = view.resources.getDimensionPixelSize(R.dimen.ic__banner_card_size_logo)
        val standardGroup: Group =
            itemView.findViewById(R.id.ic__standard_banner_group)
        val formattedGroup: Group =
            itemView.findViewById(R.id.ic__formatted_banner_group)
        val backgroundTarget = ICCardBackgroundTarget(clickableContainer, cardRadius)

        init {
            // The ripple does not depend on the item, so it is set once when the holder is
            // created.
            clickableContainer.foreground = ICRippleUtils.rounded(view)
        }
    }
}
