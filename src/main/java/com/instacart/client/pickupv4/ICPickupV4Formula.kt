/*
 * Builds the pickup screen's render model from a chain of child formulas. The logged-in
 * configuration supplies a bundle cache key that gates the current-location, view-layout and
 * address-list queries. The current location's coordinates then gate the retailers query, and
 * loaded retailers gate the pickup ETA query. Each evaluation turns these results into a retailer
 * list with dividers, a carousel filtered by the selected retailer, and map markers. The carousel
 * and map number locations the same way through flatMapLocations. State holds the selected
 * retailer, the highlighted position and the UI state, and is read here and handed to the
 * transition objects used as callbacks.
 */
package com.instacart.client.pickupv4

import com.google.android.gms.maps.model.LatLng
import com.instacart.client.address.graphql.ICAddressEventFormula
import com.instacart.client.address.graphql.ICAddressListFormula
import com.instacart.client.cart.ICCartBadgeFormula
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.expresscreditback.ICExpressCreditBackFormula
import com.instacart.client.graphql.core.toColor
import com.instacart.client.icon.ICIcon
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.pickupmap.ICMapLocation
import com.instacart.client.pickupv4.availableretailers.ICPickupV4AvailableRetailersRenderModel
import com.instacart.client.pickupv4.generators.ICPickupV4RenderModelGenerator
import com.instacart.client.pickupv4.map.ICPickupV4MapRenderModel
import com.instacart.client.pickupv4.network.ICPickupV4CurrentLocation
import com.instacart.client.pickupv4.network.ICPickupV4PickupViewLayoutQueryFormula
import com.instacart.client.pickupv4.network.ICPickupV4RetailersQueryFormula
import com.instacart.client.pickupv4.stores.ICPickupV4CarouselRenderModel
import com.instacart.client.retailer.servicesetas.ICRetailerServiceInfo
import com.instacart.client.retailer.servicesetas.pickup.ICPickupEtasQueryFormula
import com.instacart.client.starmarket.R
import com.instacart.client.ui.ICDivider
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.ResourceColor
import com.instacart.design.atoms.ValueText
import com.instacart.design.molecules.Marker
import com.instacart.design.organisms.StoreRow
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.delegates.UCEFormula
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT

/**
 * Analytics and resourceLocator are internal rather than private, so code in the same module can
 * read them. The other dependencies are child formulas used only inside evaluate.
 */
class ICPickupV4Formula(
    internal val analytics: ICPIckupV4Analytics,
    internal val resourceLocator: ICResourceLocator,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val addressEventFormula: ICAddressEventFormula,
    private val addressListFormula: ICAddressListFormula,
    private val cartBadgeFormula: ICCartBadgeFormula,
    private val pickupRetailersQueryFormula: ICPickupV4RetailersQueryFormula,
    private val pickupCurrentLocationFormula: ICPickupV4CurrentLocation,
    private val pickupViewLayoutFormula: ICPickupV4PickupViewLayoutQueryFormula,
    private val expressCreditBackFormula: ICExpressCreditBackFormula,
    private val pickupEtasQueryFormula: ICPickupEtasQueryFormula
) : Formula<ICPickupV4Formula.Input, ICPickupV4Formula.State, ICPickupV4RenderModel>() {

    /**
     * The defaults, which initialState returns, mean no retailer is selected, nothing is
     * highlighted and the UI state is None.
     */
    data class State(
        val selectedRetailerId: String? = null,
        val highlightedPosition: Int? = null,
        val uiState: ICPickupV4RenderModel.State = ICPickupV4RenderModel.State.None
    ) {
        /**
         * With no selection every retailer passes. Otherwise only the matching id does: with "r1"
         * selected, "r1" gives true and "r2" gives false.
         */
        fun showRetailer(id: String): Boolean {
            return selectedRetailerId == null || id == selectedRetailerId
        }
    }

    /**
     * Evaluate reads none of these fields directly.
     */
    data class Input(
        val pickupLoadId: String,
        val navigateToChangeLocation: () -> Unit,
        val onSelectPickupLocation: (PickupLocation) -> Unit,
        val navigateToExpressUpsell: (ICExpressCreditBackFormula.ExpressType) -> Unit
    )

    /**
     * Pairs a retailer id with one of its location ids, which is the value type taken by
     * onSelectPickupLocation.
     */
    data class PickupLocation(
        val retailerId: String,
        val locationId: String
    )

    /**
     * Used below only for pickupServiceAvailability, which turns an optional ETA into the row's
     * extra availability text.
     */
    internal val renderModelGenerator = ICPickupV4RenderModelGenerator

    /**
     * The input is ignored, so every run of this formula starts with no selection and no
     * highlight.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICPickupV4RenderModel> {
        val snapshot = this
        // The cache key stays null until the configuration value has loaded, and every keyed child
        // below waits on it.
        val loggedInConfiguration = snapshot.context.child(loggedInConfigurationFormula)
        val bundleCacheKey = loggedInConfiguration.value?.bundle?.cacheKey

        // Without a cache key the child is not started, and a default Output is used so the
        // variable is never null.
        val useCurrentLocation = bundleCacheKey?.let { cacheKey ->
            snapshot.context.child(pickupCurrentLocationFormula, cacheKey)
        } ?: UCEFormula.Output()

        val usePickupViewLayout = bundleCacheKey?.let { cacheKey ->
            snapshot.context.child(pickupViewLayoutFormula, cacheKey)
        } ?: UCEFormula.Output()

        // These coordinates stay null until the current location has loaded; they are required
        // before retailers can be queried.
        val currentLocation = useCurrentLocation.value?.currentLocation?.coordinates?.fragments?.coordinates

        // Both the cache key and coordinates must be present to start the retailers child; until
        // then the event reports Loading.
        val retailersOutputEvent: UCE<ICPickupV4RetailersQueryFormula.Output, ICRetryableException> =
            if (currentLocation != null && bundleCacheKey != null) {
                snapshot.context.child(
                    pickupRetailersQueryFormula,
                    ICPickupV4RetailersQueryFormula.Input(bundleCacheKey, currentLocation)
                ).event
            } else {
                Type.Loading.UnitType
            }

        // Loading and error pass straight through from the retailers event, so the ETA child runs
        // only once retailers have content.
        val pickupEtasOutputEvent: UCE<List<ICRetailerServiceInfo>, ICRetryableException> =
            when (val retailersType = retailersOutputEvent.asLceType()) {
                is Type.Loading.UnitType -> retailersType
                is Type.Content -> {
                    // Each location of each retailer becomes one ETA query input, numbered across
                    // all retailers.
                    val retailerLocations = flatMapLocations(retailersType.value.retailers, ICPickupV4RetailerLocationInputs)
                    snapshot.context.child(
                        pickupEtasQueryFormula,
                        ICPickupEtasQueryFormula.Input(bundleCacheKey, retailerLocations)
                    ).event
                }
                is Type.Error -> retailersType
                else -> throw IllegalStateException("this should not happen: $retailersType")
            }

        // The view layout is only read through its pickup chooser.
        val viewLayout: UCEFormula.Output<PickupViewLayoutQuery.PickupChooser, ICRetryableException> = UCEFormula.Output(
            usePickupViewLayout.event.map { it.viewLayout.pickupChooser },
            usePickupViewLayout.value?.viewLayout?.pickupChooser
        )
        // Holds the pickup chooser value itself, not an event, and is null until the layout loads.
        val viewLayoutEvent = viewLayout.value

        // When this child reports true, the address list is not queried and the address resolves
        // to null.
        val isAddressEvent = snapshot.context.child(addressEventFormula)
        // Picks the listed address whose id matches the active address id; if none matches, the
        // result is null.
        val address = if (bundleCacheKey != null && !isAddressEvent) {
            snapshot.context.child(addressListFormula, bundleCacheKey)
        } else {
            UCTFormula.Output()
        }.value?.firstOrNull { it.id == loggedInConfiguration.value?.activeAddressId() }

        val currentLocationValue = useCurrentLocation.value?.currentLocation
        // The location name falls back to empty text, so the map home and the "pickup near" text
        // still get a value.
        val locationName = currentLocationValue?.address?.viewSection?.lineOneString.orEmpty()
        val latitude = currentLocationValue?.coordinates?.fragments?.coordinates?.latitude
        val longitude = currentLocationValue?.coordinates?.fragments?.coordinates?.longitude
        // Both coordinates must be present; if either is missing, the map home falls back to
        // ICMapLocation.EMPTY.
        val mapLocation = if (latitude != null && longitude != null) {
            ICMapLocation(locationName, latitude, longitude)
        } else {
            ICMapLocation.EMPTY
        }

        // Both values are null while their event is loading or failed, so the sections below
        // render empty in those states.
        val retailersOutput = retailersOutputEvent.contentOrNull()
        val pickupEtas = pickupEtasOutputEvent.contentOrNull()

        // The upsell navigation event is routed through ICPickupV4ExpressCreditBackTransition, not
        // called directly.
        val expressCreditBackRenderModel = snapshot.context.child(
            expressCreditBackFormula,
            ICExpressCreditBackFormula.Input(
                cacheKey = bundleCacheKey.orEmpty(),
                showLoading = false,
                onNavigateToExpressUpsell = snapshot.context.eventCallback(ICPickupV4ExpressCreditBackTransition)
            )
        )

        // Retailers are only shown once both the current location and the view layout have loaded.
        val content: UCT<ICPickupV4RetailersQueryFormula.Output> = when (val locationType = useCurrentLocation.event.asLceType()) {
            is Type.Loading.UnitType -> locationType
            is Type.Content -> when (val layoutType = viewLayout.event.asLceType()) {
                is Type.Loading.UnitType -> layoutType
                is Type.Content -> retailersOutputEvent
                is Type.Error -> layoutType
                else -> throw IllegalStateException("this should not happen: $layoutType")
            }
            is Type.Error -> locationType
            else -> throw IllegalStateException("this should not happen: $locationType")
        }.asUCT()

        // The list mixes StoreRow and ICDivider items, hence the element type Any.
        val retailerRows = ArrayList<Any>()
        val listedRetailers = retailersOutput?.retailers.orEmpty()
        listedRetailers.forEachIndexed { index, retailer ->
            val pickupRetailer = retailer.pickupRetailer
            // The ETA must match both the retailer id and the first location's id. This requires
            // each retailer to have at least one location, since first() is used here and for the
            // extra text below.
            val serviceInfo = pickupEtas?.firstOrNull {
                it.retailerId == pickupRetailer.retailer.id &&
                    it.retailerLocationId == retailer.locations.first().location.retailerLocationId
            }
            // Keying by both the row index and the retailer id gives each row its own callback,
            // even if the same retailer id appears twice. A tap opens the carousel on the retailer.
            val onClick = snapshot.context.callback(
                index to pickupRetailer.retailer.id,
                ICPickupV4AvailableRetailerTransition(retailer, this@ICPickupV4Formula)
            )
            // The logo comes from the retailer's view section, as a graph image model.
            val imageModel = pickupRetailer.viewSection.logoImage.fragments.imageModel
            // A label is built only when the retailer has a badge. A badge color that cannot be
            // converted falls back to the grayscale-30 resource.
            val label = pickupRetailer.viewSection.badge?.let {
                StoreRow.Label(
                    it.labelString,
                    it.backgroundColor.toColor() ?: ResourceColor(R.color.ds_system_grayscale_30)
                )
            }
            // Tags gather the pickup attributes of all the retailer's locations. The set removes
            // repeats by Marker equality while keeping the order in which they first appear.
            val tags = retailer.locations.flatMap { location ->
                location.location.viewSection.pickupAttributes.map { attribute ->
                    var marker = Marker(
                        text = attribute.attributeString,
                        strokeColor = attribute.borderColor.toColor(),
                        contentColor = attribute.textColor.toColor()
                    )
                    // An icon is attached only when an icon string exists and ICIcon.fromType
                    // resolves it.
                    attribute.iconString?.let { ICIcon.fromType(it) }?.let { icon ->
                        marker = marker.copy(icons = Marker.Icons(listOf(icon)))
                    }
                    marker
                }
            }.toSet().toList() // remove duplicate tags
            // Only the first location's pickup text is shown as the extra line, even when the
            // retailer has several locations.
            retailerRows.add(
                StoreRow(
                    logoImage = CoilNonItemImage.GraphImage(imageModel),
                    label = label,
                    name = pickupRetailer.retailer.name,
                    serviceAvailability = StoreRow.ServiceAvailability(ValueText(pickupRetailer.viewSection.locationString)),
                    additionalServiceAvailability = renderModelGenerator.pickupServiceAvailability(serviceInfo),
                    extra = retailer.locations.first().location.viewSection.pickupString,
                    badges = tags,
                    id = pickupRetailer.retailer.id,
                    showCaret = false,
                    onSelected = onClick
                )
            )
            // Dividers go between rows, never after the last. With 3 retailers, dividers follow
            // indices 0 and 1, keyed "divider 0" and "divider 1".
            if (listedRetailers.size > 1 && index < listedRetailers.lastIndex) {
                val horizontalPadding = Dimension.Dp(24)
                retailerRows.add(
                    ICDivider(
                        "divider $index",
                        Dimension.Dp(1),
                        R.color.ds_system_grayscale_20,
                        R.color.ic__surface,
                        horizontalPadding,
                        horizontalPadding
                    )
                )
            }
        }

        // Rows are shown only while the retailers event is content. The empty-state texts come
        // from the layout and stay null until it loads.
        val availableRetailers = ICPickupV4AvailableRetailersRenderModel(
            retailers = if (retailersOutputEvent.isContent()) retailerRows else emptyList(),
            noRetailersTitle = viewLayoutEvent?.retailers?.noStoresString,
            noRetailersSubtitle = viewLayoutEvent?.retailers?.expandSearchString,
        )

        // The carousel only lists the selected retailer's locations; with no selection it lists all.
        val carouselRenderModel = ICPickupV4CarouselRenderModel(
            locations = retailersOutput?.retailers?.let { retailers ->
                flatMapLocations(
                    retailers.filter { retailer -> snapshot.state.showRetailer(retailer.pickupRetailer.retailer.id) },
                    ICPickupV4CarouselStoreRenderer(this@ICPickupV4Formula, pickupEtas, viewLayoutEvent, snapshot)
                )
            }.orEmpty(),
            currentPosition = snapshot.state.highlightedPosition ?: 0,
            onHighlightedRetailerChange = snapshot.context.eventCallback(ICPickupV4CarouselIndexTransition),
            onBackPress = snapshot.context.callback(ICPickupV4SheetTransition)
        )

        // Unlike the carousel, the map gets the locations of every retailer, with the selection
        // left to the renderer, which receives the snapshot.
        val stores = retailersOutput?.retailers?.let { retailers ->
            flatMapLocations(retailers, ICPickupV4MapStoreRenderer(snapshot))
        }.orEmpty()
        // The highlighted position indexes the visible stores, the same list the carousel shows.
        // A position past its end yields no selected store.
        val selectedStore = snapshot.state.highlightedPosition?.let { position ->
            stores.filter { it.isVisible }.getOrNull(position)
        }
        // The map centers on the selected store when there is one, otherwise on the home
        // coordinates. With no zoom from the query, it uses 10.
        val pickupMapRenderModel = ICPickupV4MapRenderModel(
            stores = stores,
            home = mapLocation,
            center = selectedStore?.latLon ?: LatLng(mapLocation.lat, mapLocation.lon),
            zoom = retailersOutput?.zoom?.toFloat() ?: 10f,
            highlighted = selectedStore,
            onMarkerTapped = snapshot.context.eventCallback(ICPickupV4PickupMapStoreTransition(stores, this@ICPickupV4Formula)),
            onCameraPositionChanged = ICPickupV4CameraPositionNoOp
        )

        // The "pickup near" text prefers the matched address's first line and falls back to the
        // current location name.
        val renderModel = ICPickupV4RenderModel(
            content = content,
            pickupNearText = address?.viewSection?.lineOneString ?: locationName,
            state = snapshot.state.uiState,
            availableRetailersRenderModel = availableRetailers,
            carouselRenderModel = carouselRenderModel,
            pickupMapRenderModel = pickupMapRenderModel,
            cartBadgeRenderModel = snapshot.context.child(cartBadgeFormula),
            expressCreditBackRenderModel = expressCreditBackRenderModel,
            dialogRenderModel = expressCreditBackRenderModel.dialogRenderModel,
            onChangeAddressTapped = snapshot.context.callback(ICPickupV4ChangeAddressTransition)
        )
        // Loaded retailers move the screen to the sheet and are tracked; the page view is tracked once.
        val updates = snapshot.context.updates(ICPickupV4FormulaUpdates(viewLayout, retailersOutputEvent, this@ICPickupV4Formula))
        // The render model and the updates are returned together, so the updates run alongside
        // each new render.
        return Evaluation(renderModel, updates)
    }

    /**
     * Maps every location of every retailer, numbering the locations across all retailers.
     */
    fun <T> flatMapLocations(
        list: List<ICPickupV4RetailersQueryFormula.Retailer>,
        function: (Int, ICPickupV4RetailersQueryFormula.Retailer, ICPickupV4RetailersQueryFormula.Location) -> T
    ): List<T> {
        // A running index numbers the locations across all retailers. If retailer A has 2
        // locations and B has 1, A's get 0 and 1 and B's gets 2. A retailer with no locations adds
        // nothing and does not advance the index, and an empty list gives an empty result.
        val result = ArrayList<T>()
        var index = 0
        for (retailer in list) {
            result.addAll(retailer.locations.map { location -> function(index++, retailer, location) })
        }
        return result
    }
}
