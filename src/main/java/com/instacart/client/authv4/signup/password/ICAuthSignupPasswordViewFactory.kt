package com.instacart.client.authv4.signup.password

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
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
        val layout = view as ICTopNavigationLayout
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        val binding = IcAboutScreenBinding(layout, list, layout)
        return featureView(ICAuthSignupPasswordScreen(binding, ICAuthSignupPasswordAdapterFactory()))
    }
}
