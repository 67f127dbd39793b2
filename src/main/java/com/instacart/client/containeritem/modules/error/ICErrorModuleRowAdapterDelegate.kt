/*
 * Renders an error-module row in a RecyclerView list: the delegate claims items that are
 * ICErrorModuleRenderModel, inflates the error row layout and hands binding to ViewHolder. The
 * holder looks up its four views once, when it is created. On each bind it sets the image, title,
 * description and optional primary button from the model.
 */
package com.instacart.client.containeritem.modules.error

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.imageLoader
import coil.request.ImageRequest
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICActionable
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

internal class ICErrorModuleRowAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * The casts in onBind depend on this check, so that only ICErrorModuleRenderModel items and
     * holders made by onCreate reach this delegate.
     */
    override fun isForObject(item: Any): Boolean = item is ICErrorModuleRenderModel

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.inflate(R.layout.ic__module_row_error))

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        (holder as ViewHolder).bind(item as ICErrorModuleRenderModel)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.ic__error_module_text_image)
        val titleView: TextView = itemView.findViewById(R.id.ic__error_module_text_title)
        val descriptionView: TextView = itemView.findViewById(R.id.ic__error_module_text_description)
        val primaryAction: MaterialButton = itemView.findViewById(R.id.ic__error_module_button_primary_action)

        fun bind(model: ICErrorModuleRenderModel) {
            bindImage(model.image)
            titleView.text = model.title
            descriptionView.text = model.description
            // Hides the description when it is null or empty, for example an empty string built
            // from zero description lines.
            descriptionView.isVisible = model.description.isNullOrEmpty().not()
            bindPrimaryAction(model.actionable)
        }

        private fun bindImage(image: ICImageModel) {
            // An empty image hides the view, but the load request below is still built and
            // enqueued with it.
            imageView.isVisible = !image.isEmpty()
            // Coil's imageLoader extension supplies the loader tied to this context, and enqueue
            // loads asynchronously into imageView, which is set as the target.
            val imageLoader: ImageLoader = imageView.context.imageLoader
            imageView.contentDescription = image.alt
            val request = ImageRequest.Builder(imageView.context)
                .data(image)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)
        }

        private fun bindPrimaryAction(actionable: ICActionable?) {
            primaryAction.isVisible = actionable != null
            // With no action only the button's visibility changes; its text and click listener are
            // set only when an action is present.
            if (actionable == null) return
            primaryAction.text = actionable.actionTitle
            primaryAction.setOnClickListener(actionable::performAction)
        }
    }
}
