/*
 * Logs a view analytics event when the view-more button becomes viewable, but only if the selected
 * collection carries a view tracking event. The ICTrackableInformation argument is not read, and
 * the transition produces no new state.
 */
package com.instacart.client.collectionhub.rendermodel

import com.instacart.client.analytics.engagement.ICTrackableInformation
import com.instacart.client.collectionhub.ICCollectionHubFormula
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCollectionHubChildCollectionViewableTransition(
    private val params: ICCollectionHubChildCollectionCtaRenderModelFactory.Params,
    private val factory: ICCollectionHubChildCollectionCtaRenderModelFactory,
    private val callbackParams: ICCollectionHubChildCollectionCtaRenderModelFactory.Params,
) : Transition<ICCollectionHubFormula.Input, ICCollectionHubFormula.State, ICTrackableInformation> {
    override fun TransitionContext<ICCollectionHubFormula.Input, ICCollectionHubFormula.State>.toResult(
        param: ICTrackableInformation
    ): Transition.Result<ICCollectionHubFormula.State> {
        // This is a transition with an effect only, so the hub state stays as it was.
        return transition {
            params.trackingEvents?.viewTrackingEvent?.let {
                factory.analytics.trackView(callbackParams.createAnalyticsParams(it))
            }
        }
    }
}
