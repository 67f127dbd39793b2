/*
 * Builds each banner view by inflating the layout, then pairing its root with a binder that holds
 * the same binding, so later binds write into this view's children.
 */
package com.instacart.client.announcementbanner.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerFlexImageForwardBinding

internal class ICFlexImageForwardAnnouncementBannerViewFactory : (ICViewArguments) -> ICViewInstance<ICFlexImageForwardAnnouncementBannerRenderModel> {
    override fun invoke(arguments: ICViewArguments): ICViewInstance<ICFlexImageForwardAnnouncementBannerRenderModel> {
        // Passing false inflates without attaching, leaving the parent to add the view.
        val binding = IcHomeAnnouncementBannerFlexImageForwardBinding.inflate(
            arguments.inflater,
            arguments.parent,
            false
        )
        val binder = ICFlexImageForwardAnnouncementBannerBinder(binding)
        return ICViewInstance(binding.root, null, bind = binder)
    }
}
