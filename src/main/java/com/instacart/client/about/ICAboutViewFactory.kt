package com.instacart.client.about

import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import shared.core.internal.ui.support.ViewDependency

/**
 * Inflates ic__about_screen and holds the Dagger component, though create does not use it.
 */
class ICAboutViewFactory constructor(
    val component: ICAboutFeatureFactory.Component
) : LayoutViewFactory<ICAboutRenderModel>(R.layout.ic__about_screen) {

  override fun ViewInstance.create(): FeatureView<ICAboutRenderModel> {
    val binding = IcAboutScreenBinding.bind(view)
    // Builds a new screen, adapter and renderer for each view instance.
    return featureView(ICAboutScreen(binding, ViewDependency(1)))
  }
}
