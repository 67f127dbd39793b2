/*
 * Inflates the reformulation row layout, which must have a LinearLayout root, and looks up its
 * image and then its title. Once both are found it returns the root with a ReformulationsBinder
 * over the new binding. If either is missing it throws a NullPointerException naming that resource
 * id. Unlike the header factory, this one adds no ripple foreground.
 */
package com.instacart.client.search.reformulation

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.search.databinding.IcSearchReformulationBinding

class ReformulationsViewFactory : (ICViewArguments) -> ICViewInstance<ICReformulationsRenderModel> {
    override fun invoke(args: ICViewArguments): ICViewInstance<ICReformulationsRenderModel> {
        val view = args.inflater.inflate(com.instacart.client.starmarket.R.layout.ic__search_reformulation, args.parent, false)
        // The id tracks the lookup in progress so the error message names the view that was not
        // found.
        var id = com.stripe.android.R.id.image
        val image = ViewBindings.findChildViewById<ImageView>(view, id)
        if (image != null) {
            id = com.stripe.android.R.id.title
            val title = ViewBindings.findChildViewById<TextView>(view, id)
            if (title != null) {
                // A root that is not a LinearLayout makes this cast throw ClassCastException.
                val binding = IcSearchReformulationBinding(view as LinearLayout, image, title)

                return ICViewInstance(binding.root, null, bind = ReformulationsBinder(binding))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
}
