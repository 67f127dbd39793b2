/*
 * Inflates the replacements satisfaction layout and binds it to the screen. The root view is
 * treated as the top navigation layout, and the footer and list are looked up by id. Both are
 * required. When both are found, it builds the binding with the layout passed in two slots. It
 * then returns a feature view wrapping a new screen and a fresh adapter factory.
 */
package com.instacart.client.ordersatisfaction.replacements

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.instacart.client.debuginfo.databinding.IcDebuginfoScreenBinding
import com.instacart.client.starmarket.R
import com.instacart.design.organisms.FooterButton
import com.instacart.design.organisms.ICTopNavigationLayout
import com.instacart.formula.android.FeatureView
import com.instacart.formula.android.LayoutViewFactory
import com.instacart.formula.android.ViewInstance

class ICReplacementsSatisfactionViewFactory(
    private val component: ICReplacementsSatisfactionFeatureFactory.Component
): LayoutViewFactory<ICReplacementsSatisfactionRenderModel>(
    R.layout.ic__order_satisfaction_replacements_screen
) {
    override fun ViewInstance.create(): FeatureView<ICReplacementsSatisfactionRenderModel> {
        // Binds the footer and list views; the id of the first missing one is reported.
        var missingId = R.id.footer
        val footer = ViewBindings.findChildViewById<FooterButton>(view, R.id.footer)
        if (footer != null) {
            val layout = view as ICTopNavigationLayout
            val list = ViewBindings.findChildViewById<RecyclerView>(view, R.id.list)
            if (list != null) {
                val binding = IcDebuginfoScreenBinding(layout, footer, layout, list)
                return featureView(
                    renderView = ICReplacementsSatisfactionScreen(
                        binding = binding,
                        factory = ICReplacementsSatisfactionAdapterFactory()
                    )
                )
            }
            // This is reached only when the footer was found but the list was not.
            missingId = R.id.list
        }
        // getResourceName gives the id in its full package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
