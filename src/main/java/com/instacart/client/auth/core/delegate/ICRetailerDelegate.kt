/*
 * Renders a plain store row in a RecyclerView with only a retailer logo and a formatted name. The
 * adapter selects it for RenderModel items through isForObject, and onCreate inflates the row
 * layout into a ViewHolder. onBind applies the model's margins to the item view, then the holder
 * sets the logo, its alt text, the name and a container click listener that hands the model's
 * action to onAction.
 */
package com.instacart.client.auth.core.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.images.load
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.api.modules.text.ICFormattedText
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.span.setFormattedText
import com.instacart.client.core.views.ICHasMargins
import com.instacart.client.starmarket.R
import com.instacart.library.network.images.transformations.ICRoundCutOutTransformation

class ICRetailerDelegate :
    ICAdapterDelegate<ICRetailerDelegate.ViewHolder, ICRetailerDelegate.RenderModel>() {
    /**
     * Holds the same fields as the availability row's model, minus availability and badges.
     * Margins default to 16 and 8.
     */
    data class RenderModel(
        override val horizontalDp: Int = 16,
        override val verticalDp: Int = 8,
        val logo: ICImageModel,
        val name: ICFormattedText,
        override val id: String,
        override val action: ICAction,
        override val onAction: (ICAction) -> Unit
    ) : ICHasMargins, ICRetailerRenderModel

    override fun isForObject(item: Any): Boolean {
        return item is RenderModel
    }

    override fun onCreate(parent: ViewGroup): ViewHolder {
        return ViewHolder(parent.inflate(R.layout.ic__auth_row_store))
    }

    override fun onBind(holder: ViewHolder, model: RenderModel, position: Int) {
        model.updateMargins(holder.itemView)
        holder.bind(model)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val root: View = view.findViewById(R.id.ic__auth_store_container)
        val image: ImageView = view.findViewById(R.id.ic__auth_store_image)
        val title: TextView = view.findViewById(R.id.ic__auth_store_title)

        fun bind(model: RenderModel) {
            image.contentDescription = model.logo.alt
            // The logo is loaded with a round cut-out transformation. The listener set below
            // replaces any listener left from a recycled row's previous model.
            image.load(model.logo) {
                transformations(ICRoundCutOutTransformation(image.context))
            }
            title.setFormattedText(model.name)
            root.setOnClickListener {
                model.onAction(model.action)
            }
        }
    }
}
