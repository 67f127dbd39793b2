/*
 * Renders a single button row whose label and click action come from a RenderModel. isForObject
 * routes only RenderModel items here. onCreate inflates the button layout into a ViewHolder that
 * looks the button up once. onBind sets the label from the model's string resource and attaches
 * the model's click callback, so each rebind replaces both.
 */
package com.instacart.client.modules.items.details.delegates

import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.instacart.client.core.context
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R

class ICViewMoreButtonDelegate : ICAdapterDelegate<RecyclerView.ViewHolder, Any>() {

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onBind(holder: RecyclerView.ViewHolder, model: Any, position: Int) {
        val viewHolder = holder as ViewHolder
        val renderModel = model as RenderModel
        // The label is resolved from the string resource id through the holder's context on every
        // bind.
        viewHolder.buttonView.text = viewHolder.context.getString(renderModel.buttonTextResource)
        viewHolder.buttonView.setOnClickListener(renderModel.onClick)
    }

    override fun onCreate(parent: ViewGroup): RecyclerView.ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__itemdetails_row_reviews_view_more))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is resolved once when the holder is created, so binds don't search the view tree
         * again.
         */
        val buttonView: MaterialButton = itemView.findViewById(R.id.ic__item_detail_view_more_button)
    }

    /**
     * Carries the row id for ICIdentifiable, the label as a string resource id, and the callback
     * run on click.
     */
    data class RenderModel(
        override val id: String,
        @StringRes val buttonTextResource: Int,
        val onClick: () -> Unit
    ) : ICIdentifiable
}
