/*
 * Builds the feature view for an inflated layout, and what it builds depends on which component
 * the factory holds. Each public constructor pairs one component type with its layout resource,
 * and the private constructor keeps the component as Any. create() looks the inflated children up
 * by ID into a binding, builds the matching screen and wraps it in a FeatureView. In the auth
 * branch the FeatureView is cast unchecked to the promo-code model type. Any other component
 * throws IllegalArgumentException.
 */
package com.instacart.client.promocode

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordAdapterFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordFeatureFactory
import com.instacart.client.authv4.signup.password.ICAuthSignupPasswordScreen
import com.instacart.client.promocode.databinding.IcPromocodeScreenBinding
import com.instacart.client.promocode.di.ICPromoCodeFeatureFactory
import com.instacart.client.starmarket.R
import com.instacart.snacks.button.PrimaryButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * Typed Any so one factory class can hold either component; create() recovers the type with is
 * checks.
 */
class ICPromoCodeViewFactory private constructor(
    private val component: Any,
    @LayoutRes layoutResId: Int
) : LayoutViewFactory<ICPromoCodeRenderModel>(layoutResId) {

    /**
     * Each constructor fixes the layout, so the component and layout cannot be mismatched by
     * callers.
     */
    constructor(component: ICPromoCodeFeatureFactory.DaggerComponent) : this(component, R.layout.ic__promocode_screen)
    constructor(component: ICAuthSignupPasswordFeatureFactory.Component) : this(component, R.layout.ic__auth_signup_password_screen)

    @Suppress("UNCHECKED_CAST")
    override fun ViewInstance.create(): FeatureView<ICPromoCodeRenderModel> = when (component) {
        is ICPromoCodeFeatureFactory.DaggerComponent -> {
            // Throws ClassCastException if the inflated root is not a top navigation layout.
            val layout = view as ICTopNavigationLayout
            // The same layout is passed as both root and navigation; the children are margins,
            // list, button and redeem content, found by ID.
            val binding = IcPromocodeScreenBinding(
                layout,
                view.findViewById<NestedScrollView>(R.id.content),
                layout,
                view.findViewById<View>(R.id.left),
                view.findViewById<RecyclerView>(R.id.recycler),
                view.findViewById<PrimaryButton>(R.id.button),
                view.findViewById<View>(R.id.right),
                view.findViewById<LinearLayout>(R.id.ic__promocode_redeem_content)
            )
            featureView(ICPromoCodeScreen(
                binding = binding,
                promoCodeCardDelegateFactory = component.promoCodeCardDelegateFactory(),
                dividerDelegateFactory = component.dividerDelegateFactory()
            ))
        }
        is ICAuthSignupPasswordFeatureFactory.Component -> {
            // Same binding as ICAuthSignupPasswordViewFactory builds for this layout.
            val layout = view as ICTopNavigationLayout
            // Unlike the lookups above, a missing list fails at once with the resource name in the
            // message.
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
            val binding = IcAboutScreenBinding(layout, list, layout)
            // The cast is unchecked, covered by the suppression on create().
            featureView(ICAuthSignupPasswordScreen(
                binding,
                ICAuthSignupPasswordAdapterFactory()
            )) as FeatureView<ICPromoCodeRenderModel>
        }
        else -> throw IllegalArgumentException("unknown $component")
    }
}
