/*
 * Renders a checkout step header row in a RecyclerView from an immutable RenderModel: its title,
 * icon, caret, a strip of images built from URLs, and its click and accessibility behavior. The
 * adapter picks this delegate for any RenderModel item. onCreate inflates the layout into a
 * Holder, which caches the child views and sets up the ripple and image sizing once. onBind then
 * writes every model field onto those cached views, so a recycled holder keeps nothing from its
 * previous item. When the holder's transient state is removed, any running caret animation is
 * ended.
 */
package com.instacart.client.checkout.ui

import android.animation.LayoutTransition
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.CoilItemImage
import com.instacart.client.core.views.util.getColor
import com.instacart.client.core.views.util.setAccessibilityActionDescriptions
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.client.ui.images.ICImageLinearLayout
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.ILForegroundConstraintLayout

internal class ICCheckoutStepImageHeaderAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    /**
     * The defaults describe a blank header that is disabled, not clickable, collapsed and fully
     * opaque, with no images. headerContentDescription is a string resource that is formatted with
     * the title.
     */
    data class RenderModel(
        override val id: String,
        val title: String = "",
        val subtitle: String = "",
        val icon: Drawable? = null,
        val caretRenderModel: ICCheckoutCaretRenderer.RenderModel = ICCheckoutCaretRenderer.RenderModel.EMPTY,
        val isExpanded: Boolean = false,
        val isEnabled: Boolean = false,
        val isClickable: Boolean = false,
        val imageUrls: List<String> = emptyList(),
        @StringRes val headerContentDescription: Int? = null,
        val alpha: Float = 1f,
        val onClick: (() -> Unit)? = null
    ) : ICIdentifiable, ICUsesCustomPayload

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ILForegroundConstraintLayout = itemView.findViewById(R.id.ic__checkout_header_container)
        val title: TextView = itemView.findViewById(R.id.ic__checkout_header_title)
        val subtitle: ICImageLinearLayout = itemView.findViewById(R.id.ic__checkout_header_subtitle)
        val iconView: ImageView = itemView.findViewById(R.id.ic__checkout_header_icon)
        val caretRenderer = ICCheckoutCaretRenderer(itemView.findViewById<ImageView>(R.id.ic__checkout_header_caret))
        /**
         * Each holder creates one overlay drawable, which is laid over the container whenever the
         * bound model is disabled.
         */
        val disabledForeground = ColorDrawable(view.getColor(R.color.ic__overlay_semi_transparent))

        /**
         * The 32dp and 8dp values are converted to pixels and set as the subtitle strip's image
         * size and the spacing between images.
         */
        init {
            val iconSize = ILDisplayUtils.dpToPx(32)
            val spaceWidth = ILDisplayUtils.dpToPx(8)
            view.background = ICRippleUtils.rounded(view)
            // Appearing and disappearing animations are turned off on the container's layout
            // transition, if it has one, so toggling the subtitle's visibility does not animate.
            container.layoutTransition?.apply {
                disableTransitionType(LayoutTransition.APPEARING)
                disableTransitionType(LayoutTransition.DISAPPEARING)
            }
            subtitle.imageSize = iconSize
            subtitle.spaceWidth = spaceWidth
        }
    }

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(view = parent.inflate(R.layout.ic__checkout_step_header_images))
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        item as RenderModel

        holder.apply {
            title.text = item.title
            // A null foreground removes the overlay, so a holder that was bound as disabled shows
            // normally once it is rebound as enabled.
            container.foreground = if (item.isEnabled) null else disabledForeground
            iconView.setImageDrawable(item.icon)
            caretRenderer.render(item.caretRenderModel)
            val images = item.imageUrls.map { url ->
                CoilItemImage.V3Image(ICImageModel(url))
            }
            subtitle.images = images
            // The image strip is shown only while the header is collapsed. Expanding hides it with
            // GONE, so it takes up no space.
            subtitle.visibility = if (item.isExpanded) View.GONE else View.VISIBLE

            itemView.setOnClickListener(item.onClick)

            // This is set after the click listener, so the view ends up clickable exactly when the
            // model says it is.
            itemView.isClickable = item.isClickable
            // With no resource id, the description becomes an empty string, so no description from
            // a previous item remains.
            itemView.contentDescription = item.headerContentDescription?.let { context.getString(it, item.title) } ?: ""

            // A clickable header announces its click action as collapse when expanded and as
            // expand when collapsed. Otherwise the custom descriptions are cleared.
            if (item.isClickable) {
                val description = context.getString(if (item.isExpanded) R.string.ic__checkout_v3_collapse else R.string.ic__checkout_v3_expand)
                itemView.setAccessibilityActionDescriptions(
                    mapOf(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK to description)
                )
            } else {
                itemView.setAccessibilityActionDescriptions(emptyMap())
            }

            // The same alpha dims the icon, title and image strip together. The caret is left out.
            iconView.alpha = item.alpha
            title.alpha = item.alpha
            subtitle.alpha = item.alpha
        }
    }

    /**
     * The caret animator may be null. Ending a running animation moves it to its final state, so a
     * reused view does not keep a half-finished animation.
     */
    override fun onRemoveTransientState(holder: RecyclerView.ViewHolder) {
        (holder as Holder).caretRenderer.animator?.end()
    }
}
