/*
 * Inflates the address management layout and binds it to ICAddressManagementScreen, whose render
 * model updates drive the returned feature view.
 */
package com.instacart.client.address.management

import com.instacart.client.address.management.databinding.IcAddressmanagementScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAddressManagementViewFactory(
    component: ICAddressManagementFeatureFactory.Component
) : LayoutViewFactory<ICAddressManagementRenderModel>(R.layout.ic__addressmanagement_screen) {
  override fun ViewInstance.create(): FeatureView<ICAddressManagementRenderModel> {
    return featureView(ICAddressManagementScreen(IcAddressmanagementScreenBinding.bind(view)))
  }
}
