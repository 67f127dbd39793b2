/*
 * Inflates the secondary banner layout for an adapter and returns it paired with a bind function
 * that holds the same binding. Outside a view pager, it turns the card into a wrap-content layout
 * with a 4:1 image ratio. In both cases, the image corners are rounded to the card radius.
 */
package com.instacart.client.announcementbanner.delegate

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.google.android.material.shape.ShapeAppearanceModel
import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.homeannouncementbanner.databinding.IcHomeBannerSecondaryBinding
import com.instacart.client.starmarket.R

internal class ICSecondaryBannerViewCreator(
    private val useViewPager: Boolean
) : (ICViewArguments) -> ICViewInstance<ICSecondaryBannerRenderModel> {
  override fun invoke(arguments: ICViewArguments): ICViewInstance<ICSecondaryBannerRenderModel> {
    // The view is inflated without being attached, so the adapter's parent adds it.
    val binding: IcHomeBannerSecondaryBinding = IcHomeBannerSecondaryBinding.inflate(arguments.inflater, arguments.parent, false)
    if (!useViewPager) {
      val params = binding.rootView.layoutParams as ViewGroup.MarginLayoutParams
      // Layout params are reassigned only when the height actually changes.
      if (params.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        binding.rootView.layoutParams = params
      }
      // Clearing the minimum height lets the content shrink to fit its children.
      binding.contentView.minHeight = 0
      // Outside a view pager the banner wraps its content and the image keeps a 4:1 ratio
      val constraintSet = ConstraintSet()
      // Cloning copies the content view's current constraints, so applying the set back changes
      // only the image ratio.
      constraintSet.clone(binding.contentView)
      constraintSet.setDimensionRatio(binding.backgroundImageView.id, "4:1")
      constraintSet.applyTo(binding.contentView)
    }
    binding.backgroundImageView.shapeAppearanceModel = ShapeAppearanceModel.builder()
        .setAllCornerSizes(binding.rootView.resources.getDimension(R.dimen.ds_radius_card))
        .build()

    return ICViewInstance(binding.root, null, bind = ICSecondaryBannerBindFunction(binding))
  }
}
