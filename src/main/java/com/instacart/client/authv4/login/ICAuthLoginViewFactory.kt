/*
 * Inflates the login layout and wraps it in an ICAuthLoginScreen for the feature framework. The
 * root must be an ICTopNavigationLayout, and it must contain a RecyclerView with the id list.
 * Otherwise, view creation fails on the cast or on the thrown exception.
 */
package com.instacart.client.authv4.login

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

internal class ICAuthLoginViewFactory(
    private val component: ICAuthLoginFeatureFactory.Component
) : LayoutViewFactory<ICAuthLoginRenderModel>(R.layout.ic__auth_login_screen) {
    override fun ViewInstance.create(): FeatureView<ICAuthLoginRenderModel> {
        val instance = this
        val view = instance.view
        val layout = view as ICTopNavigationLayout
        // The exception names the missing id's resource, which shows which layout lacks the list.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        // The binding is built by hand from the views found above. Each created view gets its own
        // adapter factory from the component.
        return instance.featureView(
            ICAuthLoginScreen(
                binding = IcAboutScreenBinding(layout, layout, list, 1),
                adapterFactory = component.loginAdapterFactory()
            )
        )
    }
}
