/*
 * Inflates the callout image layout and pairs its root view with its own CalloutImageBind, so each
 * icon row the hero section's adapter creates gets a separate binder.
 */
package com.instacart.client.express.account.partnerships.delegates

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.api.images.ICImageModel
import com.instacart.client.express.databinding.IcExpressPartnershipCalloutImageBinding

class CalloutImageViewFactory : (ICViewArguments) -> ICViewInstance<ICImageModel> {
    override fun invoke(build: ICViewArguments): ICViewInstance<ICImageModel> {
        // With false, the parent supplies layout parameters but the view is not attached here.
        val binding = IcExpressPartnershipCalloutImageBinding.inflate(build.inflater, build.parent, false)
        return ICViewInstance(
            view = binding.root,
            null,
            bind = CalloutImageBind(binding)
        )
    }
}
