/*
 * Inflates the existing-user screen layout and wires it to an ICAuthExistingUserScreen. create
 * finds the list by ID and assembles the view binding from the layout and that list. It then pulls
 * the two delegate factories from the Dagger component's dependencies and wraps the screen with
 * featureView.
 */
package com.instacart.client.authv4.existinguser

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.starmarket.R
import com.instacart.client.video.ui.databinding.IcScrollableVideoViewBinding
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import java.util.Objects

class ICAuthExistingUserViewFactory(
    private val component: ICAuthExistingUserFeatureFactory.Component
) : LayoutViewFactory<ICAuthExistingUserRenderModel>(R.layout.ic__auth_existing_user_screen) {
    override fun ViewInstance.create(): FeatureView<ICAuthExistingUserRenderModel> {
        val layout = view as ICTopNavigationLayout
        // Throws with the resource name when the layout lacks R.id.list, so a missing view fails
        // here rather than inside the screen.
        val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.list))
        val binding = IcScrollableVideoViewBinding(layout, layout, list)
        // Works only with the generated Dagger implementation, because dependencies is read from
        // it, and any other Component makes this cast throw.
        val daggerComponent = component as DaggerICAuthExistingUserFeatureFactory_Component
        val screen = ICAuthExistingUserScreen(
            binding,
            Objects.requireNonNull(
                daggerComponent.dependencies.authActionableRowDelegateFactory(),
                "Cannot return null from a non-@Nullable component method"
            ),
            Objects.requireNonNull(
                daggerComponent.dependencies.externalButtonDelegateFactory(),
                "Cannot return null from a non-@Nullable component method"
            )
        )
        return featureView(screen)
    }
}
