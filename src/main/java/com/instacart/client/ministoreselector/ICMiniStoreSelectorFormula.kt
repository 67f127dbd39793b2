/*
 * Builds a mini store-selector screen from two fetches: a layout query and a query for available
 * retailer services. Both fetches start once the logged-in configuration child yields a config.
 * Each response is stored in State through responseTransition, which builds a RetailerSection only
 * when both responses have content, passes on a retailer error first and then a layout error, and
 * otherwise stays loading. evaluate turns that section into view-tracked store rows. A row's click
 * callback tracks the click, resolves an optional per-retailer route and hands the selection to
 * the pickup or regular callback in Input.
 */
package com.instacart.client.ministoreselector

import com.instacart.client.core.randomUUID
import com.instacart.client.graphql.core.fragment.TrackingEvent
import com.instacart.client.graphql.retailers.ICAvailableRetailerServicesRepo
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.analytics.ICAnalyticsParameter
import com.instacart.client.page.analytics.ICElement
import com.instacart.client.page.analytics.ICPageAnalytics
import com.instacart.client.page.analytics.ICSection
import com.instacart.client.page.analytics.ICSectionProps
import com.instacart.client.page.analytics.ICViewAnalyticsFormula
import com.instacart.client.page.analytics.ICViewAnalyticsTracker
import com.instacart.client.retailers.ui.ICStoreRowFactory
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import com.pelvora.lce.rxjava3.toUCT
import com.pelvora.lce.mapContent

class ICMiniStoreSelectorFormula(
    private val layoutRepo: ICMiniStoreSelectorLayoutRepo,
    private val loggedInFormula: ICLoggedInConfigurationFormula,
    private val pageAnalytics: ICPageAnalytics,
    private val retailersRepo: ICAvailableRetailerServicesRepo,
    private val viewAnalyticsFormula: ICViewAnalyticsFormula,
    private val storeRowFactory: ICStoreRowFactory
) : Formula<ICMiniStoreSelectorFormula.Input, ICMiniStoreSelectorFormula.State, ICMiniStoreSelectorRenderModel>() {

    /**
     * retailerIds, pickupOnly and serviceAreaType feed the retailer fetch; pickupOnly also sorts
     * results by pickup distance and sends every selection to onPickupRetailerSelected.
     */
    data class Input(
        val parentLoadId: String,
        val retailerIds: List<String>,
        val pickupOnly: Boolean,
        val serviceAreaType: String?,
        val onRetailerSelected: (ICMiniStoreRetailerSelection) -> Unit,
        val onPickupRetailerSelected: (ICMiniStoreRetailerSelection) -> Unit,
        val postRetailerSelectionAction: ICMiniStoreSelectorPostSelectionAction?,
    )

    /**
     * All three fields start as loading; section is derived only in responseTransition from the
     * other two and is never set on its own.
     */
    data class State(
        val layoutEvent: UCT<MiniStoreSelectorLayoutQuery.StoreSelector> = Type.Loading.UnitType,
        val retailerEvent: UCT<List<ICRetailerServices>> = Type.Loading.UnitType,
        val section: UCT<RetailerSection> = Type.Loading.UnitType
    )

    override fun initialState(input: Input): State = State()

    /**
     * The default value draws a fresh UUID, so each buildSection call stamps its section with a
     * new load id, added to analytics params as store_selector_load_id.
     */
    data class StoreSelectorLoadId(val value: String = randomUUID()) : ICAnalyticsParameter {
        override fun apply(params: MutableMap<String, Any?>) {
            params["store_selector_load_id"] = value
        }
    }

    data class RetailerSection(
        val viewEvent: TrackingEvent?,
        val clickEvent: TrackingEvent?,
        override val props: ICSectionProps,
        override val elements: List<ICElement<ICRetailerServices>>
    ) : ICSection<ICRetailerServices>

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICMiniStoreSelectorRenderModel> {
        val snapshot = this
        /**
         * config stays null until the logged-in child supplies it; until then no fetch is declared
         * and every field keeps its loading value.
         */
        val config = snapshot.context.child(loggedInFormula).value

        /**
         * The block runs only for section content, so loading and error values pass straight
         * through as the render model's contentEvent.
         */
        val content = snapshot.state.section.mapContent { retailerSection ->
            val tracker = snapshot.context.child(viewAnalyticsFormula, retailerSection.props.pageLoadId) as ICViewAnalyticsTracker
            retailerSection.elements.map { element ->
                val retailer = element.data

                val additionalServices = storeRowFactory.additionalServiceAvailability(
                    eta = retailer.pickupEta,
                    prop = null
                )

                // The callback is keyed by retailer id so each row holds its own callback across
                // evaluations.
                val callback = snapshot.context.callback(retailer.id) { _: Unit ->
                    transition {
                        // Input is read inside the transition, so the callbacks and route settings
                        // in effect at click time are used, not those captured when the row was
                        // built.
                        val input = input
                        pageAnalytics.trackClick(retailerSection, element, retailerSection.clickEvent)
                        // The route is null when no action is set or no entry matches this
                        // retailer; find takes the first entry whose retailerId matches.
                        val postSelectionAction = input.postRetailerSelectionAction?.let {
                            when (it) {
                                is ICMiniStoreSelectorPostSelectionAction.NavigateToV3Container -> {
                                    it.containerPaths.find { it.retailerId == retailer.id }?.containerPath?.let {
                                        ICPostSelectionRoute.NavigateToV3ContainerPath(it)
                                    }

                                }
                                is ICMiniStoreSelectorPostSelectionAction.NavigateToCollection -> {
                                    it.collectionSlugs.find { it.retailerId == retailer.id }?.collectionSlug?.let {
                                        ICPostSelectionRoute.NavigateToCollectionSlug(it)
                                    }
                                }
                            }
                        }
                        val retailerSelection = ICMiniStoreRetailerSelection(
                            retailerId = retailer.id,
                            postSelectionRoute = postSelectionAction
                        )
                        // Either flag sends the selection to the pickup callback: a retailer with
                        // isPickupOnly false under an input with pickupOnly true still goes to
                        // onPickupRetailerSelected.
                        if (retailer.isPickupOnly || input.pickupOnly) {
                            input.onPickupRetailerSelected(retailerSelection)
                        } else {
                            input.onRetailerSelected(retailerSelection)
                        }
                    }
                }

                // A retailer without pickupInfo gets an empty pickup string instead of null.
                val row = storeRowFactory.createStoreRow(
                    retailer = retailer,
                    deliveryStringFactory = {
                        retailer.deliveryString
                    },
                    pickupStringFactory = {
                        retailer.pickupInfo?.pickupString ?: ""
                    },
                    availability = additionalServices,
                    logoImageFactory = { image -> image?.let { CoilNonItemImage.GraphImage(it) } },
                    onSelected = callback
                )
                // Each row is wrapped so its view is reported with the section's viewEvent and
                // element.
                tracker.trackableRow(
                    context = snapshot.context,
                    section = retailerSection,
                    element = element,
                    event = retailerSection.viewEvent,
                    model = row
                )
            }
        }

        /**
         * The title stays null until the layout response has content, even if the retailer list is
         * already shown.
         */
        val headerTitle = snapshot.state.layoutEvent.contentOrNull()?.header?.titleString
        val renderModel = ICMiniStoreSelectorRenderModel(
            title = headerTitle,
            contentEvent = content
        )

        return Evaluation(
            renderModel = renderModel,
            updates = snapshot.context.updates {
                // Both fetches share the config's cache key and are declared only while config is
                // non-null.
                if (config != null) {
                    onEvent(
                        stream = RxStream.fromObservable {
                            // fetch returns a function that must be invoked to get the observable,
                            // whose emissions are then converted to UCT values.
                            layoutRepo.fetch(
                                cacheKey = config.bundle.cacheKey,
                                parentLoadId = input.parentLoadId
                            ).invoke().toUCT()
                        }
                    ) { event ->
                        responseTransition(layoutEvent = event)
                    }
                    onEvent(
                        stream = RxStream.fromObservable {
                            retailersRepo.fetch(
                                cacheKey = config.bundle.cacheKey,
                                postalCode = config.currentZipCode.orEmpty(),
                                retailerIds = input.retailerIds,
                                pickupOnly = input.pickupOnly,
                                serviceAreaType = input.serviceAreaType
                            ).map { it.asUCT() }
                        }
                    ) { event ->
                        val retailerEvent = event.mapContent {
                            // Ascending by pickup distance, with missing pickupInfo or distance
                            // mapped to Double.MAX_VALUE so those retailers sort last; for
                            // distances 3.2, none, 1.5 the order becomes 1.5, 3.2, none, and
                            // sortedBy keeps ties in their original order.
                            if (this@updates.input.pickupOnly) {
                                it.sortedBy { it.pickupInfo?.distance ?: Double.MAX_VALUE }
                            } else {
                                it
                            }
                        }
                        // Only the retailer half is passed; the layout half falls back to the
                        // value already in state.
                        responseTransition(retailerEvent = retailerEvent)
                    }
                }
            }
        )
    }

    /**
     * Defaults take the stored value, so each stream replaces only its own response while the
     * section is rebuilt from both.
     */
    private fun TransitionContext<Input, State>.responseTransition(
        layoutEvent: UCT<MiniStoreSelectorLayoutQuery.StoreSelector> = state.layoutEvent,
        retailerEvent: UCT<List<ICRetailerServices>> = state.retailerEvent
    ): Transition.Result<State> {
        // An error in either response wins over loading; the retailer response is checked first.
        val section: UCT<RetailerSection> = when (val retailerType = retailerEvent.asLceType()) {
            is Type.Loading.UnitType, is Type.Content -> when (val layoutType = layoutEvent.asLceType()) {
                is Type.Loading.UnitType, is Type.Content -> {
                    // Content requires both sides: retailer content with the layout still loading
                    // gives loading.
                    if (retailerType is Type.Content && layoutType is Type.Content) {
                        // Each time both sides have content, buildSection runs again, so another
                        // retailer emission yields a new section with a new load id.
                        Type.Content(
                            buildSection(
                                services = retailerType.value,
                                selector = layoutType.value
                            )
                        )
                    } else {
                        Type.Loading.UnitType
                    }
                }
                is Type.Error.ThrowableType -> layoutType
                else -> throw IllegalStateException("this should not happen: $layoutType")
            }
            is Type.Error.ThrowableType -> retailerType
            else -> throw IllegalStateException("this should not happen: $retailerType")
        }
        // The whole state is replaced, and the effect runs after the state update, so trackLoad
        // fires once for every transition that ends with section content, including rebuilds.
        return transition(
            State(
                layoutEvent = layoutEvent,
                retailerEvent = retailerEvent,
                section = section
            )
        ) {
            section.contentOrNull()?.let {
                pageAnalytics.trackLoad(it)
            }
        }
    }

    /**
     * Tracking events are null whenever the layout has no retailers block; section type and
     * content type are fixed strings.
     */
    private fun buildSection(
        services: List<ICRetailerServices>,
        selector: MiniStoreSelectorLayoutQuery.StoreSelector
    ) = ICMiniStoreSelectorFormula.RetailerSection(
        viewEvent = selector.retailers?.viewTrackingEvent?.fragments?.trackingEvent,
        clickEvent = selector.retailers?.clickTrackingEvent?.fragments?.trackingEvent,
        props = ICSectionProps(
            pageLoadId = StoreSelectorLoadId(),
            type = "warehouse",
            contentType = "retailers",
            loadTracking = selector.retailers?.loadTrackingEvent?.fragments?.trackingEvent
        ),
        elements = services.map { retailer ->
            ICElement(
                data = retailer,
                elementDetails = mutableMapOf<String, Any>().apply {
                    putAll(emptyMap())
                    // Each element carries its retailer id as analytics detail under retailer_id.
                    put("retailer_id", retailer.id)
                }
            )
        }
    )

}
