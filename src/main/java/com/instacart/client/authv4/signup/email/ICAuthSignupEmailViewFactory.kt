package com.instacart.client.authv4.signup.email

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

/**
 * The sign-up email screen: a top navigation layout around one list.
 */
class ICAuthSignupEmailViewFactory(
    private val component: ICAuthSignupEmailFeatureFactory.Component
) : LayoutViewFactory<ICAuthSignupEmailRenderModel>(R.layout.ic__auth_signup_email_screen) {

    override fun ViewInstance.create(): FeatureView<ICAuthSignupEmailRenderModel> {
        val root = view as ICTopNavigationLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The layout root serves as both root and top-navigation view.
        val binding = IcContainerScreenIdsBinding(root, root, list, 1)
        return featureView(ICAuthSignupEmailScreen(binding, component.authSignupEmailAdapterFactory()))
    }
}
