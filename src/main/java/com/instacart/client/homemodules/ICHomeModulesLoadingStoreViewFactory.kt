/*
 * Inflates the loading store cell and wraps it in a view instance for the adapter. It looks up
 * three required child views in order, image, loading_sub_text and loading_text. Only when all
 * exist does it build the binding, with the root cast to ConstraintLayout, and attach a store
 * binder. The first absent view stops the lookup with a NullPointerException naming its resource.
 */
package com.instacart.client.homemodules

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.debuginfo.databinding.IcDebuginfoScreenBinding
import com.instacart.design.organisms.loading.LoadingText

internal class ICHomeModulesLoadingStoreViewFactory() : (ICViewArguments) -> ICViewInstance<ICHomeModulesLoadingRenderModel.Store> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICHomeModulesLoadingRenderModel.Store> {
        val parent = arguments.parent
        val view = arguments.inflater.inflate(com.instacart.client.starmarket.R.layout.ic__home_modules_loading_store_item, parent, false)
        // missingId always holds the ID about to be looked up, so the thrown message names the
        // first absent view; if image and loading_sub_text are found but loading_text is not, the
        // error names loading_text.
        var missingId = com.stripe.android.R.id.image
        val image = ViewBindings.findChildViewById<View>(view, com.stripe.android.R.id.image)
        if (image != null) {
            missingId = com.instacart.client.starmarket.R.id.loading_sub_text
            val loadingSubText = ViewBindings.findChildViewById<LoadingText>(view, com.instacart.client.starmarket.R.id.loading_sub_text)
            if (loadingSubText != null) {
                missingId = com.instacart.client.starmarket.R.id.loading_text
                val loadingText = ViewBindings.findChildViewById<LoadingText>(view, com.instacart.client.starmarket.R.id.loading_text)
                if (loadingText != null) {
                    val binding: ViewBinding = IcDebuginfoScreenBinding(view as ConstraintLayout, image, loadingSubText, loadingText)
                    return ICViewInstance(
                        binding.root,
                        null,
                        bind = ICHomeModulesLoadingStoreBinder(binding)
                    )
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
