/*
 * Creates the express header banner view by inflating its layout and clipping the root to its
 * outline. It then returns the root with a binder that fills it from each banner model.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.adapterdelegates.ICViewArguments
import com.instacart.client.adapterdelegates.ICViewInstance
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderBannerBinding

class ICDrawerHeaderBannerViewFactory : (ICViewArguments) -> ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner> {
  override fun invoke(build: ICViewArguments): ICViewInstance<ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner> {
    val binding = IcNavigationDrawerHeaderBannerBinding.inflate(build.inflater, build.parent, false).apply {
      // clipToOutline clips only when the root has an outline, such as one taken from a rounded
      // background.
      rootView.clipToOutline = true
      rootView.clipChildren = true
    }
    return ICViewInstance(
        binding.root,
        null,
        bind = ICDrawerHeaderBannerBinder(binding)
    )
  }
}
