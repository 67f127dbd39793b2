/*
 * Builds the reset-password screen from its inflated layout. It casts the root to
 * ICTopNavigationLayout, looks up the required list, and wraps both in IcHomeScreenBinding. It
 * then takes the actionable-row delegate factory from the Dagger component's dependencies and
 * passes it, with the binding, to ICAuthResetPasswordScreen, which the feature view hosts.
 */
package com.instacart.client.authv4.resetpassword

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.authv4.ui.delegates.actionablerow.ICAuthActionableRowDelegateFactory
import com.instacart.client.home.databinding.IcHomeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthResetPasswordViewFactory(
    private val component: ICAuthResetPasswordFeatureFactory.Component
) : LayoutViewFactory<ICAuthResetPasswordRenderModel>(
    R.layout.ic__auth_reset_password_screen
) {
    override fun ViewInstance.create(): FeatureView<ICAuthResetPasswordRenderModel> {
        val instance = this
        val view = instance.view
        // The layout root must be an ICTopNavigationLayout; any other root type throws
        // ClassCastException here.
        val layout = view as ICTopNavigationLayout
        // Fails at creation rather than later, and the message includes the resource name of the
        // missing list id.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        val binding = IcHomeScreenBinding(layout, layout, list, 1)
        // Works only when the component is the Dagger-generated implementation; any other
        // implementation throws ClassCastException.
        val daggerComponent = component as DaggerICAuthResetPasswordFeatureFactory_Component
        val factory: ICAuthActionableRowDelegateFactory = daggerComponent.dependencies.authActionableRowDelegateFactory()
            ?: throw NullPointerException("Cannot return null from a non-@Nullable component method")
        return instance.featureView(
            ICAuthResetPasswordScreen(binding, factory)
        )
    }
}
