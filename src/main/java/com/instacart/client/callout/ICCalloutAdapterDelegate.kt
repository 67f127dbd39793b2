/*
 * Provides two RecyclerView adapter delegates under one sealed type. One renders callout models in
 * an inflated callout view that carries this delegate's style. The other creates group-cart invite
 * rows. Callout binding skips items whose small-device image is empty and logs a view event once
 * per render model. It then sizes and loads the image from the view's style. On click it logs the
 * event and passes the callout path, with any tracking parameters appended as query parameters, to
 * the model's callback.
 */
package com.instacart.client.callout

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.images.ICBackendImage
import com.instacart.client.auth.core.delegate.ICAuthenticateSeparatorDelegate
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.deeplink.withQueryParameter
import com.instacart.client.groupcart.delegates.ICGroupCartDetailsInviteListener
import com.instacart.client.groupcart.delegates.IICGroupCartDetailsInviteViewHolder
import com.instacart.client.groupcart.delegates.InviteToCartRenderModel
import com.instacart.client.starmarket.R
import com.instacart.library.util.ILDisplayUtils
import com.instacart.library.widgets.recylerview.ILSimpleViewHolder

internal sealed class ICCalloutAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    class ForCallout(
        private val style: ICCalloutView.Style
    ) : ICCalloutAdapterDelegate() {

        override fun isForObject(item: Any): Boolean {
            return item is ICCalloutRenderModel
        }

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return ILSimpleViewHolder(parent.inflate<ICCalloutView>(R.layout.ic__core_view_callout_view).apply {
                style = this@ForCallout.style
            })
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, listPosition: Int) {
            // These casts rely on isForObject and onCreate having matched this item and built this
            // holder; any other type throws ClassCastException.
            val renderModel = item as ICCalloutRenderModel
            val calloutView = (viewHolder as ILSimpleViewHolder<*>).view as ICCalloutView
            val callout = renderModel.callout
            val image = callout.smallDeviceImage
            // An empty image returns before any tracking, styling or click listener is set, so no
            // view event is logged for it.
            if (image == ICBackendImage.EMPTY) {
                return
            }
            // The flag lives on the model, so rebinding the same model after scrolling logs no
            // second view event.
            if (!renderModel.isViewed) {
                renderModel.isViewed = true
                calloutView.analyticsService.trackCalloutEvent(callout.trackingParams, "view")
            }
            // Without a style no background, padding, sizing or image load happens, but the click
            // listener below is still set.
            calloutView.style?.let { style ->
                val calloutId = style.backgroundColorResId
                val targetWidthPx = style.spaceWidthPx
                val scaleType = style.scaleType
                val margin = style.margin

                with(calloutView) {
                    setBackgroundResource(calloutId)
                    val imageWidth = ILDisplayUtils.dpToPx(image.width.toFloat())
                    val imageHeight = ILDisplayUtils.dpToPx(image.height.toFloat())
                    // The image is capped at the style width and keeps its aspect ratio: if dpToPx
                    // turns a 200x100 dp image into 400x200 px, a spaceWidthPx of 300 makes the
                    // view 300x150 px.
                    val scaledWidth = minOf(targetWidthPx, imageWidth.toFloat())
                    val scaledHeight = (imageHeight * scaledWidth) / imageWidth
                    setPadding(margin.left, margin.top, margin.right, margin.bottom)
                    imageView.layoutParams = (imageView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        width = scaledWidth.toInt()
                        height = scaledHeight.toInt()
                    }
                    imageView.scaleType = scaleType
                    imageView.contentDescription = callout.contentDescription
                    imageView.load(image)
                }
            }

            calloutView.imageView.setOnClickListener {
                calloutView.analyticsService.trackCalloutEvent(callout.trackingParams, "click")
                // Each tracking parameter is appended to the path as a query parameter in its
                // string form; with none, the path goes to the callback unchanged.
                val params = callout.trackingParams.trackingParams.all
                if (params.isNotEmpty()) {
                    var uri = Uri.parse(callout.path)
                    params.entries.forEach {
                        uri = uri.withQueryParameter(it.key, it.value.toString(), false)
                    }

                    renderModel.onClick(uri.toString())
                } else {
                    renderModel.onClick(callout.path)
                }
            }
        }

        /**
         * Callout rows are left out of the accessibility count.
         */
        override fun shouldCountForAccessibility(): Boolean {
            return false
        }
    }

    /**
     * Creates invite row holders wired to the given listener; its onBind is empty, so no per-item
     * data is applied to the holder here.
     */
    class ForGroupCart(
        private val style: ICGroupCartDetailsInviteListener,
    ) : ICCalloutAdapterDelegate() {

        override fun isForObject(item: Any): Boolean {
            return item is InviteToCartRenderModel
        }

        override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
            return IICGroupCartDetailsInviteViewHolder(
                parent.inflate(R.layout.ic__group_cart_details_row_invite_friend),
                style,
            )
        }

        override fun onBind(viewHolder: RecyclerView.ViewHolder, item: Any, listPosition: Int) {
        }

        override fun shouldCountForAccessibility(): Boolean {
            return (this as Any) !is ICAuthenticateSeparatorDelegate
        }
    }
}
