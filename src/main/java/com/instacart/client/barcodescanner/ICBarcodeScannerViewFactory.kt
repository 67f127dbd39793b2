/*
 * Creates the scanner's feature view: it inflates R.layout.ic__scanner, binds the inflated view
 * and wraps an ICBarcodeScannerScreen as the render target.
 */
package com.instacart.client.barcodescanner

import com.instacart.client.barcodescanner.databinding.IcScannerBinding
import com.instacart.client.barcodescanner.di.ICBarcodeScanFeatureFactory
import com.instacart.client.barcodescanner.model.ICBarcodeScannerRenderModel
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICBarcodeScannerViewFactory(
    private val component: ICBarcodeScanFeatureFactory.Component
) : LayoutViewFactory<ICBarcodeScannerRenderModel>(R.layout.ic__scanner) {
    override fun ViewInstance.create(): FeatureView<ICBarcodeScannerRenderModel> {
        // The binding is built from the already inflated view, and the screen reads its child
        // views from it.
        val binding = IcScannerBinding.bind(view)
        return featureView(ICBarcodeScannerScreen(binding))
    }
}
