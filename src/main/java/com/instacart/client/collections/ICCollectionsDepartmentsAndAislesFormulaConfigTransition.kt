/*
 * Handles a GraphQL map output by giving the state a freshly created path metrics object for the
 * collections surface. It also schedules the tag 0
 * ICCollectionsDepartmentsAndAislesPageViewEffects, which tracks the page view. The output value
 * itself is never read: only the state, the config and the formula shape the result.
 */
package com.instacart.client.collections

import com.instacart.client.analytics.path.ICPathEndpoint
import com.instacart.client.analytics.path.ICPathSurface
import com.instacart.client.apollo.ICGraphQLMapWrapper
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class ICCollectionsDepartmentsAndAislesFormulaConfigTransition(
    val formula: ICCollectionsDepartmentsAndAislesFormula,
    val config: ICLoggedInAppConfiguration
) : Transition<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State, ICGraphQLMapWrapper> {
    override fun TransitionContext<ICCollectionsDepartmentsAndAislesFormula.Input, ICCollectionsDepartmentsAndAislesFormula.State>.toResult(output: ICGraphQLMapWrapper): Transition.Result<ICCollectionsDepartmentsAndAislesFormula.State> {
        return transition(
            state = state.copy(
                pathMetrics = formula.pathMetricsFactory.create().apply {
                    surface = ICPathSurface.COLLECTIONS
                    isEnabled = config.isItemImageLoadTrackingEnabled()
                    // The endpoint's parameter map holds the state's current pageViewId under the
                    // key "pageViewId".
                    endpoint = ICPathEndpoint.V4Query(ICPathSurface.COLLECTIONS, mapOf("pageViewId" to state.pageViewId))
                }
            ),
            effects = ICCollectionsDepartmentsAndAislesPageViewEffects(this, formula)
        )
    }
}
