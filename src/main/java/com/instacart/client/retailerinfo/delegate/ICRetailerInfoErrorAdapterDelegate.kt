/*
 * Draws an error state inside the retailer info list from a Model built elsewhere. The image,
 * description and action button are each shown or hidden on every bind, depending on whether that
 * part of the Model has content. Because the visibility is reset on each bind, a recycled row
 * never keeps a part that the new Model lacks. A non-null actionable turns the button into a
 * trigger for its performAction.
 */
package com.instacart.client.retailerinfo.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.google.android.material.button.MaterialButton
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.ICActionable
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.starmarket.R

class ICRetailerInfoErrorAdapterDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {
    /**
     * The description is a CharSequence, so styled text can be passed; a null actionable means the
     * row has no button.
     */
    data class Model(
        val image: ICImageModel,
        val title: String,
        val description: CharSequence,
        val actionable: ICActionable?
    )

    override fun isForObject(item: Any): Boolean {
        return item is Model
    }

    override fun onBind(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        holder as Holder
        val errorRenderModel = item as Model
        // Visibility follows isEmpty, but load is still called for an empty image.
        holder.imageView.isVisible = !errorRenderModel.image.isEmpty()
        holder.imageView.contentDescription = errorRenderModel.image.alt
        holder.imageView.load(errorRenderModel.image)
        holder.titleView.text = errorRenderModel.title
        holder.descriptionView.text = errorRenderModel.description
        // An empty description, with length 0, collapses its view instead of leaving a blank line.
        holder.descriptionView.isVisible = errorRenderModel.description.isNotEmpty()
        val actionable = errorRenderModel.actionable
        holder.primaryAction.isVisible = actionable != null
        // Title and listener are set only when an action exists; with a null action, the button is
        // just hidden.
        if (actionable != null) {
            holder.primaryAction.text = actionable.actionTitle
            holder.primaryAction.setOnClickListener(actionable::performAction)
        }
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return Holder(parent.inflate(R.layout.ic__retailer_info_error))
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = itemView.findViewById(R.id.ic__retailer_info_error_image)
        val titleView: TextView = itemView.findViewById(R.id.ic__retailer_info_error_title)
        val descriptionView: TextView = itemView.findViewById(R.id.ic__retailer_info_error_description)
        val primaryAction: MaterialButton = itemView.findViewById(R.id.ic__retailer_info_error_primary_action)
    }
}
