package com.instacart.client.authv4.signup.password

import com.instacart.client.search.databinding.IcSearchScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The sign-up password screen: a top navigation layout around one list.
 */
internal class ICAuthSignupPasswordViewFactory(
    private val component: ICAuthSignupPasswordFeatureFactory.Component
) : LayoutViewFactory<ICAuthSignupPasswordRenderModel>(R.layout.ic__auth_signup_password_screen) {

    override fun ViewInstance.create(): FeatureView<ICAuthSignupPasswordRenderModel> {
        val binding = IcSearchScreenBinding.bind(view)
        return featureView(ICAuthSignupPasswordScreen(binding, ICAuthSignupPasswordAdapterFactory()))
    }
}
