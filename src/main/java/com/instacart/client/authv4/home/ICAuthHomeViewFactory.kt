/*
 * Inflates the auth home layout through the `LayoutViewFactory` base and turns it into a feature
 * view. `create` looks up by id every child the binding needs and fails at once, naming the
 * resource, if one is missing. It then builds the binding by hand and wraps an `ICAuthHomeScreen`
 * in the returned feature view. That screen gets an accessibility sink tied to this key's tag and
 * the component's actionable row binder.
 */
package com.instacart.client.authv4.home

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.instacart.client.authv4.home.ui.ICValuesCarousel
import com.instacart.client.core.accessibility.ICAccessibilityController
import com.instacart.client.core.di.ICAndroidDi
import com.instacart.client.core.views.ICStatusBarOverlayView
import com.instacart.client.core.views.text.ICNonActionTextView
import com.instacart.client.authv4.home.databinding.IcAuthHomeScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Button
import com.instacart.design.organisms.Footer
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICAuthHomeViewFactory(
    private val component: ICAuthHomeFeatureFactory.Component,
    private val key: ICAuthHomeKey
) : LayoutViewFactory<ICAuthHomeRenderModel>(R.layout.ic__auth_home_screen) {
    /**
     * This is called with the inflated layout as receiver, so `rootView` is the root of
     * `ic__auth_home_screen`.
     */
    override fun ViewInstance.create(): FeatureView<ICAuthHomeRenderModel> {
        val instance = this
        val rootView = instance.view

        // Looks up a required child view, failing with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val accessibilitySwitch = requireChild<SwitchCompat>(R.id.accessibility_switch)
        val becomeShopper = requireChild<ICNonActionTextView>(R.id.become_shopper)
        val content = requireChild<ConstraintLayout>(com.stripe.android.R.id.content)
        val footer = requireChild<Footer>(R.id.footer)
        // The cast requires the layout root to be a `FrameLayout`; any other root type throws
        // here.
        val root = rootView as FrameLayout
        val statusBar = requireChild<ICStatusBarOverlayView>(R.id.ic__core_status_bar)
        val loginButton = requireChild<Button>(R.id.login_button)
        val retailerLogo = requireChild<ImageView>(R.id.retailer_logo)
        val scrollableContent = requireChild<NestedScrollView>(R.id.scrollable_content)
        val separator = requireChild<View>(R.id.separator)
        val signupButton = requireChild<Button>(R.id.signup_button)
        val valuePropsCarousel = requireChild<ICValuesCarousel>(R.id.value_props_carousel)
        // Arguments are positional and must follow the binding constructor's parameter order.
        // `root` is passed twice, so the binding's root and its container are the same view, and
        // the screen's LCE overlay attaches to that view's parent.
        val binding = IcAuthHomeScreenBinding(
            root, accessibilitySwitch, becomeShopper, content, footer, root, statusBar,
            loginButton, retailerLogo, scrollableContent, separator, signupButton, valuePropsCarousel
        )

        val context = instance.view.context
        // The key's tag labels the accessibility sink created for this screen.
        val tag = key.tag
        return instance.featureView(
            renderView = ICAuthHomeScreen(
                binding = binding,
                axSink = ICAndroidDi.getDependency(context, ICAccessibilityController::class).toSink(tag),
                actionableRowBinder = component.actionableRowBinder()
            )
        )
    }
}
