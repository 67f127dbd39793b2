/*
 * Inflates the thumbnail banner layout for an adapter row and rounds the background image's
 * corners to the card radius. It then returns a view instance whose bind step runs the model
 * binder on that same binding. The corner shape is set once here, so each later bind only changes
 * content.
 */
package com.instacart.client.announcementbanner.delegate

import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.homeannouncementbanner.databinding.IcHomeAnnouncementBannerFlexImageThumbnailBinding
import com.instacart.client.starmarket.R

internal class ICFlexImageWithThumbnailViewFactory :
    (ICViewArguments) -> ICViewInstance<ICFlexImageWithThumbnailAnnouncementBannerRenderModel> {
    override fun invoke(
        build: ICViewArguments
    ): ICViewInstance<ICFlexImageWithThumbnailAnnouncementBannerRenderModel> {
        // Passing false gives the view the parent's layout params without attaching it to the
        // parent.
        val binding = IcHomeAnnouncementBannerFlexImageThumbnailBinding.inflate(build.inflater, build.parent, false)
        // Round the background image to match the card corners.
        val radius = binding.rootView.resources.getDimension(R.dimen.ds_radius_card)
        binding.backgroundImageView.shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCornerSizes(radius)
            .build()
        // The binder keeps this binding, so every later bind updates the same inflated views.
        return ICViewInstance(binding.root, null, bind = ICFlexImageWithThumbnailModelBinder(binding))
    }
}
