/*
 * Builds one selectable row for a home-page section about a missing retailer and wraps it for view
 * tracking. The header text becomes the row label, and the body text has its {zipCode} placeholder
 * filled from the postal code. Selecting the row calls the input's change-location callback inside
 * a transition. When the section's props carry load tracking, starting the event stream reports a
 * section load once through the page analytics.
 */
package com.instacart.client.home.missingretailer

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.home.HomeLayoutQuery
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICMissingRetailerFormula(
    val analytics: ICPageAnalytics
) : StatelessFormula<ICMissingRetailerFormula.Input, ICTrackableRow<Row>>() {

    /**
     * Section supplies the header, body and view-tracking event; the formula keeps no state of its
     * own, so each evaluation rebuilds the row from these fields.
     */
    data class Input(
        val viewAnalyticsTracker: ICViewAnalyticsTracker,
        val section: ICSection.Single<HomeLayoutQuery.MissingRetailer>,
        val postalCode: String,
        val navigateToChangeLocation: () -> Unit
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<ICTrackableRow<Row>> {
        val snapshot = this
        val renderContent = snapshot.input.section.element.data
        val row = RowBuilder(
            leadingLabelStyle = R.style.ds_body_medium_1,
            trailingLabelStyle = R.style.ds_body_small_2,
            remainingLabelStyle = R.style.ds_body_medium_2
        ).apply {
            val headerString = renderContent.headerString
            var bodyString = renderContent.bodyString
            // Fill "{key}" placeholders in the body text
            for ((key, value) in mapOf("zipCode" to snapshot.input.postalCode)) {
                // Only the zipCode key is substituted, so other brace tokens stay as they are; for
                // example, "No stores near {zipCode}" with postal code "94105" becomes "No stores
                // near 94105".
                bodyString = bodyString.replace("{$key}", value)
            }

            leading(
                label = headerString,
                remaining = bodyString,
                option = Row.LeadingOption.Selectable(
                    onSelected = snapshot.context.callback {
                        // The navigation call runs as a transition effect rather than directly in
                        // the callback.
                        transition {
                            input.navigateToChangeLocation()
                        }
                    }
                )
            )
        }.build(
            id = "missing-retailer"
        )
        return Evaluation(
            renderModel = snapshot.input.viewAnalyticsTracker.trackableRow(
                context = snapshot.context,
                section = snapshot.input.section,
                element = snapshot.input.section.element,
                event = snapshot.input.section.element.data.viewTrackingEvent?.fragments?.trackingEvent,
                model = row
            ),
            updates = snapshot.context.updates {
                val props = snapshot.input.section.props
                // Track the section load when the stream starts for this page load
                if (props.loadTracking != null) {
                    // The stream is built from pageLoadId and reports the load when it starts;
                    // when loadTracking is null, no stream is declared and no load is reported.
                    onEvent(StartEventStream(props.pageLoadId)) {
                        transition {
                            analytics.trackLoad(snapshot.input.section, null, null)
                        }
                    }
                }
            }
        )
    }
}
