/*
 * Turns a stream of checkout states into a stream of reducers that load whatever the currently
 * expanded checkout step still lacks. expandedStepStream passes a state on only when the first
 * expanded step changes id or still has null data. It then switchMaps that state into reducers, so
 * a newer expanded step drops the reducers of the previous one. createReducers picks a fetch by
 * step type and maps each response into a reducer class that receives this instance. Every such
 * reducer is wrapped so it moves focus first, and the stream starts with a reducer that clears
 * data of closed delivery rows. createTotalsExpressPlacementVisibilityReducer reuses the same
 * filtering to show or hide the totals express placement.
 */
package com.instacart.client.checkout.v3

import android.net.Uri
import com.instacart.client.api.address.ICV3AddressesRepo
import com.instacart.client.checkout.serviceoptions.ICServiceOptionsCheckoutConfig
import com.instacart.client.checkout.serviceoptions.ICTieredServiceOptionsFormula
import com.instacart.client.deeplink.withQueryParameters
import com.instacart.client.lce.isNotContent
import com.instacart.client.order.changes.R.string
import com.instacart.client.payments.ICPaymentsRepo
import com.instacart.client.rate.R.layout
import com.pelvora.lce.Type
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction

/**
 * The collaborators are public because the reducer classes built here get this instance and use
 * its relay, focusManager and analyticsService when they are applied.
 */
class ICCheckoutExpandStepUseCase(
    val relay: ICCheckoutV3Relay,
    val focusManager: ICCheckoutFocusManager,
    val analyticsService: ICCheckoutAnalyticsService,
    val addressesRepo: ICV3AddressesRepo,
    val paymentMethodsUseCase: ICPaymentsRepo,
    val serviceOptionsFormula: ICTieredServiceOptionsFormula,
) {

    /**
     * For each state that expandedStepStream lets through, this emits the clearing reducer first
     * and then one wrapped reducer per response of the step's fetch. A step whose data is already
     * content, or a step of another type, gets only the clearing reducer.
     */
    fun createReducers(state: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return expandedStepStream(state) { state, expandedStep ->
            val reducers: Observable<(ICCheckoutState) -> ICCheckoutState> = when {
                // The Address step fetches only while its addresses are not content. The reducer
                // then writes the response into the row with the same id.
                expandedStep is ICCheckoutStep.Address
                        && expandedStep.addresses.isNotContent() -> {

                    string.enforceMinimumExecutionTime(addressesRepo.fetchAddressList())
                        .toUCT()
                        .map { response -> ICCheckoutExpandStepUseCaseAddressesReducer(expandedStep, response, this@ICCheckoutExpandStepUseCase) }
                }

                // Either missing list refetches both lists. The zip pairs them into one response,
                // which the reducer splits into billing addresses and payment methods, so both
                // share one loading or error state.
                expandedStep is ICCheckoutStep.Payment
                        && (expandedStep.paymentMethods.isNotContent() || expandedStep.editor.billingAddresses.isNotContent()) -> {

                    string.enforceMinimumExecutionTime(
                        Single.zip(
                            addressesRepo.fetchAddressList(),
                            paymentMethodsUseCase.getPaymentMethodsLegacy(),
                            BiFunction { addresses, pms -> addresses to pms }
                        )
                    )
                        .toUCT()
                        .map { response ->
                            ICCheckoutExpandStepUseCasePaymentMethodsReducer(response, expandedStep, this@ICCheckoutExpandStepUseCase)
                        }
                }

                // Split tender needs only billing addresses. Its reducer writes them into every
                // PaymentSplitTender and Payment row, not only the expanded one.
                expandedStep is ICCheckoutStep.PaymentSplitTender && expandedStep.editor.billingAddresses.isNotContent() -> {
                    string.enforceMinimumExecutionTime(addressesRepo.fetchAddressList())
                        .toUCT()
                        .map { response ->
                            ICCheckoutExpandStepUseCaseSplitPaymentMethodsReducer(response)
                        }
                }

                // The url is built here and also given to the reducer, which names it in a warning
                // when the request times out.
                expandedStep is ICCheckoutStep.DeliveryOption && expandedStep.deliveryOptions.isNotContent() -> {
                    // Only the order attributes the service options depend on are sent as query parameters
                    val url = Uri.parse(expandedStep.module.serviceOptionsPath)
                        .withQueryParameters(state.orderAttributes.filterKeys { it in expandedStep.module.serviceOptionDependencies }, true)
                        .toString()
                    // The formula input takes this url, the module's useV4 flag and retailer id,
                    // and the address and pickup rows found in the current state.
                    layout.toObservable(serviceOptionsFormula, state.toServiceOptionsFormulaInput(url, expandedStep.module.useV4, expandedStep.module.retailerId))
                        .map { response ->
                            ICCheckoutExpandStepUseCaseDeliveryOptionsReducer(expandedStep, response, this@ICCheckoutExpandStepUseCase, url)
                        }
                }

                // Builds the same filtered url as the DeliveryOption branch, but for tiered steps
                // that are missing their tiers.
                expandedStep is ICCheckoutStep.TieredDeliveryOption && expandedStep.tiers.isNotContent() -> {
                    val url = Uri.parse(expandedStep.module.serviceOptionsPath)
                        .withQueryParameters(state.orderAttributes.filterKeys { it in expandedStep.module.serviceOptionDependencies }, true)
                        .toString()
                    // Tracks the tier view once per content response. Loading and throwable errors
                    // pass through untouched, and any other lce type throws, which ends this inner
                    // stream with an error.
                    layout.toObservable(serviceOptionsFormula, state.toServiceOptionsFormulaInput(url, expandedStep.module.useV4, expandedStep.module.retailerId))
                        .doOnNext { response ->
                            when (val result = response.asLceType()) {
                                is Type.Loading.UnitType -> Unit
                                is Type.Content -> {
                                    analyticsService.trackViewDeliveryTiers(result.value.tiers)
                                }
                                is Type.Error.ThrowableType -> Unit
                                else -> throw IllegalStateException("this should not happen: $result")
                            }
                        }
                        .map { response ->
                            ICCheckoutExpandStepUseCaseTieredDeliveryOptionsReducer(expandedStep, response, this@ICCheckoutExpandStepUseCase, url)
                        }
                }

                else -> {
                    // Other step types, and steps that already have their data, produce no load
                    // reducers, so only the clearing reducer from startWithItem is emitted.
                    Observable.empty()
                }
            }
            // Emission order is fixed: the clearing reducer comes first, then the response
            // reducers, each wrapped so it focuses the expanded step before applying the response.
            reducers
                .map<(ICCheckoutState) -> ICCheckoutState> { reducer ->
                    ICCheckoutExpandStepUseCaseInstrumentWithExpandCurrentStep(reducer, this@ICCheckoutExpandStepUseCase)
                }
                .startWithItem(ICCheckoutExpandStepUseCaseClearStepClosedDependencies(this@ICCheckoutExpandStepUseCase))
        }
    }

    /**
     * Emits one visibility reducer each time the shared filter passes a state, so the visibility
     * follows the expanded step's type.
     */
    fun createTotalsExpressPlacementVisibilityReducer(inputs: Observable<ICCheckoutState>): Observable<(ICCheckoutState) -> ICCheckoutState> {
        return expandedStepStream(inputs, ICCheckoutExpandStepUseCaseTotalsExpressPlacementVisibilityReducer)
    }

    /**
     * Shared by both public methods. The filter decides when a state matters, and the switchMap
     * builds the reducers for that state's first expanded step.
     */
    fun expandedStepStream(
        state: Observable<ICCheckoutState>,
        toReducer: (ICCheckoutState, ICCheckoutStep<*, *>) -> Observable<(ICCheckoutState) -> ICCheckoutState>
    ): Observable<(ICCheckoutState) -> ICCheckoutState> {
        // Holds the previous state for the filter. It is created once per call and shared by every
        // subscription to the returned Observable, and it is updated for every state, including
        // states the filter drops.
        var latest: ICCheckoutState? = null
        return state
            // Pass a state on when the expanded step changed or still misses its data
            .filter { current ->
                val expandedStep = current.firstExpandedStep()
                // The check is only for null, not for isNotContent. For example, a step with the
                // same id whose addresses hold a loading or error value is filtered out, while
                // null addresses let it through again. DeliveryOption and TieredDeliveryOption
                // count as missing only when both of their fields are null.
                val isMissingData = when (expandedStep) {
                    is ICCheckoutStep.Address -> expandedStep.addresses == null
                    is ICCheckoutStep.Payment -> expandedStep.paymentMethods == null
                    is ICCheckoutStep.DeliveryOption -> expandedStep.deliveryOptions == null && expandedStep.shippingOptions == null
                    is ICCheckoutStep.TieredDeliveryOption -> expandedStep.deliveryOptions == null && expandedStep.tiers == null
                    is ICCheckoutStep.PaymentSplitTender -> expandedStep.editor.billingAddresses == null
                    else -> false
                }
                // On the first state, latest is null, so the left side is null. A first state with
                // an expanded step therefore emits, and a state without one emits only if its step
                // reports missing data, which a null step never does. Example: state X with step
                // id 3 and null addresses emits. The next state with step id 3 and a non-null
                // addresses value does not emit.
                val shouldEmit = latest?.firstExpandedStep()?.id != expandedStep?.id || isMissingData
                // Updated after the comparison, so the next state is compared against this one
                // whether or not this one was emitted.
                latest = current
                shouldEmit
            }
            .switchMap { state ->
                val firstExpandedStep = state.firstExpandedStep()
                // The type check also rejects a null step, so a state without an expanded step
                // yields nothing.
                if (firstExpandedStep is ICCheckoutStep<*, *>) {
                    // switchMap disposes the previous inner Observable. A fetch still running for
                    // a step that is no longer current therefore emits no reducers.
                    toReducer(state, firstExpandedStep)
                } else {
                    Observable.empty()
                }
            }
    }

    /**
     * Uses the first Address and PickupLocation rows. A missing address id or zip, a missing
     * pickup id and a null retailer id become empty strings. The pickup flag is true whenever a
     * PickupLocation row exists, even without a selection.
     */
    fun ICCheckoutState.toServiceOptionsFormulaInput(url: String, useV4: Boolean, retailerId: String?): ICTieredServiceOptionsFormula.Input {
        // The cast holds because find returns either a row that passed the type check or null.
        val address = rows.find { it is ICCheckoutStep.Address } as ICCheckoutStep.Address?
        val pickupLocation = rows.find { it is ICCheckoutStep.PickupLocation } as ICCheckoutStep.PickupLocation?
        val config = ICServiceOptionsCheckoutConfig(
            useV4,
            retailerId.orEmpty(),
            address?.selectedValue?.address?.id ?: "",
            pickupLocation != null,
            address?.selectedValue?.address?.zipCode ?: "",
            pickupLocation?.selectedValue?.id ?: "",
        )
        return ICTieredServiceOptionsFormula.Input(url, config)
    }
}
