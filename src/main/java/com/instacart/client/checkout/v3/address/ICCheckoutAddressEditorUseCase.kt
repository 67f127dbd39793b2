/*
 * Builds the reactive streams of reducers behind the checkout address editor, covering
 * autocomplete predictions, zip field details, saving an address and locating an address from
 * text. Each method returns an Observable of functions from checkout state to checkout state, for
 * the caller to apply to the current state. The reducers in this package call back into this class
 * for analytics, step navigation, strings and the geocoder. The country-dependent streams restart
 * through switchMap each time the user bundle emits.
 */
package com.instacart.client.checkout.v3.address

import android.content.Context
import androidx.collection.ArrayMap
import com.instacart.client.api.ICApiServer
import com.instacart.client.api.address.ICAddressV3Api
import com.instacart.client.api.address.ICAddressV3Response
import com.instacart.client.checkout.v3.ICCheckoutAnalyticsService
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.ICCheckoutStepService
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.containers.ICComputedContainer
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.country.ICCountryService
import com.instacart.client.country.ICCountryTextHelper
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAddressAutoCompleteCallable
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.logging.ICLog
import com.instacart.client.order.changes.R.string.enforceMinimumExecutionTime
import com.instacart.client.starmarket.R
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ICCheckoutAddressEditorUseCase(
    val application: Context,
    val apiServer: ICApiServer,
    val relay: ICCheckoutV3Relay,
    val stepService: ICCheckoutStepService,
    val userBundleManager: ICUserBundleManager,
    val countryService: ICCountryService,
    val countryTextHelper: ICCountryTextHelper,
    val analyticsService: ICCheckoutAnalyticsService,
    val autoCompleteFactory: ICAutoCompleteHandlerFactory,
    val geocoder: ICRxGeocoder
) {
    /**
     * Only the first address row drives predictions. A blank first line yields an empty list,
     * which clears the options. A new first-line value cancels the query still running for the
     * previous one.
     */
    fun createAutocompleteReducer(stateStream: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return userBundleManager.userBundleStream()
            .switchMap { userBundle ->
                val country = countryService.findCurrentCountry(userBundle.countries)
                // The prediction handler is built for the country's two-letter code and rebuilt
                // whenever a new user bundle arrives.
                val predictionUseCase = autoCompleteFactory.create(country.alpha2)
                stateStream
                    .map { state -> state.rows.filterIsInstance<ICCheckoutStep.Address>() }
                    .filter { it.isNotEmpty() }
                    .map { steps -> steps.first() }
                    // Predictions follow the typed first address line.
                    .distinctUntilChanged { a, b -> a.editorState.lineOne == b.editorState.lineOne }
                    .switchMap { step ->
                        val query = step.editorState.lineOne
                        val predictions = if (query.isBlank()) {
                            Observable.just(emptyList())
                        } else {
                            // The query runs on the io scheduler and is biased by the bounds that
                            // the geocoded zip code set on the step.
                            Observable.fromCallable(ICAddressAutoCompleteCallable(predictionUseCase, query, step.autoCompleteLatLngBoundsBias))
                                .subscribeOn(Schedulers.io())
                        }
                        predictions
                            .doOnError(LocalizedMessageLogger)
                            .onErrorResumeNext { Observable.empty() }
                            .map<(ICCheckoutState) -> ICCheckoutState> { ApplyPredictionsReducer(step, it) }
                    }
            }
    }

    /**
     * Each emission of countryRequest, whatever its phase or value, produces a reducer for the
     * bundle's current country. The configuration inside it is never read.
     */
    fun createZipFieldInfoReducer(countryRequest: Observable<UCT<ICComputedContainer<ICLoggedInAppConfiguration>>>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return userBundleManager.userBundleStream()
            .switchMap { bundle ->
                val currentCountry = countryService.findCurrentCountry(bundle.countries)
                countryRequest
                    .map {
                        ZipFieldInfoReducer(
                            useCase = this,
                            country = currentCountry,
                            bundle = bundle
                        )
                    }
            }
    }

    /**
     * For each save intent the state is read once, the editor fields become request params, and
     * every UCT phase is turned into an AddressSaveStateReducer. A newer intent cancels an older
     * request through switchMap.
     */
    fun createSaveReducers(
        stateStream: Single<ICCheckoutState>,
        intent: Observable<ICCheckoutIntent.SaveAddress>,
        addressSaveSuccessfulRelay: Relay<Boolean>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return intent.switchMap { i ->
            stateStream.flatMapObservable<UCT<ICAddressV3Response>> { state ->
                val address = state.stepOrNull(i.stepId) as ICCheckoutStep.Address?
                if (address == null) {
                    ICLog.e("Could not find step ${i.stepId} in $state")
                    // A missing step becomes a single error phase, so the save reducer reports
                    // failure on the relay and leaves the rows as they are.
                    Observable.just(Type.Error.ThrowableType(Exception(application.getString(R.string.ic__core_text_default_error))))
                } else {
                    // This local shadows the checkout state: from here on, state means the step's
                    // editor state.
                    val state = address.editorState
                    val params = ArrayMap<String, Any>().apply {
                        put("address_line_1", state.lineOne)
                        put("address_line_2", state.lineTwo)
                        put("business_name", state.businessName)
                        put("city", state.city)
                        put("state", state.state)
                        put("zip_code", state.zipCode)
                        put("note", state.instructions)
                    }
                    val addressId = state.addressId
                    // A non-blank address id updates that address, while a blank one creates a new
                    // address with the same params.
                    if (addressId.isNotBlank()) {
                        apiServer.createRequest(ICAddressV3Api::class, factory = UpdateAddressRequest(addressId, params))
                            .enforceMinimumExecutionTime()
                            .toUCT()
                    } else {
                        apiServer.createRequest(ICAddressV3Api::class, factory = CreateAddressRequest(params))
                            .enforceMinimumExecutionTime()
                            .toUCT()
                    }
                }
            }.map { AddressSaveStateReducer(it, i, addressSaveSuccessfulRelay, this) }
        }
    }

    /**
     * A newer intent cancels the lookup of an older one through switchMap.
     */
    fun locateSingleAddressReducer(intent: Observable<ICCheckoutIntent.LocateSingleAddress>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return intent.switchMap {
            // UCT emits loading first, so the reducer runs on each phase. Only content fills the
            // form; a lookup that finds no address ends as an error.
            geocoder.locateAddressOrComplete(it.addressText)
                .switchIfEmpty(Observable.error(NoSuchElementException()))
                .toUCT()
        }.map<(ICCheckoutState) -> ICCheckoutState> { LocateAddressReducer(it, application.getString(R.string.ic__checkout_v3_address_editor_error)) }
    }
}
