/*
 * Inflates the about layout, binds it, and wraps a new ICAboutScreen as the feature view.
 */
package com.instacart.client.about

import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAboutViewFactory constructor(
    val component: ICAboutFeatureFactory.Component
) : LayoutViewFactory<ICAboutRenderModel>(R.layout.ic__about_screen) {

  /**
   * Each call binds the inflated view and creates a fresh screen along with its own adapter.
   */
  override fun ViewInstance.create(): FeatureView<ICAboutRenderModel> {
    val binding = IcAboutScreenBinding.`bind$2`(view)
    return featureView(ICAboutScreen(binding))
  }
}
