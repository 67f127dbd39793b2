/*
 * Inflates the onboarding address layout and turns it into a FeatureView for the formula
 * framework. create builds the binding by hand from the inflated view, takes the country selector
 * view factory from the component, builds the screen and returns it wrapped by featureView.
 */
package com.instacart.client.authv4.onboarding.address

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthOnboardingAddressViewFactory(val component: ICAuthOnboardingAddressFeatureFactory.Component) : LayoutViewFactory<ICAuthOnboardingAddressRenderModel>(
    R.layout.ic__auth_onboarding_address_screen
) {
    override fun ViewInstance.create(): FeatureView<ICAuthOnboardingAddressRenderModel> {
        // The layout's root must be an ICTopNavigationLayout holding R.id.list, or this fails.
        val layout = view as ICTopNavigationLayout
        // A missing list view throws with the resource name in the message.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The binding is built by hand from the views already found, not inflated again.
        val binding = IcAboutScreenBinding(layout, list, layout)
        val screen = ICAuthOnboardingAddressScreen(
            binding = binding,
            countrySelectorRenderViewFactory = component.onboardingCountrySelectorRenderViewFactory(),
            adapterFactory = ICAuthOnboardingAddressAdapterFactory(),
        )
        return featureView(screen)
    }
}
