/*
 * Defines how a row model is wrapped in an ICTrackableRow whose first-pixel and viewable callbacks
 * report engagement for one section element. Config turns each callback on or off. DISABLED hands
 * back the model with no-op callbacks whatever the config or event, and DEFAULT_CONFIG turns both
 * callbacks on.
 */
package com.instacart.client.page.analytics

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.noOp1
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.formula.FormulaContext

interface ICTrackableRowManager {

    fun <State : Any?, M : Any> trackableRow(
        context: FormulaContext<*, State>,
        section: ICSection<*>,
        element: ICElement<*>,
        event: TrackingEvent?,
        model: M,
        config: Config = DEFAULT_CONFIG
    ): ICTrackableRow<M>

    data class Config(
        val trackFirstPixel: Boolean,
        val trackViewable: Boolean
    )

    companion object {
        // Row manager that never tracks anything.
        val DISABLED: ICTrackableRowManager = object : ICTrackableRowManager {
            override fun <State : Any?, M : Any> trackableRow(
                context: FormulaContext<*, State>,
                section: ICSection<*>,
                element: ICElement<*>,
                event: TrackingEvent?,
                model: M,
                config: Config
            ): ICTrackableRow<M> {
                // Context, section, element and event are ignored here, so only the model passes
                // through into the row.
                return ICTrackableRow(
                    type = model,
                    onFirstPixel = noOp1(),
                    onViewable = noOp1()
                )
            }
        }

        // Callers that leave out config get this value, so tracking is on for both kinds unless
        // they opt out.
        val DEFAULT_CONFIG = Config(trackFirstPixel = true, trackViewable = true)
    }
}
