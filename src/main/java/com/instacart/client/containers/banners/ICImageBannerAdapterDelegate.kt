/*
 * Binds an image banner render model into a recycler row. isForObject makes the delegate claim
 * only ICImageBannerRenderModel items. onCreate inflates the banner layout into a Holder that
 * caches its views. onBind sets every view from the model again each time a row is reused, so each
 * branch both shows one view and hides its alternative. The title comes from either the formatted
 * or the plain header, and the image is loaded asynchronously through the context's Coil image
 * loader.
 */
package com.instacart.client.containers.banners

import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.instacart.client.core.func.into
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.starmarket.R
import com.instacart.library.widgets.ICRippleConstraintLayout

internal class ICImageBannerAdapterDelegate : ICAdapterDelegate<ICImageBannerAdapterDelegate.Holder, ICImageBannerRenderModel>() {

    override fun isForObject(item: Any): Boolean {
        return item is ICImageBannerRenderModel
    }

    override fun onCreate(parent: ViewGroup): Holder {
        return Holder(parent.inflate(R.layout.ic__container_module_image_banner))
    }

    override fun onBind(holder: Holder, model: ICImageBannerRenderModel, position: Int) {
        holder.loading.isVisible = model.isLoading
        val moduleData = model.data
        val action = moduleData.action
        if (action != null) {
            // Only set when an action exists; otherwise any listener from an earlier bind is
            // cleared.
            holder.container.setOnClickListener { action.into(model.onAction) }
        } else {
            holder.container.setOnClickListener(null)
            // setOnClickListener(null) leaves the view clickable, so clickability is turned off
            // explicitly to keep a reused row's container from still taking taps.
            holder.container.isClickable = false
        }
        if (moduleData.headerFormatted != null) {
            // isInvisible hides the unused title view but keeps its layout space, unlike the
            // isVisible = false used for the terms.
            holder.titleView.isInvisible = true
            holder.formattedTitleView.isVisible = true
            holder.formattedTitleView.setFormattedText(moduleData.headerFormatted)
        } else {
            holder.formattedTitleView.isInvisible = true
            holder.titleView.isVisible = true
            holder.titleView.text = moduleData.header
        }
        holder.descriptionView.text = moduleData.body
        val termsFormatted = moduleData.termsFormatted
        if (termsFormatted != null) {
            // LinkMovementMethod makes links inside the formatted terms respond to taps.
            holder.formattedTerms.movementMethod = LinkMovementMethod.getInstance()
            holder.formattedTerms.setFormattedText(termsFormatted)
            holder.formattedTerms.isVisible = true
        } else {
            holder.formattedTerms.isVisible = false
        }
        val imageView = holder.imageView
        val image = moduleData.image
        val loader: ImageLoader = imageView.context.imageLoader
        // The description follows the image's alt text and is null when there is no image.
        imageView.contentDescription = image?.alt
        val builder = ImageRequest.Builder(imageView.context)
            .data(image)
            .target(imageView)
        loader.enqueue(builder.build())
        // The whole row also forwards taps to onAction when the data carries an action; this
        // listener is set on every bind, with or without one.
        holder.itemView.setOnClickListener {
            model.data.action?.let { action ->
                model.onAction(action)
            }
        }
    }

    /**
     * Looks up each child view once at creation so later binds reuse them.
     */
    internal class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val container: ICRippleConstraintLayout = itemView.findViewById(R.id.ic__image_banner_container)
        val loading: View = itemView.findViewById(R.id.ic__image_banner_generic_loading)
        val imageView: ImageView = itemView.findViewById(R.id.ic__image_banner_view_image)
        val titleView: TextView = itemView.findViewById(R.id.ic__image_banner_view_title)
        val formattedTitleView: TextView = itemView.findViewById(R.id.ic__image_banner_view_formatted_title)
        val descriptionView: TextView = itemView.findViewById(R.id.ic__image_banner_view_description)
        val formattedTerms: TextView = itemView.findViewById(R.id.ic__image_banner_view_formatted_terms)
    }
}
