/*
 * Reports first-pixel and viewable engagement to ICPageAnalytics at most once per element load id
 * for each kind. trackableRow wires these methods into a row's callbacks through the Formula
 * context, so a UI signal runs the tracking inside a transition. The two sets hold the ids already
 * reported and live as long as this tracker.
 */
package com.instacart.client.page.analytics

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.noOp
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.FormulaContext

class ICViewAnalyticsTracker(
    private val pageAnalytics: ICPageAnalytics
) : ICTrackableRowManager {
    /**
     * The sets are kept apart so that an element already counted for first pixel can still report
     * viewable once.
     */
    private val firstPixelElementsTracked = hashSetOf<String>()
    private val viewableElementsTracked = hashSetOf<String>()

    fun trackFirstPixel(
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent?,
        extra: Map<String, Any?>
    ) {
        // A null event returns before the id is recorded, so a later call with a real event still
        // reports.
        val safeEvent = event ?: return
        // add returns false when the id is already present, so repeated signals for the same
        // element are dropped.
        if (firstPixelElementsTracked.add(element.elementLoadId)) {
            pageAnalytics.trackFirstPixel(section, element, safeEvent, extra)
        }
    }

    fun trackViewable(
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent?,
        extra: Map<String, Any?>
    ) {
        val safeEvent = event ?: return
        if (viewableElementsTracked.add(element.elementLoadId)) {
            pageAnalytics.trackViewable(section, element, safeEvent, extra)
        }
    }

    override fun <State : Any?, M : Any> trackableRow(
        context: FormulaContext<*, State>,
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent?,
        model: M,
        config: ICTrackableRowManager.Config
    ): ICTrackableRow<M> {
        return ICTrackableRow(
            type = model,
            onFirstPixel = ((event.takeIf { config.trackFirstPixel })?.run {
                context.callback(element.elementLoadId to "first pixel") { transition {
                    trackFirstPixel(section, element, this@run, emptyMap())
                } }
            } ?: noOp()).ignoredParam(),
            onViewable = ((event.takeIf { config.trackViewable })?.run {
                context.callback(element.elementLoadId to "viewable") { transition {
                    trackViewable(section, element, this@run, emptyMap())
                } }
            } ?: noOp()).ignoredParam()
        )
    }
}
