/*
 * Runs the onboarding address-entry screen as a Formula. Each evaluation loads an initial config
 * bundle and passes its cache key to a bootstrap child that supplies layout and analytics, then
 * merges both results into one loading, content or error value. The content is a subheader, a
 * spacer and a search input, followed by either autocomplete suggestions (when text is typed) or a
 * current-location row. Every location pick, from any source, goes through one shared transition
 * that logs an event, stores the selection and asks the host to navigate. A user country change
 * bumps a fetch id in state, and that id is passed to the bundle child.
 */
package com.instacart.client.authv4.onboarding.address

import android.text.InputType
import com.instacart.client.address.autocomplete.ICAddressAutocompleteFormula
import com.instacart.client.address.graphql.fragment.AddressAutocompleteLocation
import com.instacart.client.api.country.ICCountry
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsEvent
import com.instacart.client.authv4.analytics.onboarding.ICAuthOnboardingAnalyticsParams
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStore
import com.instacart.client.authv4.data.onboarding.ICSelectedLocation
import com.instacart.client.authv4.onboarding.address.analytics.ICAuthOnboardingAddressAnalytics
import com.instacart.client.authv4.onboarding.address.bundle.ICInitialBundleFormula
import com.instacart.client.authv4.onboarding.address.layout.ICAuthOnboardingAddressLayoutFormula
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorFormula
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorInfo
import com.instacart.client.authv4.ui.countryselector.ICAuthCountrySelectorRenderModel
import com.instacart.client.configuration.ICV3InitialLoggedInConfigData
import com.instacart.client.core.recycler.delegate.ICSpaceAdapterDelegate
import com.instacart.client.country.ICChangeCountryActionSink
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICUserSelectedCountrySource
import com.instacart.client.location.current.ICCurrentLocationFormula
import com.instacart.client.location.current.ICPermissionDialogText
import com.instacart.client.logging.ICLog
import com.instacart.client.starmarket.R
import com.instacart.design.atoms.Dimension
import com.instacart.design.atoms.TextColor
import com.instacart.design.delegates.ICInputRenderModel
import com.instacart.design.icon.Icon
import com.instacart.design.icon.IconResourceImpl
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.StartEventStream
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UC
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCE
import com.pelvora.lce.asUCT

/**
 * Every constructor dependency is either a child formula evaluated inside evaluate or a service
 * called from callbacks. All screen state that changes lives in State, not in fields.
 */
class ICAuthOnboardingAddressFormula(
    val currentLocationFormula: ICCurrentLocationFormula,
    val bootstrapFormula: ICAuthOnboardingAddressBootstrapFormula,
    val contentFactory: ICAuthOnboardingAddressContentFactory,
    val initialBundleFormula: ICInitialBundleFormula,
    val changeCountryUseCase: ICChangeCountryActionSink,
    val userChangedCountryUseCase: ICUserSelectedCountrySource,
    val selectedLocationStore: ICAuthOnboardingSelectedLocationStore,
    val countrySelectorFormula: ICAuthCountrySelectorFormula,
    val countryService: ICCountryService
) : Formula<ICAuthOnboardingAddressFormula.Input, ICAuthOnboardingAddressFormula.State, ICAuthOnboardingAddressRenderModel>() {
    /**
     * Host callbacks. close is passed straight into the render model.
     * navigateToOnboardingRetailerPicker is called only after a picked location has been stored.
     */
    data class Input(
        val close: () -> Unit,
        val navigateToOnboardingRetailerPicker: () -> Unit
    )

    /**
     * isInputEraseIconShown tracks whether inputText is non-empty. Typing sets it and the erase
     * icon clears both. initialBundleFetchId starts at 0 and only grows, one step per country
     * change. addressSuggestionsShown is written only by the autocomplete child's callback.
     */
    data class State(
        val inputText: String = "",
        val isInputEraseIconShown: Boolean = false,
        val initialBundleFetchId: Int = 0,
        val addressSuggestionsShown: Boolean = false,
    )

    /**
     * The bundle child is evaluated first because its cache key feeds both the bootstrap child and
     * the autocomplete child.
     */
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthOnboardingAddressRenderModel> {
        val initialBundle = context.child(
            initialBundleFormula,
            ICInitialBundleFormula.Input(state.initialBundleFetchId)
        )
        /**
         * Falls back to an empty key while the bundle value or its v3Bundle is absent. The
         * bootstrap child is still evaluated with that key.
         */
        val cacheKey = initialBundle.value?.v3Bundle?.cacheKey ?: ""

        val layoutResults = context.child(
            bootstrapFormula,
            ICAuthOnboardingAddressLayoutFormula.Input(cacheKey)
        )
        /**
         * Null until the bootstrap child has a value. It is also null when the layout lacks a
         * permission modal, because currentLocationOutput returns early.
         */
        val currentLocationResults = layoutResults.value?.let { bootstrap -> currentLocationOutput(bootstrap) }

        // An error from either child wins, then loading; otherwise the bootstrap content is used.
        val bootstrapEvent: UCE<ICAuthOnboardingAddressBootstrapFormula.Output, Throwable> =
            when (val layoutType = layoutResults.event.asLceType()) {
                is Type.Loading.UnitType, is Type.Content -> when (val bundleType = initialBundle.event.asLceType()) {
                    is Type.Loading.UnitType, is Type.Content -> {
                        // Worked cases: layout Loading with bundle Content gives Loading, and
                        // layout Content with bundle Loading also gives Loading. When both are
                        // Content, only the layout's value survives; the bundle's value is read
                        // separately through initialBundle.value.
                        val combined: UC<ICAuthOnboardingAddressBootstrapFormula.Output> = when {
                            layoutType is Type.Loading.UnitType -> layoutType
                            bundleType is Type.Loading.UnitType -> bundleType
                            else -> Type.Content((layoutType as Type.Content<*>).value as ICAuthOnboardingAddressBootstrapFormula.Output)
                        }
                        // Widens the unit-or-content value into the error-capable type so it
                        // matches the error branches.
                        combined.asUCE()
                    }
                    is Type.Error -> bundleType
                    else -> throw IllegalStateException("this should not happen: $bundleType")
                }
                is Type.Error -> layoutType
                else -> throw IllegalStateException("this should not happen: $layoutType")
            }

        /**
         * Loading and error pass through unchanged. renderContent can still produce an Error of
         * its own when the address search section is missing. Any Type variant other than Unit
         * loading, content or error throws.
         */
        val content: UCE<List<Any>, Throwable> = when (val bootstrapType = bootstrapEvent.asLceType()) {
            is Type.Loading.UnitType -> bootstrapType
            is Type.Content -> renderContent(bootstrapType.value, cacheKey, currentLocationResults)
            is Type.Error -> bootstrapType
            else -> throw IllegalStateException("this should not happen: $bootstrapType")
        }

        /**
         * Read directly from the bootstrap child's value, independent of the merged event above.
         * The country selector and title can therefore be built from it whatever state the bundle
         * child is in.
         */
        val bootstrap = layoutResults.value
        val layout = bootstrap?.layout
        val analytics = bootstrap?.analytics

        val countrySelectorModel = countrySelector(initialBundle.value, analytics)
        /**
         * The location-permission dialog, when present, takes precedence over the country
         * selector's dialog, so at most one dialog is handed to the view.
         */
        val dialogRenderModel = currentLocationResults?.permissionDialog ?: countrySelectorModel.dialogRenderModel
        /**
         * The title is empty until the layout arrives or when it has no header title.
         */
        val title = layout?.header?.titleString ?: ""

        val renderModel = ICAuthOnboardingAddressRenderModel(
            title,
            content.asUCT(),
            countrySelectorModel,
            input.close,
            dialogRenderModel
        )

        val updates = context.updates {
            if (analytics != null) {
                // A start stream keyed on Unit emits once when first declared. Since it is
                // declared only while analytics is non-null, page-land is tracked on the first
                // evaluation that has analytics.
                onEvent(StartEventStream(Unit)) {
                    transition {
                        analytics.onboardingAnalytics.trackEvent(
                            ICAuthOnboardingAnalyticsEvent(
                                ICAuthOnboardingAnalyticsEvent.EventName.PageLand,
                                ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS,
                                analytics.userId
                            )
                        )
                    }
                }
            }

            val addressSuggestionsShown = state.addressSuggestionsShown
            // Keyed on the boolean, so a new stream starts each time the flag flips. Only a flip
            // to true with analytics present records the suggestions event; the initial false
            // emission does nothing.
            onEvent(StartEventStream(addressSuggestionsShown)) {
                transition {
                    if (addressSuggestionsShown && analytics != null) {
                        analytics.onboardingAnalytics.trackEvent(
                            ICAuthOnboardingAnalyticsEvent(
                                ICAuthOnboardingAnalyticsEvent.EventName.AddressViewSuggestions,
                                ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS,
                                analytics.userId
                            )
                        )
                    }
                }
            }

            // Keyed on the layout object, so each new layout is checked once. If both sections are
            // missing, only the address-search error is logged, because the when stops at its
            // first match.
            onEvent(StartEventStream(layout)) {
                when {
                    layout != null && layout.addressSearch == null -> transition {
                        ICLog.e(IllegalStateException("Auth onboarding address picker is missing layout address search section."))
                    }
                    layout != null && layout.currentLocationPermissionModal == null -> transition {
                        ICLog.e(IllegalStateException("Auth onboarding address picker is missing layout location permission section."))
                    }
                    else -> none()
                }
            }

            // Reload the initial bundle whenever the user picks another country.
            onEvent(RxStream.fromObservable { userChangedCountryUseCase.userSelectedCountry() }) {
                // The bumped id is the only state change here. It reaches the bundle child as new
                // input on the next evaluation.
                transition(state.copy(initialBundleFetchId = state.initialBundleFetchId + 1))
            }
        }

        return Evaluation(renderModel, updates)
    }

    /**
     * Input is ignored and every field takes its default: empty text, no erase icon, fetch id 0,
     * suggestions not shown.
     */
    override fun initialState(input: Input): State {
        return State()
    }

    /**
     * Returns null without evaluating the current-location child when the layout has no permission
     * modal. Otherwise the child's location event is routed through handleLocationPick.
     */
    private fun Snapshot<Input, State>.currentLocationOutput(
        bootstrap: ICAuthOnboardingAddressBootstrapFormula.Output
    ): ICCurrentLocationFormula.Output? {
        val permissionText = bootstrap.layout.currentLocationPermissionModal?.let {
            ICPermissionDialogText(it.actionString, it.messageString, it.titleString)
        } ?: return null
        val childInput = ICCurrentLocationFormula.Input(
            permissionText,
            context.onEvent<AddressAutocompleteLocation> { location ->
                with(handleLocationPick(bootstrap.analytics)) { toResult(location) }
            }
        )
        return context.child(currentLocationFormula, childInput)
    }

    /**
     * Builds the single pick transition shared by three paths: the current-location child's event,
     * the current-location row's icon tap and an autocomplete suggestion press. It never changes
     * State; all its work is side effects inside transition.
     */
    private fun handleLocationPick(analytics: ICAuthOnboardingAddressAnalytics) =
        Transition<Input, State, AddressAutocompleteLocation> { location ->
            val coordinates = location.coordinates?.fragments?.coordinates
            // Missing coordinates become 0.0 for latitude and longitude rather than failing the
            // pick.
            val selectedLocation = ICSelectedLocation(
                coordinates = ICSelectedLocation.Coordinates(
                    latitude = coordinates?.latitude ?: 0.0,
                    longitude = coordinates?.longitude ?: 0.0
                ),
                postalCode = location.postalCode,
                streetAddress = location.streetAddress,
                cityStateString = location.viewSection.cityStateString,
                lineOneString = location.viewSection.lineOneString,
                lineTwoString = location.viewSection.lineTwoString,
            )
            transition {
                analytics.onboardingAnalytics.trackEvent(
                    ICAuthOnboardingAnalyticsEvent(
                        ICAuthOnboardingAnalyticsEvent.EventName.ButtonPress,
                        ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS.copy(
                            sourceType = ICAuthOnboardingAnalyticsParams.SourceType.SearchResult,
                        ),
                        analytics.userId
                    )
                )
                // The selection is written to the store before navigation is requested.
                selectedLocationStore.set(selectedLocation)
                input.navigateToOnboardingRetailerPicker()
            }
        }

    /**
     * Returns the screen's item list, or an Error when the layout lacks the address search
     * section.
     */
    private fun Snapshot<Input, State>.renderContent(
        bootstrap: ICAuthOnboardingAddressBootstrapFormula.Output,
        cacheKey: String,
        currentLocationResults: ICCurrentLocationFormula.Output?
    ): UCE<List<Any>, Throwable> {
        val analytics = bootstrap.analytics
        // Missing address search turns the whole content into an error, matching the message
        // logged from the layout stream in evaluate.
        val addressSearch = bootstrap.layout.addressSearch
            ?: return Type.Error.ThrowableType(
                IllegalStateException("Auth onboarding address picker is missing layout address search section.")
            )
        // Built once per evaluation so the row icon and the suggestion callback share the same
        // analytics instance.
        val onLocationPicked = handleLocationPick(analytics)

        // Null when the layout has no subheader string; the null is dropped by filterNotNull when
        // the list is assembled.
        val headerText = addressSearch.onboardingSubheaderString?.let {
            RowBuilder(
                R.style.ds_body_medium_1,
                R.style.ds_body_medium_2
            ).apply {
                leading(it)
            }.build("auth-onboarding-address-subtitle")
        }

        val endIcon = IconResourceImpl(R.drawable.ds_actions_close)
        // Clears the text and hides the icon in one transition, keeping the two fields in step.
        val onEndIconTapped = context.callback {
            transition(state.copy(inputText = "", isInputEraseIconShown = false))
        }
        // The end icon and its tap callback are both shown or both omitted, driven by
        // isInputEraseIconShown.
        val inputField = ICInputRenderModel(
            id = "address-search-input",
            text = state.inputText,
            hint = addressSearch.inputString,
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS,
            endIcon = if (state.isInputEraseIconShown) endIcon else null,
            onEndIconSelected = if (state.isInputEraseIconShown) onEndIconTapped else null,
            onTextChanged = context.eventCallback<String> { text ->
                transition(state.copy(inputText = text, isInputEraseIconShown = text.isNotEmpty()))
            },
            onFocusChanged = context.eventCallback<Boolean> { hasFocus ->
                transition {
                    // Only gaining focus is tracked; losing focus yields a transition with no
                    // effect.
                    if (hasFocus) {
                        analytics.onboardingAnalytics.trackEvent(
                            ICAuthOnboardingAnalyticsEvent(
                                ICAuthOnboardingAnalyticsEvent.EventName.InputFocus,
                                ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS.copy(
                                    sourceType = ICAuthOnboardingAnalyticsParams.SourceType.Address
                                ),
                                analytics.userId
                            )
                        )
                    }
                }
            }
        )

        val currentLocationString = addressSearch.currentLocationString
        // The row needs both the current-location child output and a label from the layout;
        // otherwise it is null and omitted.
        val currentLocationRow = if (currentLocationResults != null && currentLocationString != null) {
            // For view lines A and B the subtitle reads "A, B". It stays empty while the child has
            // no current location.
            val subtitle = buildString {
                currentLocationResults.currentLocation?.viewSection?.let {
                    append(it.lineOneString)
                    append(", ")
                    append(it.lineTwoString)
                }
            }
            RowBuilder(
                R.style.ds_body_medium_1,
                R.style.ds_body_medium_2,
                R.style.ds_body_small_2,
                TextColor.PRIMARY
            ).apply {
                leading(
                    currentLocationString,
                    subtitle,
                    Row.LeadingOption.Icon(
                        icon = Icon.LOCATION,
                        onSelected = context.callback {
                            // Tapping before a current location is known does nothing.
                            val location = currentLocationResults.currentLocation
                            if (location != null) with(onLocationPicked) { toResult(location) } else none()
                        }
                    )
                )
            }.build("current-location-row")
        } else {
            null
        }

        // Blank text, including whitespace only, skips the autocomplete child entirely, so the
        // current-location row is shown instead.
        val results = when {
            state.inputText.isBlank() -> null
            else -> {
                val onSuggestionPress = context.eventCallback<AddressAutocompleteLocation> { location ->
                    with(onLocationPicked) { toResult(location) }
                }
                val onSuggestionsShown = context.eventCallback<Boolean> { shown ->
                    transition(state.copy(addressSuggestionsShown = shown))
                }
                val addressAutocompleteFormula = context.child(
                    contentFactory.addressAutocompleteFormula,
                    ICAddressAutocompleteFormula.Input(
                        cacheKey,
                        state.inputText,
                        null,
                        onSuggestionsShown,
                        onSuggestionPress
                    )
                )
                // A null here makes the list fall back to the current-location row. A non-null
                // empty list shows neither suggestions nor the row.
                addressAutocompleteFormula.results.contentOrNull()
            }
        }

        val spacer = ICSpaceAdapterDelegate.RenderModel(
            "search-input-top-margin",
            height = Dimension.Resource(R.dimen.ds_space_12pt)
        )
        // Worked example: with no subheader and three suggestions, the list is spacer, input and
        // three suggestions, five items. With blank text, a subheader and a location row, it is
        // header, spacer, input and row, four items.
        return Type.Content(arrayOf(headerText, spacer, inputField).filterNotNull() + (results ?: listOfNotNull(currentLocationRow)))
    }

    /**
     * Evaluated on every pass whatever the load state; the selector info stays null until the
     * bundle has a v3Bundle.
     */
    private fun Snapshot<Input, State>.countrySelector(
        initialBundleConfig: ICV3InitialLoggedInConfigData?,
        analytics: ICAuthOnboardingAddressAnalytics?
    ): ICAuthCountrySelectorRenderModel {
        val v3Bundle = initialBundleConfig?.v3Bundle
        val countrySelectorInfo = v3Bundle?.let {
            ICAuthCountrySelectorInfo(
                it.countries,
                countryService.parseCurrentCountryInfo(it.countries)
            )
        }
        // The first callback changes country and then, if analytics exists, tracks ChangeCountry
        // with the country's name as the source value. The second callback only tracks the
        // country-switch button press. Analytics may still be null here because the bootstrap
        // child may not have produced a value yet.
        val countrySelectorInput = ICAuthCountrySelectorFormula.Input(
            countrySelectorInfo,
            { country: ICCountry ->
                changeCountryUseCase.changeCountry(country)
                if (analytics != null) {
                    analytics.onboardingAnalytics.trackEvent(
                        ICAuthOnboardingAnalyticsEvent(
                            ICAuthOnboardingAnalyticsEvent.EventName.ChangeCountry,
                            ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS.copy(sourceValue = country.name),
                            analytics.userId
                        )
                    )
                }
            },
            {
                if (analytics != null) {
                    analytics.onboardingAnalytics.trackEvent(
                        ICAuthOnboardingAnalyticsEvent(
                            ICAuthOnboardingAnalyticsEvent.EventName.ButtonPress,
                            ICAuthOnboardingAddressAnalytics.DEFAULT_PARAMS.copy(
                                sourceType = ICAuthOnboardingAnalyticsParams.SourceType.CountrySwitch
                            ),
                            analytics.userId
                        )
                    )
                }
            }
        )
        // The child's dialog is used only when the current-location child has no permission dialog
        // to show.
        return context.child(countrySelectorFormula, countrySelectorInput)
    }
}
