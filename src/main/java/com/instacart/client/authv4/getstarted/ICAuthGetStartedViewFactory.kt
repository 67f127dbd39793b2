/*
 * Turns the inflated get-started layout into a working screen. It looks up each required child
 * view by id in a fixed order, and each lookup runs only after the previous one succeeded. If all
 * four views are found, it builds the binding, takes four delegate factories from the component's
 * dependencies, checks each for null, and creates ICAuthGetStartedScreen. If any view is missing,
 * it throws a NullPointerException that names the id that was not found.
 */
package com.instacart.client.authv4.getstarted

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.authv4.getstarted.databinding.IcAuthGetStartedScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import java.util.Objects

class ICAuthGetStartedViewFactory(
    val component: ICAuthGetStartedFeatureFactory.Component
) : LayoutViewFactory<ICAuthGetStartedRenderModel>(R.layout.ic__auth_get_started_screen) {

    override fun ViewInstance.create(): FeatureView<ICAuthGetStartedRenderModel> {
        val view = this.view
        // missingId is set before each lookup. At the throw it holds the first id that failed: if
        // content is found but coordinator is not, the message names coordinator.
        var missingId = com.stripe.android.R.id.content
        val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.stripe.android.R.id.content)
        if (content != null) {
            missingId = com.stripe.android.R.id.coordinator
            val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, com.stripe.android.R.id.coordinator)
            if (coordinator != null) {
                // The layout root must itself be a ConstraintLayout; it fills both root slots of
                // the binding.
                val rootLayout = view as ConstraintLayout
                missingId = R.id.list
                val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
                if (list != null) {
                    missingId = R.id.status_bar
                    val statusBar = ViewBindings.findChildViewById<ICStatusBarOverlayView>(view, R.id.status_bar)
                    if (statusBar != null) {
                        val binding = IcAuthGetStartedScreenBinding(
                            rootLayout,
                            content,
                            coordinator,
                            rootLayout,
                            list,
                            statusBar
                        )
                        // The component must be this concrete class, because the dependency
                        // accessors are reached through it. Any other implementation fails here
                        // with a ClassCastException.
                        val daggerComponent = component as DaggerICAuthGetStartedFeatureFactory_Component
                        val externalButtonDelegateFactory = daggerComponent.dependencies.externalButtonDelegateFactory()
                        // Each factory is checked right after it is fetched, so the first null
                        // provider stops creation with this message before any later one is read.
                        Objects.requireNonNull(externalButtonDelegateFactory, "Cannot return null from a non-@Nullable component method")
                        val nonInteractiveInputDelegateFactory = daggerComponent.dependencies.nonInteractiveInputDelegateFactory()
                        Objects.requireNonNull(nonInteractiveInputDelegateFactory, "Cannot return null from a non-@Nullable component method")
                        val authWordedSeparatorDelegateFactory = daggerComponent.dependencies.authWordedSeparatorDelegateFactory()
                        Objects.requireNonNull(authWordedSeparatorDelegateFactory, "Cannot return null from a non-@Nullable component method")
                        val authActionableRowDelegateFactory = daggerComponent.dependencies.authActionableRowDelegateFactory()
                        Objects.requireNonNull(authActionableRowDelegateFactory, "Cannot return null from a non-@Nullable component method")
                        val screen = ICAuthGetStartedScreen(
                            binding = binding,
                            externalButtonDelegateFactory = externalButtonDelegateFactory,
                            nonInteractiveInputDelegateFactory = nonInteractiveInputDelegateFactory,
                            authWordedSeparatorDelegateFactory = authWordedSeparatorDelegateFactory,
                            authActionableRowDelegateFactory = authActionableRowDelegateFactory
                        )
                        // The screen goes in as both arguments, since it implements ICViewProvider
                        // and RenderView.
                        return featureView(screen, screen)
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // package:type/name form of missingId.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
