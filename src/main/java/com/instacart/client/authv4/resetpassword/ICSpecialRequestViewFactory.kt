package com.instacart.client.authv4.resetpassword

import com.instacart.client.browse.search.specialrequest.ICSpecialRequestFeatureFactory
import com.instacart.client.browse.search.specialrequest.ICSpecialRequestScreen
import com.instacart.client.search.specialrequest.databinding.IcSpecialRequestScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The render model type must match what the feature emits, because the layout is inflated and
 * bound here.
 */
class ICSpecialRequestViewFactory(
    private val component: ICSpecialRequestFeatureFactory.Component
) : LayoutViewFactory<ICAuthResetPasswordRenderModel>(
    R.layout.ic__special_request_screen
) {
    override fun create(instance: ViewInstance): FeatureView<ICAuthResetPasswordRenderModel> {
        // bind throws if the inflated layout lacks any view that the binding requires.
        val binding = IcSpecialRequestScreenBinding.bind(instance.view)
        return instance.featureView(
            ICSpecialRequestScreen(binding)
        )
    }
}
