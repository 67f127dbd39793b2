/*
 * Emits value-prop banner view tracking effects without changing formula state.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.orderstatus.actions.ICTrackValuePropBannerRenderEffects
import com.instacart.client.collectionhub.data.ICCollectionBannerData
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

/**
 * Generic over Input, State and Event, so any formula can use it; the event value is ignored.
 */
class ICValuePropBannerViewTransition<Input, State, Event>(
    private val viewEventName: String?,
    private val factory: ICValuePropBannerRenderModelFactory,
    private val bannerData: ICCollectionBannerData
) : Transition<Input, State, Event> {

    override fun TransitionContext<Input, State>.toResult(it: Event): Transition.Result<State> {
        val context = this
        // No new state is given, only the effects built from viewEventName, factory and
        // bannerData.
        return context.transition(ICTrackValuePropBannerRenderEffects(viewEventName, factory, bannerData))
    }
}
