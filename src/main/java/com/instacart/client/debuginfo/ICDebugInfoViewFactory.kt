/*
 * Builds the debug info screen's view. The base factory inflates the ic__debuginfo_screen layout,
 * and this code binds it and wraps an ICDebugInfoScreen in a FeatureView that receives
 * ICDebugInfoRenderModel values.
 */
package com.instacart.client.debuginfo

import com.instacart.client.debuginfo.databinding.IcDebuginfoScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICDebugInfoViewFactory(
    private val component: ICDebugInfoFeatureFactory.Component
) : LayoutViewFactory<ICDebugInfoRenderModel>(R.layout.ic__debuginfo_screen) {
    override fun ViewInstance.create(): FeatureView<ICDebugInfoRenderModel> {
        // bind only looks up views in the already inflated layout; it does not inflate it again.
        val binding = IcDebuginfoScreenBinding.bind(view)
        return featureView(
            ICDebugInfoScreen(binding)
        )
    }
}
