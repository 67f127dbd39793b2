/*
 * Builds the rows for a list of more stores: one header section, then one store row for each
 * retailer element in the optional section. The header title is the override if one is given;
 * otherwise it is a template chosen by whether highlighted retailers exist, with the current city
 * filled in. Each store row gets its own callback that sends the selection, with click tracking,
 * to the action router, and the row is wrapped by the view-analytics tracker. The evaluation also
 * registers a load-tracking update that reports this section at the rank after the previous one.
 * No state is kept between evaluations.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.home.retailers.analytics.ICRetailerClickTracking
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.starmarket.R
import com.instacart.design.molecules.Section
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

class ICMoreRetailersFormula(
    private val actionRouter: ICRetailerActionRouter,
    private val analytics: ICPageAnalytics,
    private val storeRowFactory: ICStoreRowFactory
) : StatelessFormula<ICMoreRetailersFormula.Input, List<@JvmSuppressWildcards Any>>() {

    /**
     * A null section still yields the header row, but no store rows and no load tracking;
     * lastSectionRank is the rank of the section before this one.
     */
    data class Input(
        val input: ICHomeRetailersFormula.Input,
        val section: ICSection.List<ICRetailerServices>?,
        val lastSectionRank: Int,
        val hasHighlightedRetailers: Boolean
    )

    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<@JvmSuppressWildcards Any>> {
        val section = input.section
        val retailersInput = input.input
        val hasHighlightedRetailers = input.hasHighlightedRetailers
        val rowsList = mutableListOf<Any>()
        /**
         * The template is used only when there is no override: subtitleString when highlighted
         * retailers exist, otherwise allStoresString.
         */
        val title = retailersInput.moreStoresTitleOverride ?: run {
            var text = if (hasHighlightedRetailers) {
                retailersInput.section.subtitleString
            } else {
                retailersInput.section.allStoresString
            }
            // Fill in template placeholders such as {city}
            for ((key, value) in mapOf("city" to retailersInput.currentCity)) {
                text = text.replace("{$key}", value)
            }
            text
        }
        rowsList.add(
            Section(
                id = title to null,
                titleTextStyle = R.style.ds_subtitle_large,
                title = title,
                spacing = Section.Spacing.VISION,
                subtitleTextStyle = R.style.ds_body_small_1_secondary,
                subtitleIcon = null,
                action = null
            )
        )
        /**
         * If the section or its elements are null, the loop is skipped and the output holds only
         * the header.
         */
        section?.elements?.forEachIndexed { index, element ->
            val data = element.data
            // The key pairs the position with the retailer id, so the same retailer listed twice
            // still gets separate keyed scopes and callbacks.
            context.key(index to data.id) {
                val availability = storeRowFactory.additionalServiceAvailability(
                    eta = data.pickupEta,
                    prop = data.deliveryValueProp
                )
                // Created inside the keyed scope, so each row's callback stays tied to its own
                // element across evaluations.
                val callback = context.callback {
                    actionRouter.retailerSelected(
                        input = retailersInput,
                        retailer = data,
                        source = "home_more_stores",
                        tracking = ICRetailerClickTracking(
                            section = section,
                            element = element,
                            clickTracking = retailersInput.section.clickTrackingEvent?.fragments?.trackingEvent
                        )
                    )
                }
                rowsList.add(
                    retailersInput.viewAnalyticsTracker.trackableRow(
                        context = context,
                        section = section,
                        element = element,
                        event = retailersInput.section.viewTrackingEvent?.fragments?.trackingEvent,
                        model = storeRowFactory.createStoreRow(
                            retailer = data,
                            deliveryStringFactory = { retailersInput.section.serviceDeliveryString },
                            pickupStringFactory = { data.pickupInfo?.pickupString.orEmpty() },
                            availability = availability,
                            logoImageFactory = { image -> image?.let { retailersInput.imageFactory.toImage(it) } },
                            onSelected = callback
                        )
                    )
                )
            }

        }
        return Evaluation(
            output = rowsList,
            updates = context.updates {
                section?.let {
                    // For example, a lastSectionRank of 3 reports this section at rank 4.
                    val sectionRank = input.lastSectionRank + 1
                    // The filter_type entry is included only when a filter type is present;
                    // otherwise no extras are sent.
                    val extras = when (val type = input.input.filterType()) {
                        null -> emptyMap()
                        else -> mapOf("filter_type" to type)
                    }
                    val props = section.props
                    // Track the section load once the page load event is emitted
                    if (props.loadTracking != null) {
                        // The stream is keyed by pageLoadId, and trackLoad is called only when the
                        // section's props carry load tracking.
                        onEvent(StartEventStream(props.pageLoadId)) {
                            transition {
                                analytics.trackLoad(section, sectionRank, extras)
                            }
                        }
                    }
                }
            }
        )
    }
}
