/*
 * Builds the address management screen as a Formula: it picks an address to make active, adds a
 * new one from search or current location, or edits an existing one. The evaluation reads several
 * child formulas, including configuration, layout, address list, current location and address
 * details. It folds their loading, content and error states into one content value plus a header,
 * footer, back handler and dialog. State changes come from UI callbacks. The updates block then
 * reacts to the resulting selection, calling the change-address use case and closing the screen
 * once a change succeeds.
 */
package com.instacart.client.address.management

import com.instacart.client.api.ICLatLng
import com.instacart.client.address.ICAddressFormatter
import com.instacart.client.address.analytics.ICAddressAnalytics
import com.instacart.client.address.details.ICAddressDetailsFormula
import com.instacart.client.address.details.ICAddressSaved
import com.instacart.client.address.graphql.AddressManagementLayoutQuery
import com.instacart.client.address.graphql.ICAddressEventFormula
import com.instacart.client.address.graphql.ICAddressListFormula
import com.instacart.client.address.graphql.ICAddressManagementLayoutFormula
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.address.suggestions.ICStreetAddressInput
import com.instacart.client.api.country.map
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.location.current.ICPermissionDialogText
import com.instacart.client.loggedin.ICChangeAddressUseCase
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.logging.ICLog
import com.instacart.client.rate.R.dimen
import com.instacart.client.rate.R.drawable
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.Text
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICDividerRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Effects
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.StreamBuilder
import com.instacart.formula.Transition
import com.instacart.formula.TransitionContext
import com.instacart.formula.delegates.UCTFormula
import com.instacart.formula.rxjava3.RxStream
import com.instacart.library.util.isNotNullOrBlank
import com.pelvora.lce.Type

/**
 * Root formula of the screen. Every collaborator is injected, and the only state it keeps is State
 * below.
 */
class ICAddressManagementFormula(
    private val addressDetailsFormula: ICAddressDetailsFormula,
    private val addressEventFormula: ICAddressEventFormula,
    private val addressListFormula: ICAddressListFormula,
    private val analytics: ICAddressAnalytics,
    private val currentLocationFormula: ICCurrentLocationFormula,
    private val changeAddressUseCase: ICChangeAddressUseCase,
    private val layoutFormula: ICAddressManagementLayoutFormula,
    private val loggedInConfigurationFormula: ICLoggedInConfigurationFormula,
    private val updateAddressDialogFactory: UpdateAddressDialogFactory,
    private val addressFormatter: ICAddressFormatter,
    private val partialPostalCodeWarningFactory: ICPartialPostalCodeWarningFactory
) : Formula<ICAddressManagementFormula.Input, ICAddressManagementFormula.State, ICAddressManagementRenderModel>() {

    /**
     * The two lambdas are invoked directly: navigateToCountrySelector from the country row, and
     * close from the back press fallback or after a successful address change.
     */
    data class Input(
        val analytics: Analytics,
        val partialPostalCodeWarning: ICAddressManagementKey.PartialPostalCodeWarning?,
        val navigateToCountrySelector: () -> Unit,
        val close: () -> Unit
    )

    /**
     * Passed unchanged to trackViewManagement when the root view is tracked.
     */
    data class Analytics(
        val source: String,
        val trackingParams: Map<String, Any>?
    )

    /**
     * selectedAddressId is the address the user chose or that configuration reports as active. A
     * non-null addressDetails means the details or autocomplete flow is open. updateAddressError
     * drives the error dialog until it is dismissed. The dismissed flag is only ever set to true,
     * so the warning stays hidden once closed.
     */
    data class State(
        val selectedAddressId: String? = null,
        val addressDetails: ICAddressDetails? = null,
        val updateAddressError: ICChangeAddressUseCase.Error? = null,
        val isPartialPostalCodeWarningDismissed: Boolean = false
    )

    /**
     * Starts with nothing selected and nothing open. The selection is filled from the
     * configuration's active address in the updates block.
     */
    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAddressManagementRenderModel> {
        val loggedInAppConfiguration: UCTFormula.Output<ICLoggedInAppConfiguration> = context.child(loggedInConfigurationFormula)
        /**
         * The bundle cache key gates both the layout and the address list queries. While
         * configuration has no value, neither child is run.
         */
        val layoutKey = loggedInAppConfiguration.value?.bundle?.cacheKey

        /**
         * The layout child is only evaluated when a key exists; otherwise null is passed through
         * dimen.orEmpty.
         */
        val layoutOutput = dimen.orEmpty(if (layoutKey == null) null else context.child(layoutFormula, layoutKey))
        val addressEvent: Boolean = context.child(addressEventFormula)
        /**
         * The address list is requested only when a key exists and the address event child reports
         * false; otherwise an empty UCTFormula.Output is used.
         */
        val addresses = if (layoutKey != null && !addressEvent) context.child(addressListFormula, layoutKey) else UCTFormula.Output()

        /**
         * locationOutput is null until the layout loads, and also when the layout lacks a
         * permission modal.
         */
        val locationOutput = layoutOutput.value?.let { layout ->
            val permissionText = layout.currentLocationPermissionModal?.let {
                ICPermissionDialogText(it.actionString, it.messageString, it.titleString)
            }

            // A missing permission section is logged instead of failing. The current location row
            // and permission dialog then simply do not appear.
            if (permissionText == null) {
                ICLog.e("Address management missing location permission section.")
                null
            } else {
                // When a location is picked, details open as a new address (id null). The locality
                // comes from cityStateString, and coordinates are copied only when the nested
                // fragment exists.
                context.child(
                    currentLocationFormula,
                    ICCurrentLocationFormula.Input(
                        permissionText,
                        context.eventCallback<AddressAutocompleteLocation> { location ->
                            openAddressDetails(
                                ICAddressDetails(
                                    id = null,
                                    streetAddress = location.streetAddress,
                                    businessName = location.businessName,
                                    postalCode = location.postalCode,
                                    locality = location.viewSection.cityStateString,
                                    coordinates = location.coordinates?.fragments?.coordinates?.let { ICLatLng(it.latitude, it.longitude) },
                                    originalSearchQuery = location.businessName?.takeIf { it.isNotNullOrBlank() }
                                ),
                                null
                            )
                        }
                    )
                )
            }
        }

        /**
         * The details child exists only while state.addressDetails is set. It receives the device
         * coordinates when the current location formula has them.
         */
        val addressDetailsOutput = state.addressDetails?.let { addressDetails ->
            val location = locationOutput?.currentLocation?.coordinates?.fragments?.coordinates?.let { ICLatLng(it.latitude, it.longitude) }
            context.child(
                addressDetailsFormula,
                ICAddressDetailsFormula.Input(
                    loggedInAppConfiguration,
                    layoutOutput,
                    location,
                    addressDetails,
                    context.eventCallback<ICAddressSaved> {
                        // A saved address becomes the selection and closes details. Back on the
                        // root, the updates block then requests a change if this id differs from
                        // the active one.
                        transition(state.copy(selectedAddressId = it.savedAddressId, addressDetails = null))
                    },
                    context.callback {
                        // Cancelling just closes details and leaves the selection untouched.
                        transition(state.copy(addressDetails = null))
                    }
                )
            )
        }

        /**
         * While details are open, their content replaces the whole list. Otherwise configuration,
         * then layout, then address list must each reach Content. A Loading or Throwable error at
         * any level becomes the screen content, and any other LCE type throws via error().
         */
        val content = addressDetailsOutput?.contentEvent ?: when (val configurationType = loggedInAppConfiguration.event.asLceType()) {
            is Type.Loading.UnitType -> configurationType
            is Type.Content -> {
                val configuration = configurationType.value
                when (val layoutType = layoutOutput.event.asLceType()) {
                    is Type.Loading.UnitType -> layoutType
                    is Type.Content -> {
                        val layout = layoutType.value
                        val addressList = addresses.event
                        val addressSearch = layout.addressSearch

                        // Without a search section the screen shows an error instead of a list
                        // without its input.
                        if (addressSearch == null) {
                            ICLog.e("Address management is missing address search section")
                            Type.Error.ThrowableType(RuntimeException(""))
                        } else {
                            // Created only once the address list has loaded
                            val searchInput = { createSearchInput(addressSearch) }

                            val currentLocationString = layout.addressSearch?.currentLocationString
                            // Needs both a running location formula and a current location label
                            // from the layout.
                            val currentLocationRow = if (locationOutput != null && currentLocationString != null) {
                                // The subtitle is "lineOne, lineTwo" of the current location, or
                                // an empty string when no location is known yet.
                                val subtitle = buildString {
                                    locationOutput.currentLocation?.viewSection?.let {
                                        append(it.lineOneString)
                                        append(", ")
                                        append(it.lineTwoString)
                                    }
                                }
                                val builder = RowBuilder(
                                    com.instacart.client.starmarket.R.style.ds_body_medium_1,
                                    com.instacart.client.starmarket.R.style.ds_body_medium_2,
                                    com.instacart.client.starmarket.R.style.ds_body_small_2,
                                    TextColor.PRIMARY
                                )
                                builder.leading(
                                    currentLocationString,
                                    subtitle,
                                    Row.LeadingOption.Icon(
                                        Icon.LOCATION,
                                        onSelected = context.callback {
                                            // This transition only runs effects: it tracks the
                                            // click with the current selection, then asks the
                                            // location formula for a fresh location.
                                            transition {
                                                analytics.trackClickCurrentLocation(state.selectedAddressId)
                                                locationOutput.requestCurrentLocation()
                                            }
                                        }
                                    )
                                )
                                builder.build("current location row")
                            } else null

                            val contentInput = input
                            val countryInfo = configuration.countryInfo
                            val currentCountry = countryInfo.currentCountry
                            // Shown only when country switching is enabled. The flag icon is one
                            // of three drawables chosen by currentCountry.map.
                            val countryRow = if (countryInfo.isCountrySwitchingEnabled) {
                                val icon = IconResourceImpl(
                                    currentCountry.map(
                                        com.instacart.client.starmarket.R.drawable.ds_country_canada,
                                        com.instacart.client.starmarket.R.drawable.ds_country_usa,
                                        com.instacart.client.starmarket.R.drawable.ds_country_australia
                                    )
                                )
                                val builder = RowBuilder(
                                    com.instacart.client.starmarket.R.style.ds_body_medium_1,
                                    com.instacart.client.starmarket.R.style.ds_body_medium_2
                                )
                                // Tapping the row hands control to the caller through
                                // input.navigateToCountrySelector; no state changes here.
                                builder.leading(icon, null, currentCountry.name, contentInput.navigateToCountrySelector, null)
                                builder.build("country")
                            } else null

                            when (val addressesType = addressList.asLceType()) {
                                is Type.Loading.UnitType -> addressesType
                                is Type.Content -> {
                                    // List order is an 8dp spacer, the search input, a 12dp
                                    // spacer, one row per address, the current location row, then
                                    // a divider followed by the country row.
                                    val list = buildList<Any> {
                                        add(ICSpaceAdapterDelegate.RenderModel("search-input-top-margin", height = Dimension.Dp(8)))
                                        add(searchInput())
                                        add(ICSpaceAdapterDelegate.RenderModel("search-input-bottom-margin", height = Dimension.Dp(12)))
                                        val editString = addressSearch.editString
                                        addressesType.value.forEach { address ->
                                            context.key(address.id) {
                                                val builder = RowBuilder(
                                                    com.instacart.client.starmarket.R.style.ds_body_medium_1,
                                                    com.instacart.client.starmarket.R.style.ds_body_medium_2,
                                                    com.instacart.client.starmarket.R.style.ds_body_small_2,
                                                    TextColor.PRIMARY
                                                )
                                                val formatted = addressFormatter.format(
                                                    address.businessName,
                                                    address.viewSection.lineOneString,
                                                    address.viewSection.lineTwoString
                                                )
                                                // The radio is checked only for the row whose id
                                                // equals state.selectedAddressId.
                                                val radio = Row.LeadingOption.Radio(
                                                    address.id == state.selectedAddressId,
                                                    context.eventCallback<Boolean> {
                                                        // The effect still sees the pre-transition state.
                                                        // With "A" selected and "B" tapped, the selection
                                                        // becomes "B" and trackClickAddress receives ("A",
                                                        // "B").
                                                        transition(state.copy(selectedAddressId = address.id)) {
                                                            analytics.trackClickAddress(state.selectedAddressId, address.id)
                                                        }
                                                    }
                                                )
                                                // Missing instructions fall back to an empty third
                                                // line.
                                                builder.leading(formatted.label, formatted.label2, address.instructions ?: "", radio, null)

                                                val editLabel = builder.label(
                                                    editString,
                                                    TextColor.ACTION,
                                                    com.instacart.client.starmarket.R.font.ds_semibold
                                                )
                                                // Editing opens details prefilled with the stored
                                                // fields, and the edit is tracked as an effect of
                                                // that transition.
                                                val onEdit = context.callback {
                                                    openAddressDetails(
                                                        ICAddressDetails(
                                                            address.id,
                                                            address.streetAddress,
                                                            address.apartmentNumber,
                                                            address.businessName,
                                                            address.postalCode,
                                                            address.viewSection.cityStateString,
                                                            address.instructions,
                                                            address.coordinates?.fragments?.coordinates?.let { ICLatLng(it.latitude, it.longitude) }
                                                        )
                                                    ) {
                                                        analytics.trackClickEditAddress(state.selectedAddressId, address.id)
                                                    }
                                                }
                                                builder.trailing(editLabel, Row.TrailingOption.Selectable(onEdit), null)

                                                add(builder.build("address: ${address.id}"))
                                            }
                                        }
                                        // Rows built earlier are appended after the addresses, so
                                        // they do not depend on the address list itself.
                                        currentLocationRow?.let { add(it) }
                                        countryRow?.let {
                                            add(ICDividerRenderModel.SubSection("country-selector-top-divider"))
                                            add(it)
                                        }
                                    }
                                    Type.Content(list)
                                }
                                is Type.Error.ThrowableType -> addressesType
                                else -> {
                                    error("this should not happen: $addressesType")
                                }
                            }
                        }
                    }
                    is Type.Error.ThrowableType -> layoutType
                    else -> {
                        error("this should not happen: $layoutType")
                    }
                }
            }
            is Type.Error.ThrowableType -> configurationType
            else -> {
                error("this should not happen: $configurationType")
            }
        }

        val type = when {
            // No open details means the root list; details decide between their autocomplete and
            // details modes.
            addressDetailsOutput == null -> ICAddressManagementRenderModel.Type.Root
            addressDetailsOutput.isInSuggestionMode -> ICAddressManagementRenderModel.Type.Autocomplete
            else -> ICAddressManagementRenderModel.Type.Details
        }

        /**
         * The header is empty until the layout has loaded.
         */
        val headerText = layoutOutput.value?.header?.titleString ?: ""
        val footerRenderModel = addressDetailsOutput?.footer

        /**
         * Back is allowed only when the configuration has a non-empty current postal code. A
         * missing bundle, missing postal code or "" all give false.
         */
        val canGoBack = loggedInAppConfiguration.value?.bundle?.currentPostalCode?.code?.let { code ->
            return@let code.isNotEmpty()
        } ?: false

        /**
         * While details are open, their back handler takes over; otherwise back closes the screen.
         */
        val onBackPressed: () -> Unit = addressDetailsOutput?.onBackPressed ?: input.close

        val partialPostalCodeWarning = input.partialPostalCodeWarning
        /**
         * The warning dialog is built only when the caller passes a warning and the user has not
         * dismissed it yet.
         */
        val partialPostalCodeWarningDialog = if (partialPostalCodeWarning == null || state.isPartialPostalCodeWarningDismissed) null else {
            partialPostalCodeWarningFactory.create(
                partialPostalCodeWarning.postalCode,
                context.callback {
                    transition(state.copy(isPartialPostalCodeWarningDismissed = true))
                }
            )
        }

        val updateError = state.updateAddressError
        /**
         * The error dialog exists only while an update error is stored; dismissing it clears the
         * error.
         */
        val errorRenderModel = if (updateError == null) null else {
            updateAddressDialogFactory.dialogFactory.error(
                text = Text.value(updateAddressDialogFactory.parseErrorMessage(updateError)),
                onDismiss = context.eventCallback<Boolean> {
                    transition(state.copy(updateAddressError = null))
                }
            )
        }

        /**
         * The four possible dialogs are combined through nested drawable.or calls: warning with
         * update error first, then details, then the location permission dialog.
         */
        val dialogOrNull = drawable.or(
            drawable.or(
                drawable.or(partialPostalCodeWarningDialog, errorRenderModel),
                addressDetailsOutput?.dialogRenderModel
            ),
            locationOutput?.permissionDialog
        )

        val renderModel = ICAddressManagementRenderModel(
            type,
            headerText,
            content,
            footerRenderModel,
            canGoBack,
            onBackPressed,
            dialogOrNull
        )

        val actionHandler = context.updates {
            val configuration = loggedInAppConfiguration.value

            // Registered on every evaluation, so the view event follows whatever type this
            // evaluation computed.
            trackViewEvent(input, configuration, type)

            if (configuration != null) {
                // A null active id becomes an empty string. Because the stream is keyed on that
                // value, a changed active id starts a new stream that writes it into the
                // selection.
                val key = configuration.activeAddressId().orEmpty()
                onEvent(Stream.onData(key)) {
                    transition(state.copy(selectedAddressId = key))
                }
            }

            val selectedAddressId = state.selectedAddressId

            // Blank or null selections never trigger a change request.
            if (!selectedAddressId.isNullOrBlank()) {
                if (configuration != null && selectedAddressId != configuration.activeAddressId()) {
                    // Runs only while the selection differs from the active id. The result clears
                    // the selection and stores any error, so a failed change shows the error
                    // dialog instead of retrying.
                    onEvent(RxStream.fromObservable(Unit) { changeAddressUseCase.request(selectedAddressId, null) }) { ce ->
                        transition(
                            state.copy(
                                selectedAddressId = null,
                                updateAddressError = ce.errorOrNull()
                            )
                        ) {
                            // The screen closes only after a successful change.
                            if (ce.errorOrNull() == null) input.close()
                        }
                    }
                }
            }
        }

        return Evaluation(renderModel, actionHandler)
    }

    /**
     * Shared by the location, edit and search callbacks. It opens details by setting
     * state.addressDetails, and runs the optional onOpened as an effect of the same transition.
     */
    fun TransitionContext<*, State>.openAddressDetails(
        details: ICAddressDetails,
        onOpened: (() -> Unit)?
    ): Transition.Result<State> {
        return transition(state.copy(addressDetails = details), onOpened?.let { Effects(it) })
    }

    /**
     * Any text typed into the search box opens details, seeding streetAddress with the typed text
     * and showSearchInitially true. This switches the screen away from the root list on the first
     * change.
     */
    private fun Snapshot<Input, State>.createSearchInput(
        addressSearch: AddressManagementLayoutQuery.AddressSearch
    ): ICStreetAddressInput {
        val onTextChanged = context.eventCallback<String> {
            openAddressDetails(ICAddressDetails(streetAddress = it, showSearchInitially = true), null)
        }
        return ICStreetAddressInput(
            mode = ICStreetAddressInput.Mode.Search(false, "", addressSearch.inputString, onTextChanged)
        )
    }

    private fun StreamBuilder<Input, State>.trackViewEvent(
        input: Input,
        configuration: ICLoggedInAppConfiguration?,
        type: ICAddressManagementRenderModel.Type
    ) {
        // Tracks only on the root screen with configuration loaded. The Unit-keyed stream is not
        // recreated by later evaluations while it stays declared, but it is declared again each
        // time the screen returns to root.
        if (type == ICAddressManagementRenderModel.Type.Root && configuration != null) {
            onEvent(Stream.onData(Unit)) {
                transition {
                    analytics.trackViewManagement(input.analytics, state.selectedAddressId)
                }
            }
        }
    }
}
