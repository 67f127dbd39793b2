/*
 * Fills the express header banner from its model and reports the banner's appearance at most once
 * per view. A tag on the root view records whether the appearance callback has fired. The tag
 * stays on the view across rebinds, so it is what keeps a repeated bind from firing again.
 */
package com.instacart.client.drawer.delegate

import com.instacart.client.core.views.util.setOnClickListener
import com.instacart.client.drawer.model.ICNavigationDrawerHeaderModel
import com.instacart.client.navigationdrawer.databinding.IcNavigationDrawerHeaderBannerBinding
import com.instacart.client.starmarket.R

class ICDrawerHeaderBannerBinder(private val binding: IcNavigationDrawerHeaderBannerBinding) : Function1<ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner, Unit> {
  override fun invoke(model: ICNavigationDrawerHeaderModel.ExpressHeaderModel.Banner) {
    binding.title.text = model.title
    binding.subtitle.text = model.subtitle
    binding.button.text = model.button
    binding.button.setOnClickListener(model.onButtonTap)

    // Fire the view-appeared event only once per view; clear the marker when there is no callback.
    val rootView = binding.rootView
    val onViewAppeared = model.onViewAppeared
    // Clearing the marker here lets the next model that has a callback fire it on this same view.
    if (onViewAppeared == null) {
      rootView.setTag(R.id.ic__analytics_view_event_fired, null)
    } else if (rootView.getTag(R.id.ic__analytics_view_event_fired) == null) {
      rootView.setTag(R.id.ic__analytics_view_event_fired, true)
      onViewAppeared()
    }
  }
}
