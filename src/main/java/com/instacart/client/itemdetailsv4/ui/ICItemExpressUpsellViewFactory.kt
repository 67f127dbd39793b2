/*
 * Inflates the express placement layout without attaching it to the parent, finds its background,
 * icon and text children, and builds a view binding from them. A binder wraps that binding and
 * becomes the bind function of the returned view instance. If any child is missing, it throws an
 * error that names that child's resource.
 */
package com.instacart.client.itemdetailsv4.ui

import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.itemdetailsv4.databinding.IcItemDetailV4ExpressPlacementBinding

class ICItemExpressUpsellViewFactory : (ICViewArguments) -> ICViewInstance<ICItemExpressUpsellRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICItemExpressUpsellRenderModel> {
        val parent = arguments.parent
        val view = arguments.inflater.inflate(com.instacart.client.starmarket.R.layout.ic__item_detail_v4_express_placement, parent, false)

        // Holds the id of the view being looked up, for the error message when it is missing
        var id: Int
        // Each lookup runs only after the one before it finds its view, so id ends as the first id
        // that was not found.
        val binding = view.let { v ->
            id = com.instacart.client.starmarket.R.id.background
            val background = ViewBindings.findChildViewById<ConstraintLayout>(v, id)
            if (background != null) {
                // The root is cast to CardView and passed into two constructor slots. The cast
                // throws if the layout's root is another view type.
                val card = v as CardView
                id = com.google.android.material.R.id.icon
                val icon = ViewBindings.findChildViewById<ImageView>(v, id)
                if (icon != null) {
                    id = com.stripe.android.R.id.text
                    val textView = ViewBindings.findChildViewById<TextView>(v, id)
                    if (textView != null) {
                        IcItemDetailV4ExpressPlacementBinding(card, background, card, icon, textView)
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (binding != null) {
            val root = binding.root
            return ICViewInstance(root, null, bind = ICItemExpressUpsellRenderModelBinder(binding))
        }
        // This line runs only when binding is null, and id then holds the lookup that failed.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
