package com.instacart.client.storefront.analytics

import com.instacart.client.storefront.ICStorefrontPlacementFormula
import com.instacart.formula.StartEventStream
import com.instacart.formula.StreamBuilder

/**
 * Reports the page content as viewable once the placements have loaded; the loaded flag is the
 * stream key, so the callback runs again only after the placements go back to loading and return.
 */
fun <Input : Any, State : Any> StreamBuilder<Input, State>.trackPageView(
    onPageContentViewable: () -> Unit,
    placements: ICStorefrontPlacementFormula.Output?
) {
    onEvent(StartEventStream(placements != null), TrackPageViewTransition<Input, State, Boolean>(onPageContentViewable))
}
