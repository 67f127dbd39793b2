/*
 * Builds the email login screen from its layout. The inflated root is cast to the top navigation
 * layout and the list child is found by id. Both go into a view binding, which is passed with the
 * component's adapter delegates to a new screen. That screen is returned as the feature view.
 */
package com.instacart.client.authv4.login.email

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.promo.detail.databinding.IcPromoDetailScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthLoginEmailViewFactory(
    private val component: ICAuthLoginEmailFeatureFactory.Component
) : LayoutViewFactory<ICAuthLoginEmailRenderModel>(
    R.layout.ic__auth_login_email_screen
) {
    override fun ViewInstance.create(): FeatureView<ICAuthLoginEmailRenderModel> {
        // Bind the root navigation layout and its required list child by hand
        val layout = view as ICTopNavigationLayout
        // Fails early, naming the missing resource, if the layout has no list child.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        val binding = IcPromoDetailScreenBinding(layout, layout, list, 1)
        return featureView(
            ICAuthLoginEmailScreen(
                binding = binding,
                adapterDelegatesFactory = component.adapterDelegatesFactory()
            )
        )
    }
}
