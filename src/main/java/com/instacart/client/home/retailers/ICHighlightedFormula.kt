/*
 * Builds the rows for the highlighted retailers block of the home screen: a section header, store
 * cards separated by 8dp spacers, and a closing 16dp gap. While the section is null it shows three
 * loading skeleton cards. Once the section is loaded, each element becomes a tracked store card,
 * and a loaded but empty section yields no rows. Card status text comes from the retailer's
 * delivery ETA template or, without one, from its list of services, and tapping a card goes to the
 * action router. When the section carries load tracking, the evaluation also reports a page-load
 * event.
 */
package com.instacart.client.home.retailers

import com.instacart.client.analytics.engagement.ICTrackableRow
import com.instacart.client.core.func.ignoredParam
import com.instacart.client.core.func.noOp
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.core.toColor
import com.instacart.client.home.retailers.analytics.ICRetailerClickTracking
import com.instacart.client.logging.ICLog
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.retailer.servicesetas.ICServiceAvailability
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.client.starmarket.R
import com.instacart.client.ui.storecard.ICStoreCard
import com.instacart.design.atoms.Dimension
import com.instacart.design.molecules.Marker
import com.instacart.design.molecules.Section
import com.instacart.design.organisms.StoreCard
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.StatelessFormula

/**
 * Stateless formula: its output is rebuilt from Input on every evaluation, and the only side
 * effect it wires up is the load-tracking event in the updates block.
 */
class ICHighlightedFormula(
    val actionRouter: ICRetailerActionRouter,
    val analytics: ICPageAnalytics,
    val storeRowFactory: ICStoreRowFactory
) : StatelessFormula<ICHighlightedFormula.Input, List<Any>>() {
    /**
     * retailersSection is null while the data is still loading; the formula uses that null to
     * choose skeleton rows over real cards.
     */
    data class Input(
        val input: ICHomeRetailersFormula.Input,
        val retailersSection: ICSection.List<ICHighlightedRetailer>?
    )

    /**
     * Produces the row list and the updates together, so the load-tracking event is registered
     * only on evaluations where a section exists.
     */
    override fun Snapshot<Input, Unit>.evaluate(): Evaluation<List<Any>> {
        val retailersSection = input.retailersSection
        val renders: List<Any> = if (retailersSection == null) {
            val input = this.input.input
            buildList {
                add(highlightedSectionHeader(input = input))
                // idx runs one step ahead of index, so `idx > 1` is true on every pass except the
                // first, which puts a spacer between cards but never before the first one.
                var idx = 0
                var breaker = true
                while (breaker) {
                    val index = idx++
                    if (idx > 1) {
                        add(
                            ICSpaceAdapterDelegate.RenderModel(
                                index.toString(),
                                Dimension.Dp(0),
                                Dimension.Dp(8),
                                R.color.ic__transparent,
                            )
                        )
                    }

                    val placeholderIndex = index
                    val model = ICStoreCard.Loading(
                        id = "store card loading skeleton with index $placeholderIndex",
                        index = index
                    )
                    add(
                        ICTrackableRow(
                            type = model,
                            onFirstPixel = noOp().ignoredParam(),
                            onViewable = noOp().ignoredParam()
                        )
                    )

                    // The loop stops after the pass where index is 2, giving placeholders 0, 1 and
                    // 2 with spacers "1" and "2" between them.
                    breaker = index < 2
                }

                // The trailing gap uses the same id in both branches, so the skeleton layout and
                // the loaded layout end with an identically keyed row.
                add(
                    ICSpaceAdapterDelegate.RenderModel(
                        "highlight-retailer-extra-space",
                        Dimension.Dp(0),
                        Dimension.Dp(16),
                        R.color.ic__transparent,
                    )
                )
            }
        } else {
            val stores = retailersSection.elements

            // With an empty loaded section, not even the header is shown, unlike the loading
            // branch, which adds a header before its skeletons.
            if (stores.isEmpty()) {
                emptyList()
            } else {
                val input = this.input.input

                buildList {
                    add(highlightedSectionHeader(input = input))

                    var idx = 0
                    // Spacer ids are the card's index as a string, so with three stores the ids
                    // are "1" and "2", the same as the skeleton spacers.
                    stores.forEach { element ->
                        val index = idx++
                        if (idx > 1) {
                            add(
                                ICSpaceAdapterDelegate.RenderModel(
                                    index.toString(),
                                    Dimension.Dp(0),
                                    Dimension.Dp(8),
                                    R.color.ic__transparent,
                                )
                            )
                        }

                        val retailer = element.data.retailer
                        val elementId = retailer.id
                        // The callback and the tracking row for this element are created between
                        // enterScope and endScope, which keys them under the element's load id so
                        // that the repeated callback in each loop pass is kept distinct.
                        context.listeners.enterScope(element.elementLoadId)

                        val model = ICStoreCard.Loaded(
                            id = "store card for retailer $elementId",
                            index = index,
                            logoImage = input.imageFactory.toImage(retailer.logoImage),
                            label = retailer.badge
                                ?.let {
                                    ICStoreCard.Label(
                                        text = it.labelString,
                                        color = storeRowFactory.badgeColor(it)
                                    )
                                },
                            name = retailer.name,
                            serviceAvailability = StoreCard.ServiceAvailability(
                                text = ICServiceAvailability(
                                    text = retailer.deliveryEta.let { eta ->
                                        val template = eta?.etaTemplateString
                                        // The template is used only when both the ETA and its
                                        // template exist; a null etaString fills the placeholder
                                        // with an empty string.
                                        if (eta != null && template != null) {
                                            // Fill the "{eta_string}" placeholder of the template
                                            var text: String = template
                                            // For example, a template "Delivery by {eta_string}"
                                            // with etaString "10:30am" becomes "Delivery by
                                            // 10:30am"; other brace placeholders are left as they
                                            // are.
                                            mapOf("eta_string" to (eta.etaString ?: "")).forEach { (key, value) ->
                                                text = text.replace("{$key}", value)
                                            }
                                            text
                                        } else {
                                            // Join the offered services into one line
                                            buildString {
                                                for (service in retailer.services) {
                                                    // "delivery" takes the section-wide delivery string,
                                                    // and "pickup" takes the retailer's pickup text or
                                                    // an empty string if it has none.
                                                    val serviceString = when (service) {
                                                        "delivery" -> input.section.serviceDeliveryString
                                                        "pickup" -> retailer.pickupInfo?.pickupString ?: ""
                                                        else -> {
                                                            // An unrecognised service is logged and its raw name
                                                            // is shown as-is, so it still appears in the joined
                                                            // line.
                                                            ICLog.e("unknown service type: $service")
                                                            service
                                                        }
                                                    }
                                                    // Blank entries are skipped, and the bullet
                                                    // separator goes in only once something has been
                                                    // appended; services ["delivery", "pickup"] with no
                                                    // pickup text yield just the delivery string, with
                                                    // no stray bullet.
                                                    if (serviceString.isNotBlank()) {
                                                        if (isNotEmpty()) {
                                                            append(" \u2022 ")
                                                        }
                                                        append(serviceString)
                                                    }
                                                }
                                            }
                                        }
                                    },
                                    color = retailer.deliveryEta?.textColor?.toColor(),
                                    styledText = retailer.deliveryEta?.etaString
                                ),
                                icon = retailer.deliveryEta?.storeCardServiceAvailabilityIcon,
                            ),
                            additionalServiceAvailability = StoreCard.ServiceAvailability(
                                text = ICServiceAvailability(
                                    text = retailer.pickupEta?.formattedEtaString().orEmpty(),
                                    color = retailer.pickupEta?.textColor?.toColor(),
                                    styledText = retailer.pickupEta?.etaString
                                ),
                                icon = retailer.pickupEta?.storeCardServiceAvailabilityIcon,
                            ),
                            extra = element.data.caption,
                            attributes = retailer.attributes.map { attribute ->
                                Marker(
                                    text = attribute.text,
                                    contentColor = attribute.textColor.toColor(),
                                    strokeColor = attribute.outlineColor.toColor(),
                                )
                            },
                            onSelected = context.callback {
                                // The click tracking event is read when the card is tapped, from
                                // the input captured during this evaluation.
                                val trackingEvent: TrackingEvent? = input.section.clickTrackingEvent?.fragments?.trackingEvent

                                actionRouter.retailerSelected(
                                    input,
                                    retailer,
                                    "home_your_stores",
                                    tracking = ICRetailerClickTracking(
                                        section = retailersSection,
                                        element = element,
                                        clickTracking = trackingEvent
                                    )
                                )
                            }
                        )

                        // The card is wrapped in a trackable row built from the section's view
                        // tracking event, and that wrapper, not the bare model, is what is added
                        // to the list.
                        val tracking = input.viewAnalyticsTracker.trackableRow(
                            context = context,
                            section = retailersSection,
                            element = element,
                            event = input.section.viewTrackingEvent?.fragments?.trackingEvent,
                            model = model
                        )

                        // The scope must close before the next element enters its own scope, so
                        // each card's keys stay tied to its element.
                        context.listeners.endScope()
                        add(tracking)
                    }

                    add(
                        ICSpaceAdapterDelegate.RenderModel(
                            "highlight-retailer-extra-space",
                            Dimension.Dp(0),
                            Dimension.Dp(16),
                            R.color.ic__transparent,
                        )
                    )
                }
            }
        }

        return context.updates {
            if (retailersSection != null) {
                val filterType = input.input.filterType()
                // filter_type is sent only when the input reports a filter type; otherwise the
                // load event goes out with no extra parameters.
                val params = if (filterType != null) {
                    mapOf("filter_type" to filterType)
                } else {
                    emptyMap()
                }

                // Skeleton evaluations and sections without loadTracking register no event, so a
                // load is reported only for a loaded section that asks for it.
                if (retailersSection.props.loadTracking != null) {
                    // The start event is keyed by pageLoadId, so trackLoad fires once when this
                    // stream starts and fires again only when a new page load id appears.
                    onEvent(StartEventStream(retailersSection.props.pageLoadId)) {
                        transition { analytics.trackLoad(retailersSection, 1, params) }
                    }
                }
            }
        }.let {
            Evaluation(
                output = renders,
                updates = it
            )
        }
    }

    /**
     * Builds the header shared by the skeleton and loaded layouts.
     */
    fun highlightedSectionHeader(input: ICHomeRetailersFormula.Input): Section {
        val section = input.section
        // A non-null yourStoresTitleOverride replaces the section's own title.
        val title = input.yourStoresTitleOverride ?: section.titleString
        return Section(
            title to null,
            R.style.ds_subtitle_large,
            title,
            Section.Spacing.Companion.VISION,
            subtitleTextStyle = R.style.ds_body_small_1_secondary,
            subtitle = null,
            action = null,
        )
    }
}
