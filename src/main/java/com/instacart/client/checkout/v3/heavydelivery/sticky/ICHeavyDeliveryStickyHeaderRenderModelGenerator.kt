/*
 * Builds the sticky header for the heavy delivery checkout from the formula state, filling a
 * string pattern with the header title and a total text.
 */
package com.instacart.client.checkout.v3.heavydelivery.sticky

import android.content.Context
import com.instacart.client.accessibility.ICAccessibilityManager
import com.instacart.client.checkout.v3.heavydelivery.ICHeavyDeliveryFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.starmarket.R
import com.instacart.formula.RenderModelGenerator

class ICHeavyDeliveryStickyHeaderRenderModelGenerator(
    context: Context,
    val resources: ICResourceLocator,
    val a11y: ICAccessibilityManager
) : RenderModelGenerator<ICHeavyDeliveryFormula.State, ICStickyHeaderRenderModel> {
    override fun toRenderModel(state: ICHeavyDeliveryFormula.State): ICStickyHeaderRenderModel {
        val stickyHeaderState = state.stickyHeaderState
        val title = stickyHeaderState.title
        val total = stickyHeaderState.total
        // An empty total counts as loading, and the render model reports that flag as it is.
        val isLoading = total.isEmpty()

        // While the total is empty, a loading text is shown only when accessibility is enabled
        val customTotal = if(!a11y.isAccessibilityManagerEnabled()) total else resources.getString(R.string.ic__core_text_loading)
        // With a total such as "$12", totalText is that total; with an empty total it is the
        // loading text under accessibility, and otherwise the empty total itself.
        val totalText = if(!isLoading) total else customTotal

        val headerTitle = resources.getString(
            R.string.ic__checkout_heavy_delivery_sticky_pattern,
            title,
            totalText
        )
        return ICStickyHeaderRenderModel(
            title = headerTitle,
            isLoading = isLoading
        )
    }
}
