/*
 * Builds a feature view for one of two screens, chosen by which constructor ran. Each constructor
 * passes its layout resource to the superclass and stores a classId and its component. create()
 * dispatches on classId. It binds the main tab screen from its generated binding, or assembles the
 * sign-up email screen's binding by hand from the inflated root and a RecyclerView found by id.
 * The sign-up feature view is then cast to the main tab render model type.
 */
package com.instacart.client.mainstore

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailFeatureFactory
import com.instacart.client.authv4.signup.email.ICAuthSignupEmailScreen
import com.instacart.client.browse.impl.databinding.IcContainerScreenIdsBinding
import com.instacart.client.mainstore.databinding.IcMainTabScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICMainTabsViewFactory : LayoutViewFactory<ICMainTabRenderModel> {
    // 0 builds the main tabs screen, 1 the sign-up email screen
    val classId: Int
    /**
     * Held as Any so both component types fit, and cast back to the concrete type inside create().
     */
    val component: Any

    constructor(component: ICMainTabFeatureFactory.Component) : super(R.layout.ic__main_tab_screen) {
        classId = 0
        this.component = component
    }

    constructor(component: ICAuthSignupEmailFeatureFactory.Component) : super(R.layout.ic__auth_signup_email_screen) {
        classId = 1
        this.component = component
    }

    override fun ViewInstance.create(): FeatureView<ICMainTabRenderModel> {
        return when (classId) {
            0 -> {
                // Binding expects the ic__main_tab_screen layout supplied by the first
                // constructor.
                val binding = IcMainTabScreenBinding.bind(view)
                featureView(
                    ICMainTabScreen(binding)
                )
            }

            else -> { // 1
                // Throws ClassCastException if the sign-up layout's root is not an
                // ICTopNavigationLayout.
                val root = view as ICTopNavigationLayout
                // Searches the root's descendants for R.id.list and fails with the resource name
                // if it is absent.
                val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
                // The root view fills both root positions of the binding.
                val binding = IcContainerScreenIdsBinding(root, root, list, 1)
                // Generic types are erased at runtime, so this cast does not check the render
                // model type; a mismatch would only surface when a model is delivered.
                @Suppress("UNCHECKED_CAST")
                val screenView = featureView(
                    ICAuthSignupEmailScreen(binding, (component as ICAuthSignupEmailFeatureFactory.Component).authSignupEmailAdapterFactory())
                ) as FeatureView<ICMainTabRenderModel>
                screenView
            }
        }
    }
}
