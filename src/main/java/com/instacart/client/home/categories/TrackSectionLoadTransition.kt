/*
 * Turns a start event into a section-load analytics effect without changing formula state, so
 * tracking runs as a side effect of the transition rather than during evaluation.
 */
package com.instacart.client.home.categories

import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext

class TrackSectionLoadTransition(
    private val analytics: ICPageAnalytics,
    private val section: ICSection<*>,
    private val rank: Int? = null,
    private val additionalProperties: Map<String, String>
) : Transition<ICHomeCategoriesFormula.Input, Unit, ICAnalyticsParameter> {

    /**
     * The incoming analytics parameter is ignored. Only the values captured at construction reach
     * the effect, with rank defaulting to null.
     */
    override fun TransitionContext<ICHomeCategoriesFormula.Input, Unit>.toResult(value: ICAnalyticsParameter): Transition.Result<Unit> {
        return transition(TrackSectionLoadEffects(
            analytics = analytics,
            section = section,
            sectionRank = rank,
            additionalProperties = additionalProperties
        ))
    }
}
