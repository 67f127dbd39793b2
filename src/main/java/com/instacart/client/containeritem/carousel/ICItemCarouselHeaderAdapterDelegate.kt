/*
 * Renders an ICItemSectionHeaderRenderModel as a list header with a label, optional sublabel, end
 * label, image and action. onCreate inflates the header layout, and the Holder finds the subviews
 * once and sets padding. onBind fills text, visibility and accessibility info, loads the image
 * with Coil, and either makes the whole header clickable with a ripple or clears those settings.
 * The delegate is never clickable on its own, so model.actionable alone decides whether the header
 * responds to taps.
 */
package com.instacart.client.containeritem.carousel

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.api.modules.text.isNotEmpty
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.containeritem.modules.items.ICItemSectionHeaderRenderModel
import com.instacart.client.core.ICRippleUtils
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.snacks.utils.SnacksUtils

class ICItemCarouselHeaderAdapterDelegate : ICAdapterDelegate<ICItemCarouselHeaderAdapterDelegate.Holder, ICItemSectionHeaderRenderModel>() {

    override fun isForObject(item: Any) = item is ICItemSectionHeaderRenderModel

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__container_module_itemheader))
    }

    override fun onBind(holder: Holder, model: ICItemSectionHeaderRenderModel, position: Int) {
        // isIdsEnabled selects the design-system background color; otherwise the surface color is
        // used.
        val color = if (model.isIdsEnabled) R.color.ds_background else R.color.ic__surface
        val actionable = model.actionable

        with(holder.itemView) {
            background = ColorDrawable(ContextCompat.getColor(context, color))
            contentDescription = model.contentDescription
            setAccessibilityNodeInfo { _, info ->
                info.className = if (actionable != null) Button::class.java.name else javaClass.name
                info.isHeading = true
            }
        }

        holder.labelView.text = model.label
        with(holder.sublabelView) {
            text = model.sublabel
            // A blank sublabel, such as one holding only spaces, hides the view rather than
            // leaving an empty line.
            isVisible = model.sublabel.isNotBlank()
        }
        with(holder.labelEnd) {
            setFormattedText(model.labelEnd)
            isVisible = model.labelEnd.isNotEmpty()
        }
        val image = model.image
        with(holder.imageView) {
            val imageLoader = context.imageLoader
            contentDescription = image?.alt
            // The image model goes straight to Coil as request data, and the loaded result is
            // drawn into this ImageView.
            val request = ImageRequest.Builder(context)
                .data(image)
                .target(this)
                .build()
            imageLoader.enqueue(request)
        }
        // A null image makes the comparison with true fail, so the image view is hidden.
        holder.imageView.isVisible = model.image?.isNotEmpty() == true

        // Holders are recycled, so both branches set the click listener, foreground and action
        // visibility. Without that, a header bound with no action could keep an earlier header's
        // listener and ripple.
        if (actionable != null) {
            holder.headerActionView.isVisible = true
            holder.headerActionView.text = actionable.text
            // The whole header row, not only the action text, triggers onSelected on each tap.
            holder.itemView.setOnClickListener { actionable.onSelected() }
            val ripple = ICRippleUtils.rounded(holder.itemView)
            // View foregrounds are only supported from API 23; earlier only FrameLayout has one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.itemView.foreground = ripple
            } else if (holder.itemView is FrameLayout) {
                (holder.itemView as FrameLayout).foreground = ripple
            }
        } else {
            holder.itemView.setOnClickListener(null)
            // Done after clearing the listener, because setOnClickListener(null) leaves the view
            // clickable.
            holder.itemView.isClickable = false
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.itemView.foreground = null
            } else if (holder.itemView is FrameLayout) {
                (holder.itemView as FrameLayout).foreground = null
            }
            holder.headerActionView.isGone = true
        }
    }

    /**
     * Looks up each subview once per holder, so onBind does not search the view hierarchy on every
     * bind.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val labelView = itemView.findViewById<TextView>(R.id.ic__itemslist_view_header_text)
        val sublabelView = itemView.findViewById<TextView>(R.id.ic__itemslist_view_header_sublabel)
        val labelEnd = itemView.findViewById<TextView>(R.id.ic__itemslist_view_header_label_end)
        val imageView = itemView.findViewById<ImageView>(R.id.ic__itemslist_view_header_image)
        val headerActionView = itemView.findViewById<TextView>(R.id.ic__itemslist_view_header_action)

        init {
            val negativeSpace = SnacksUtils.dpToPx(8, context)
            val adjustedPadding = SnacksUtils.dpToPx(16, context)
            // At 2x density, negativeSpace is 16px and adjustedPadding is 32px, giving 32px start
            // padding and 16px end padding. That is 8dp at the end, which the action view's own
            // 8dp padding below makes up.
            view.setPadding(adjustedPadding, view.paddingTop, adjustedPadding - negativeSpace, view.paddingBottom)
            ICAppStyleManager.styleTextAction(headerActionView, false)
            // Padding on every side enlarges the action text's touch and ripple area without
            // moving the text further from the header's end.
            headerActionView.updatePadding(negativeSpace, negativeSpace, negativeSpace, negativeSpace)
        }
    }
}
