/*
 * Inflates the loading category cell and wraps it in a view instance for the adapter. It looks up
 * three required child views in order, first_line, image and second_line. Only when all three
 * exist does it build the binding, with the root cast to ConstraintLayout, and pair it with a
 * category binder. A missing view ends the lookup with a NullPointerException naming that view's
 * resource.
 */
package com.instacart.client.homemodules

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.pickup.location.chooser.databinding.PickupNearAddressCardBinding
import com.instacart.design.organisms.loading.LoadingText

internal class ICHomeModulesLoadingCategoryViewFactory() : (ICViewArguments) -> ICViewInstance<ICHomeModulesLoadingRenderModel.Category> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICHomeModulesLoadingRenderModel.Category> {
        val parent = arguments.parent
        val view = arguments.inflater.inflate(com.instacart.client.starmarket.R.layout.ic__home_modules_loading_category_item, parent, false)
        // missingId is moved ahead of each lookup, so it always names the view that was not found;
        // if first_line is present but image is missing, the message gives the resource name of
        // image.
        var missingId = com.instacart.client.starmarket.R.id.first_line
        val firstLine = ViewBindings.findChildViewById<LoadingText>(view, com.instacart.client.starmarket.R.id.first_line)
        if (firstLine != null) {
            missingId = com.stripe.android.R.id.image
            val image = ViewBindings.findChildViewById<View>(view, com.stripe.android.R.id.image)
            if (image != null) {
                missingId = com.instacart.client.starmarket.R.id.second_line
                val secondLine = ViewBindings.findChildViewById<LoadingText>(view, com.instacart.client.starmarket.R.id.second_line)
                if (secondLine != null) {
                    val binding: ViewBinding = PickupNearAddressCardBinding(view as ConstraintLayout, firstLine, image, secondLine)
                    return ICViewInstance(
                        binding.root,
                        null,
                        bind = ICHomeModulesLoadingCategoryBinder(binding)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
