/*
 * Inflates the verification code layout and builds the binding by hand from the root and its list
 * child. It pulls the input and loading delegate factories from the Dagger component and wraps a
 * new screen in a feature view. Each create call yields a fresh binding and screen.
 */
package com.instacart.client.authv4.verificationcode

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.instacart.client.about.databinding.IcAboutScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

import java.util.Objects

internal class ICAuthVerificationCodeViewFactory(
    private val component: ICAuthVerificationCodeFeatureFactory.Component
) : LayoutViewFactory<ICAuthVerificationCodeRenderModel>(R.layout.ic__auth_verification_code_screen) {

    override fun ViewInstance.create(): FeatureView<ICAuthVerificationCodeRenderModel> {
        val root: View = view
        val layout = root as ICTopNavigationLayout
        // A missing list child throws at once, naming the resource, instead of failing later in
        // the screen.
        val list = ViewBindings.findChildViewById<RecyclerView>(root, R.id.list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.list)
            )
        // The top navigation layout fills both the root slot and the third slot of the binding.
        val binding = IcAboutScreenBinding(layout, list, layout)

        // Only the generated Dagger implementation passes this cast; any other Component
        // implementation throws ClassCastException.
        val daggerComponent = component as DaggerICAuthVerificationCodeFeatureFactory_Component
        val inputDelegateFactory = daggerComponent.dependencies.verificationCodeInputDelegateFactory()
        // Throws NullPointerException with this message if the component method returns null.
        Objects.requireNonNull(inputDelegateFactory, "Cannot return null from a non-@Nullable component method")
        val loadingDelegateFactory = daggerComponent.dependencies.loadingDelegateFactory()
        Objects.requireNonNull(loadingDelegateFactory, "Cannot return null from a non-@Nullable component method")
        return featureView(ICAuthVerificationCodeScreen(binding, inputDelegateFactory, loadingDelegateFactory))
    }
}
