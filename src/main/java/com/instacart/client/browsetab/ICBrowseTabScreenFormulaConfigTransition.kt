/*
 * Handles each configuration event by storing it in state as config. When the event carries loaded
 * content, it also builds a browse container request from the bundle's cache key and current slug,
 * sets up path metrics from that request, and replaces state.request with a new fetch stream.
 * Loading or error events keep the previous request unchanged.
 */
package com.instacart.client.browsetab

import com.instacart.client.api.browsetab.ICBrowseContainerResult
import com.instacart.client.api.browsetab.ICBrowseContainerRequest
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.pelvora.lce.UCT

internal class ICBrowseTabScreenFormulaConfigTransition(
    private val formula: ICBrowseTabScreenFormula
) : Transition<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State, UCT<ICLoggedInAppConfiguration>> {
    override fun TransitionContext<ICBrowseTabScreenFormula.Input, ICBrowseTabScreenFormula.State>.toResult(event: UCT<ICLoggedInAppConfiguration>): Transition.Result<ICBrowseTabScreenFormula.State> {
        val browseContainerRepo: Stream<UCT<ICBrowseContainerResult>>? = event.contentOrNull()?.let { config ->
            ICBrowseContainerRequest(
                cacheKey = config.bundle.cacheKey,
                retailerSlug = config.bundle.currentSlug
            ).also { request ->
                val isPathMetricsEnabled: Boolean = config.isItemImageLoadTrackingEnabled()
                // Path metrics are changed in place rather than through copy, so the departments
                // module and the view-appeared callback see the change at once.
                state.pathMetrics.isEnabled = isPathMetricsEnabled
                state.pathMetrics.endpoint = ICPathEndpoint.V3Container(request.requestPath())
            }
        }?.let {
            // When the configuration has no content, the previous request stream is kept, so an
            // earlier fetch stays subscribed.
            ICBrowseContainerFetchStream(it, formula.browseContainerRepo, it)
        } ?: state.request

        return transition(
            state.copy(
                config = event,
                request = browseContainerRepo
            )
        )
    }
}
