/*
 * Inflates the tips screen layout and turns its views into the screen's feature view. It looks up
 * the content frame, custom tip input, footer button and list under the root, treats the root
 * itself as the top navigation layout, and builds a binding from them. It then reads two delegate
 * factories from the component's dependencies, wraps the first in a header delegate, and gives
 * both to an adapter factory. The binding and adapter factory together make the screen. If any
 * lookup fails, a NullPointerException names the missing view's resource.
 */
package com.instacart.client.ordersatisfaction.tips

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.ordersatisfaction.tips.databinding.IcOrderSatisfactionTipsScreenBinding
import com.instacart.client.ordersatisfaction.tips.header.ICOrderSatisfactionTipHeaderDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.inputs.Input
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance
import java.util.Objects

class ICOrderSatisfactionTipsViewFactory(
    val component: ICOrderSatisfactionTipsFeatureFactory.Component
) : LayoutViewFactory<ICOrderSatisfactionTipsRenderModel>(R.layout.ic__order_satisfaction__tips_screen) {

    override fun ViewInstance.create(): FeatureView<ICOrderSatisfactionTipsRenderModel> {
        val rootView = view
        // Tracks the view that is looked up, for the error message below.
        var missingId = com.stripe.android.R.id.content
        val content = ViewBindings.findChildViewById<FrameLayout>(rootView, com.stripe.android.R.id.content)
        if (content != null) {
            // The id is moved forward before each lookup, so the thrown message names the first
            // view that was not found; for example, a missing footer leaves footer as the id.
            missingId = R.id.custom_tip_input
            val customTipInput = ViewBindings.findChildViewById<Input>(rootView, R.id.custom_tip_input)
            if (customTipInput != null) {
                missingId = R.id.footer
                val footer = ViewBindings.findChildViewById<FooterButton>(rootView, R.id.footer)
                if (footer != null) {
                    // The root is cast only after three lookups succeed; a root of another type
                    // throws ClassCastException here instead of the NullPointerException below.
                    val topNavigationLayout = rootView as ICTopNavigationLayout
                    missingId = R.id.list
                    val list = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.list)
                    if (list != null) {
                        val binding = IcOrderSatisfactionTipsScreenBinding(
                            topNavigationLayout,
                            content,
                            customTipInput,
                            footer,
                            list
                        )
                        // Only this concrete component type is accepted, because its dependencies
                        // are read directly; any other implementation of the component throws
                        // ClassCastException.
                        val daggerComponent = component as DaggerICOrderSatisfactionTipsFeatureFactory_Component
                        val composeDelegateFactory = daggerComponent.dependencies.composeDelegateFactory()
                        // A null factory throws NullPointerException with this message before any
                        // delegate is built.
                        Objects.requireNonNull(composeDelegateFactory, "Cannot return null from a non-@Nullable component method")
                        val headerDelegate = ICOrderSatisfactionTipHeaderDelegate(composeDelegateFactory)
                        val composeDesignSystemDelegatesFactory = daggerComponent.dependencies.composeDesignSystemDelegatesFactory()
                        Objects.requireNonNull(composeDesignSystemDelegatesFactory, "Cannot return null from a non-@Nullable component method")
                        // The header delegate is built from the first factory and passed in next
                        // to the second, which is handed through unchanged.
                        val adapterFactory = ICOrderSatisfactionTipAdapterFactory(
                            headerDelegate,
                            composeDesignSystemDelegatesFactory
                        )
                        return featureView(ICOrderSatisfactionTipsScreen(binding, adapterFactory))
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName gives the full
        // resource name of that id.
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }
}
