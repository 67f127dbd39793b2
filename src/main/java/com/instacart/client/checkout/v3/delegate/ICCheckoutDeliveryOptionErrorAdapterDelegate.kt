/*
 * Adapter delegate that shows a delivery-option error row in a RecyclerView list, made of an
 * optional image, a title, a description of several lines and an optional action button. The
 * adapter machinery asks isForObject to route RenderModel items here, calls onCreate to inflate
 * and wrap the row layout in a Holder, then calls onBind to push the model's values into the views
 * cached by that Holder. The click handler travels inside a separate Functions object so that the
 * RenderModel data class carries both display data and behaviour.
 */
package com.instacart.client.checkout.v3.delegate

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.instacart.client.configuration.styles.ICAppStyleManager
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.inflate
import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Image

class ICCheckoutDeliveryOptionErrorAdapterDelegate :
    ICAdapterDelegate<ICCheckoutDeliveryOptionErrorAdapterDelegate.Holder, ICCheckoutDeliveryOptionErrorAdapterDelegate.RenderModel>() {

    /**
     * Claims only RenderModel instances, so other delegates handle every other item type in the
     * list.
     */
    override fun isForObject(item: Any) = item is RenderModel

    override fun onCreate(parent: ViewGroup) = Holder(parent.inflate(R.layout.ic__checkout_delivery_option_error, false))

    override fun onBind(holder: Holder, model: RenderModel, position: Int) {
        // The image is only updated when a model is present, so a null model leaves a recycled
        // holder's old picture in place and relies on the next line to hide it.
        model.imageModel?.apply(holder.image)
        holder.image.isVisible = model.imageModel != null

        holder.title.text = model.title
        // An empty title hides the view entirely instead of leaving an empty text block taking up
        // space.
        holder.title.isVisible = model.title.isNotEmpty()
        // Each description entry becomes its own line, e.g. ["Store closed", "Try later"] renders
        // as two lines; an empty list gives empty text, but the view stays visible.
        holder.description.text = model.description.joinToString("\n")
        holder.button.text = model.buttonText
        // An empty button text hides the button, but the next line still attaches the click
        // handler to the hidden view.
        holder.button.isVisible = model.buttonText.isNotEmpty()
        holder.button.setOnClickListener(model.functions.onClick)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = itemView.findViewById(R.id.ic__checkout_delivery_option_error_image)
        val title: TextView = itemView.findViewById(R.id.ic__checkout_delivery_option_error_title)
        val description: TextView = itemView.findViewById(R.id.ic__checkout_delivery_option_error_description)
        /**
         * Styling is applied once, when the holder is created, not on every bind, so rebinding
         * never restyles the button.
         */
        val button: Button = itemView.findViewById<Button>(R.id.ic__checkout_delivery_option_error_button).also { button ->
            ICAppStyleManager.styleCheckoutButton(button)
        }
    }

    data class RenderModel(
        override val id: String,
        val imageModel: Image?,
        val title: String,
        val description: List<String>,
        val buttonText: String,
        val functions: Functions
    ) : ICIdentifiable

    class Functions(val onClick: () -> Unit) : ICIdentical()
}
