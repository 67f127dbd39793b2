package com.instacart.client.promocode

import androidx.annotation.LayoutRes
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFeatureFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordScreen
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.promocode.di.ICPromoCodeFeatureFactory
import com.instacart.client.search.databinding.IcSearchScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * One factory serves two components; the private constructor pairs each with its layout so the
 * right binding is used in create.
 */
class ICPromoCodeViewFactory private constructor(
    private val component: Any,
    @LayoutRes layoutResId: Int
) : LayoutViewFactory<ICPromoCodeRenderModel>(layoutResId) {

    /**
     * Promo code screen with its own layout.
     */
    constructor(component: ICPromoCodeFeatureFactory.DaggerComponent) : this(component, R.layout.ic__promocode_screen)
    /**
     * This component binds a different layout and screen type.
     */
    constructor(component: ICAuthSignupPasswordFeatureFactory.Component) : this(component, R.layout.ic__auth_signup_password_screen)

    /**
     * The cast below is unchecked: the signup screen's render model is not verified against
     * ICPromoCodeRenderModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun ViewInstance.create(): FeatureView<ICPromoCodeRenderModel> = when (component) {
        is ICPromoCodeFeatureFactory.DaggerComponent -> {
            val binding = IcPromocodeScreenBinding.bind(view)
            featureView(ICPromoCodeScreen(
                binding = binding,
                promoCodeCardDelegateFactory = component.promoCodeCardDelegateFactory(),
                dividerDelegateFactory = component.dividerDelegateFactory()
            ))
        }
        is ICAuthSignupPasswordFeatureFactory.Component -> {
            // This branch binds the search screen binding to the inflated view.
            val binding = IcSearchScreenBinding.bind(view)
            featureView(ICAuthSignupPasswordScreen(
                binding,
                component.adapterFactory()
            )) as FeatureView<ICPromoCodeRenderModel>
        }
        else -> throw IllegalArgumentException("unknown $component")
    }
}
