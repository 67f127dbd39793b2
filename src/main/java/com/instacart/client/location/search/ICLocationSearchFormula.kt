/*
 * Runs a location search screen as a Formula render loop whose effects vary with the Pickup or
 * StoreChooser configuration. Reactive streams for retailer lookup, geocoding, current address,
 * permission results and address predictions are bound to reducers that update the state. Each
 * state change is pushed into a shared store, and streams that select from that store react to the
 * entry text, the selected prediction and the screen or permission flags. Effects emitted by the
 * reducers feed the retailer relay, call the caller's callbacks and send analytics, and the render
 * model generator triggers permission requests through a second relay.
 */
package com.instacart.client.location.search

import android.Manifest
import android.content.Context
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICTrackingParams
import com.instacart.client.api.analytics.ICV3AnalyticsEvent
import com.instacart.client.api.retailer.ICLocationParams
import com.instacart.client.api.retailer.ICLocationSearchResult
import com.instacart.client.api.retailer.ICRetailerPickupLocationResponse
import com.instacart.client.core.ICSendRequestUseCase
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.geo.ICRxGeocoderImpl
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICLocationSearchState.LocationSearchConfiguration
import com.instacart.client.permission.ICRequestPermissionUseCase
import com.instacart.client.permission.ICRequestPermissionResult
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.formula.RenderFormula
import com.instacart.formula.RenderLoop
import com.instacart.formula.legacy.SharedStateStore
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.onlyContentEventsUCT
import com.pelvora.lce.rxjava3.switchMapContentUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable

/**
 * Builds one independent render loop per call of createRenderLoop, with the constructor
 * dependencies shared by all of them.
 */
class ICLocationSearchFormula(
    context: Context,
    private val userBundleManager: ICUserBundleManager,
    private val sendRequestUseCase: ICSendRequestUseCase,
    private val addressPredictionsUseCase: ICAddressPredictionsUseCase,
    private val requestPermissionUseCase: ICRequestPermissionUseCase,
    private val currentLocationUseCase: ICCurrentLocationUseCase,
    internal val locationSearchPermissionsStore: ICLocationSearchPermissionsStore,
    private val analyticsService: ICV3AnalyticsTracker
) : RenderFormula<ICLocationSearchFormula.Input, ICLocationSearchState, ICLocationSearchEffect, ICLocationSearchRenderModel> {

    /**
     * Geocoder used only to turn a selected prediction into an address option, reverse-geocoding
     * by coordinates when the postal code is missing.
     */
    private val geocoder = ICRxGeocoderImpl(context)

    /**
     * The configuration in initialState decides which effects call back out, and the permission
     * callbacks let the host screen show prompts and report system status.
     */
    class Input(
        val initialState: ICLocationSearchState,
        val onUpSelected: () -> Unit,
        val onRequestPermission: (name: String) -> Unit,
        val getPermissionStatus: (name: String) -> ICPermissionStatus
    )

    override fun createRenderLoop(input: Input): RenderLoop<ICLocationSearchState, ICLocationSearchEffect, ICLocationSearchRenderModel> {
        // Receives location params only from the Pickup branches of onEffect, so the retailer
        // request below never fires for StoreChooser.
        val changeLocationRelay = PublishRelay.create<ICLocationParams>()
        val requestCurrentLocationRelay = PublishRelay.create<Unit>()
        // Mirrors every new state through onStateChanged, so its select streams see what the
        // reducers produced.
        val store = SharedStateStore<ICLocationSearchState>()
        val locationSearchEvents = ICLocationSearchStateEvents(ICLocationSearchReducers())

        // switchMap drops an unfinished retailer request once newer params arrive, so only the
        // latest selection can reach the reducers.
        val retailerEvent = changeLocationRelay.switchMap { params ->
            val config = input.initialState.configuration
            if (config is LocationSearchConfiguration.Pickup) {
                ICLceUtils.fromSingle {
                    sendRequestUseCase.requestSingle(
                        config.pickupRequestPath,
                        params.toMap(),
                        "GET",
                        ICRetailerPickupLocationResponse::class.java
                    )
                }
            } else {
                // Non-pickup configurations yield nothing here, and that retailerEvent source adds
                // no events to the reducers.
                Observable.empty()
            }
        }

        // resolve the selected prediction to an address, looking up the zip code when it is missing
        val geoCoderEvent = store.select { it.selectedPrediction }
            .switchMap {
                // Geocodes the prediction's full text as a plain string, and a new selection
                // cancels the lookup still running for the previous one.
                val addressText = it.getFullText(null).toString()
                ICLceUtils.fromSingle { geocoder.findSingleAddressOption(addressText) }
            }
            .switchMapContentUCT { option ->
                option.fold(ifEmpty = {
                    Observable.empty()
                }, ifSome = {
                    if (it.postalCode.isNullOrEmpty()) {
                        // An option with coordinates but an empty or null postal code gets a
                        // second lookup by latitude and longitude to fill in the zip.
                        ICLceUtils.fromSingle { geocoder.findSingleAddressWithZipOption(it.latitude, it.longitude) }
                    } else {
                        // A postal code is already present, so the first result is passed on as
                        // content without a second call.
                        Observable.just(Type.Content(option))
                    }
                })
            }

        // check if we should request user's address
        val currentLocationAddress = store.select { state ->
            state.isScreenShown && state.locationPermissionStatus == ICPermissionStatus.GRANTED
        }.switchMap { shouldRequest ->
            currentLocationUseCase.currentAddress(shouldRequest)
        }

        // Fired by the render model generator. switchMapSingle abandons a pending request if
        // another one is triggered.
        val requestLocationPermissionEvent = requestCurrentLocationRelay
            .switchMapSingle {
                // The callback runs when the system prompt is to be shown: it asks the host to
                // request the permission and logs the prompt event.
                requestPermissionUseCase.request(Manifest.permission.ACCESS_FINE_LOCATION) { permissionName ->
                    input.onRequestPermission(permissionName)
                    analyticsService.trackV3Event(
                        ICV3AnalyticsEvent(
                            productFlow = input.initialState.configuration.productFlow,
                            eventName = "location.permission_prompt",
                            params = ICTrackingParams.EMPTY
                        )
                    )
                }
            }
            .map { result ->
                // Any result marks the prompt as seen, so the next screen start takes its status
                // from getPermissionStatus instead of forcing DENIED.
                locationSearchPermissionsStore.setSeenSearchLocationPermissions(seen = true)
                if (result is ICRequestPermissionResult.Granted) {
                    ICPermissionStatus.GRANTED
                } else {
                    // Treats every non-Granted result as Denied, and a restricted denial becomes
                    // RESTRICTED rather than DENIED.
                    if ((result as ICRequestPermissionResult.Denied).isRestricted) ICPermissionStatus.RESTRICTED else ICPermissionStatus.DENIED
                }
            }

        // load predictions for address entry field text
        val predictions = userBundleManager.loggedInAppConfigurationStream()
            .map { appConfig ->
                val country = appConfig.countryInfo.currentCountry
                // Only alpha2 and the postal code patterns are kept from the app configuration,
                // and distinctUntilChanged restarts the predictions stream only when they differ
                // from the last ones.
                ICLocationSearchConfig(country.alpha2, country.postalCodePatterns)
            }
            .distinctUntilChanged()
            .switchMap { config ->
                addressPredictionsUseCase.predictions(
                    config.alpha2,
                    config.postalCodePatterns,
                    store.select { it.addressEntryText }
                )
                    .observeOn(AndroidSchedulers.mainThread())
            }

        // Each source stream becomes a reducer input: permission results, retailer responses,
        // geocoded predictions, only the content events of the current address, and prediction
        // lists.
        val reducers = locationSearchEvents.bind(
            onLocationPermissionResult = requestLocationPermissionEvent,
            retailerEvent = retailerEvent,
            singleAddressFromPredictionResult = geoCoderEvent,
            onCurrentLocationChanged = currentLocationAddress.onlyContentEventsUCT(),
            onAddressPredictionsChanged = predictions
        )

        // Until the prompt has been seen once, the status starts as DENIED whatever the system
        // reports. After that it comes from input.getPermissionStatus.
        val state = input.initialState.copy(
            locationPermissionStatus = if (locationSearchPermissionsStore.hasSeenSearchLocationPermissions().not()) {
                ICPermissionStatus.DENIED
            } else input.getPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION)
        )
        return RenderLoop(
                initialState = state,
                reducers = reducers,
                initialEffects = emptySet(),
                onEffect = { effect: ICLocationSearchEffect ->
                    val config = input.initialState.configuration
                    when (effect) {
                        is ICLocationSearchEffect.UserAddressSelected -> {
                            // Pickup keeps the screen open and fetches retailers for the address,
                            // with the response arriving later through retailerEvent. StoreChooser
                            // returns the address id and closes.
                            when (config) {
                                is LocationSearchConfiguration.Pickup -> {
                                    config.onUserAddressSelected.invoke()
                                    // Requests the pickup retailers for this address. The reducers
                                    // receive the response as retailerEvent, which can lead to
                                    // ExitWithSuccessfulResponse.
                                    changeLocationRelay.accept(effect.params)
                                }
                                is LocationSearchConfiguration.StoreChooser -> {
                                    config.onLocationSelectedResult.invoke(ICLocationSearchResult.UserAddress(effect.address.id))
                                    input.onUpSelected()
                                }
                            }
                        }
                        is ICLocationSearchEffect.PredictionResultSelected -> {
                            when (config) {
                                is LocationSearchConfiguration.Pickup -> {
                                    // Unlike the user address case, Pickup calls no
                                    // onUserAddressSelected callback here and only starts the
                                    // retailer lookup.
                                    changeLocationRelay.accept(effect.params)
                                }
                                is LocationSearchConfiguration.StoreChooser -> {
                                    // StoreChooser receives the prediction as zip, latitude and
                                    // longitude, not as a saved address id.
                                    config.onLocationSelectedResult.invoke(
                                        ICLocationSearchResult.PredictedPostalCode(
                                            effect.params.zip,
                                            effect.params.lat,
                                            effect.params.lon
                                        )
                                    )
                                    input.onUpSelected()
                                }
                            }
                        }
                        is ICLocationSearchEffect.ExitWithSuccessfulResponse -> {
                            // Only Pickup receives the retailer response, but every configuration
                            // closes the screen.
                            if (config is LocationSearchConfiguration.Pickup) {
                                config.onRetailersResponseResult.invoke(effect.responseContext)
                            }
                            input.onUpSelected()
                        }
                        is ICLocationSearchEffect.CurrentAddressSelected -> {
                            // Analytics only. This effect triggers no navigation or request in
                            // this handler.
                            analyticsService.trackV3Event(
                                ICV3AnalyticsEvent(
                                    productFlow = config.productFlow,
                                    eventName = "current_location_click",
                                    params = ICTrackingParams.EMPTY
                                )
                            )
                        }
                        is ICLocationSearchEffect.LocationPermissionResult -> {
                            // Logs every permission status change, tagged with the product flow of
                            // the configuration.
                            analyticsService.trackV3Event(
                                ICV3AnalyticsEvent(
                                    productFlow = config.productFlow,
                                    eventName = "location.permission_change",
                                    params = ICTrackingParams.create(mapOf(
                                        "source_value" to when (effect.status) {
                                            // Any status other than GRANTED, including RESTRICTED,
                                            // is reported as disabled.
                                            ICPermissionStatus.GRANTED -> "enabled"
                                            else -> "disabled"
                                        }
                                    ))
                                )
                            )
                        }
                    }
                },
                onStateChanged = store::update,
            renderModelGenerator = ICLocationSearchRenderModelGenerator(
                locationSearchEvents,
                requestCurrentLocationRelay::accept
            )
        )
    }
}
