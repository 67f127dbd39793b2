/*
 * Drives the onboarding step where the user picks a retailer for the location saved by the earlier
 * step. Each evaluation reads that location from the store and passes its postal code to a layout
 * child formula. The layout's delivery-ETA flag and user id then feed the available-retailers
 * child and the analytics. Both child results are copied into State by the transition handlers
 * below. Once selectedRetailerId is set, an Rx stream saves the address and updates the user
 * bundle, and its first content emission moves the user on through the Input callback.
 */
package com.instacart.client.authv4.onboarding.retailerchooser

import com.instacart.client.address.graphql.ICSaveAddressInput
import com.instacart.client.address.graphql.ICSaveAddressUseCase
import com.instacart.client.authv4.data.onboarding.ICAuthOnboardingSelectedLocationStore
import com.instacart.client.authv4.data.onboarding.ICSelectedLocation
import com.instacart.client.authv4.onboarding.retailerchooser.analytics.ICAuthOnboardingRetailerChooserAnalytics
import com.instacart.client.authv4.onboarding.retailerchooser.analytics.ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl
import com.instacart.client.authv4.onboarding.retailerchooser.layout.ICAuthOnboardingRetailerChooserLayoutFormula
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingAvailableRetailersFormula
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.ICAuthOnboardingRetailersRenderModelGenerator
import com.instacart.client.authv4.onboarding.retailerchooser.retailers.toRenderModel
import com.instacart.client.core.user.ICUpdateUserBundleIntent
import com.instacart.client.core.user.ICUpdateUserBundleParameter
import com.instacart.client.core.user.ICUserBundleRepository
import com.instacart.client.core.views.util.CoilNonItemImage
import com.instacart.client.graphql.core.fragment.ImageModel
import com.instacart.client.graphql.core.type.ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.Stream
import com.instacart.formula.Transition
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.core.Observable

class ICAuthOnboardingRetailerChooserFormula(
    val layoutFormula: ICAuthOnboardingRetailerChooserLayoutFormula,
    val availableRetailersFormula: ICAuthOnboardingAvailableRetailersFormula,
    val renderModelGenerator: ICAuthOnboardingRetailersRenderModelGenerator,
    val selectedLocationStore: ICAuthOnboardingSelectedLocationStore,
    val saveRetailerUseCase: ICUserBundleRepository,
    val saveAddressUseCase: ICSaveAddressUseCase,
    val analyticsFactory: ICAuthOnboardingRetailerChooserAnalyticsFactoryImpl
) : Formula<ICAuthOnboardingRetailerChooserFormula.Input, ICAuthOnboardingRetailerChooserFormula.State, ICAuthOnboardingRetailerChooserRenderModel>() {

    /**
     * proceedToLoggedInExperience is called from the save stream's transition, and only after that
     * stream emits content.
     */
    data class Input(
        val proceedToLoggedInExperience: () -> Unit
    )

    /**
     * Both child events start as loading. A null selectedRetailerId means no save stream is
     * running, and an empty string means only the location is saved. updateRetailerEvent stays
     * null until the save stream emits.
     */
    data class State(
        val layoutEvent: UCT<ICAuthOnboardingRetailerChooserLayoutFormula.Output> = UCT.loading(),
        val retailersEvent: UCT<List<ICAuthOnboardingAvailableRetailersFormula.Retailer>> = UCT.loading(),
        val selectedRetailerId: String? = null,
        val updateRetailerEvent: UCT<Unit>? = null
    )

    override fun initialState(input: Input): State = State()

    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICAuthOnboardingRetailerChooserRenderModel> {
        /**
         * The store is read again on every evaluation rather than kept in State. A missing
         * location still renders, with an empty postal code and label passed to the layout child.
         */
        val locationInfo: ICSelectedLocation? = selectedLocationStore.get()
        val postalCode = locationInfo?.postalCode.orEmpty()
        val addressLabel = locationInfo?.cityStateString.orEmpty()
        val layoutEvent = context.child(
            layoutFormula,
            ICAuthOnboardingRetailerChooserLayoutFormula.Input(postalCode, addressLabel)
        ).event
        val sortOrder = DEFAULT_SORT_ORDER
        /**
         * showDeliveryEta is false until layout content arrives, so this child's input changes
         * once the layout loads.
         */
        val availableRetailersEvent = context.child(
            availableRetailersFormula,
            ICAuthOnboardingAvailableRetailersFormula.Input(
                postalCode,
                sortOrder,
                layoutEvent.contentOrNull()?.showDeliveryEta ?: false
            )
        ).event
        /**
         * This stays empty while the layout is loading or failed, which leaves analytics null and
         * makes every analytics call below a no-op.
         */
        val userId = layoutEvent.contentOrNull()?.userId.orEmpty()
        // Analytics are only tracked once the user id is known.
        val analytics = when {
            userId.isBlank() -> null
            else -> ICAuthOnboardingRetailerChooserAnalytics(userId, analyticsFactory.onboardingAnalytics)
        }
        /**
         * Selecting a retailer stores its id in State, and that id then starts the save stream in
         * the updates below. The back callback only tracks analytics and leaves State unchanged.
         */
        val output = renderModelGenerator.toRenderModel(
            state,
            context,
            { image: ImageModel -> CoilNonItemImage.GraphImage(image) },
            { retailerId: String ->
                transition(state.copy(selectedRetailerId = retailerId)) {
                    analytics?.onRetailerSelected(retailerId)
                }
            },
            context.callback {
                transition {
                    analytics?.onBackClicked()
                }
            }
        )
        return Evaluation(
            output,
            context.updates {
                onEvent(Stream.onInit()) {
                    // A missing location is only logged here. Rendering continues, and a later
                    // save without a location skips the network calls (see
                    // saveRetailerOrPostalCodeEvents).
                    if (selectedLocationStore.get() == null) {
                        transition {
                            ICLog.e(IllegalStateException("Got to the Onboarding Retailer Chooser w/o a stored location. Have we forgotten to save selected location on the previous Address Picker step?"))
                        }
                    } else {
                        none()
                    }
                }
                // The handler gets the analytics built in this evaluation, so a load success is
                // only tracked once a user id is known.
                onEvent(Stream.onData(layoutEvent), handleLayoutEvent(analytics))
                onEvent(Stream.onData(availableRetailersEvent), handleAvailableRetailersEvent())
                val selectedRetailerId = state.selectedRetailerId
                // The stream is keyed by the retailer id. Choosing a different retailer replaces
                // the running save with a new one, while the same id keeps the current stream.
                if (selectedRetailerId != null) {
                    onEvent(
                        RxStream.fromObservable(key = selectedRetailerId) {
                            saveRetailerOrPostalCodeEvents(selectedRetailerId)
                        }
                    ) {
                        // Every emission is stored, whether loading, error or content, so the
                        // render model can show progress or failure. The flow proceeds only on
                        // content.
                        val state = state.copy(updateRetailerEvent = it)
                        transition(state) {
                            if (it.contentOrNull() != null) {
                                analytics?.onSelectRetailerContinueClick()
                                input.proceedToLoggedInExperience()
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * The UCE event is converted to a UCT and stored whatever its type. A failure is logged as a
     * side effect, so the screen keeps the error state instead of crashing.
     */
    private fun handleLayoutEvent(
        analytics: ICAuthOnboardingRetailerChooserAnalytics?
    ): Transition<Input, State, UCE<ICAuthOnboardingRetailerChooserLayoutFormula.Output, ICRetryableException>> = Transition { event ->
        val layoutEvent = event.asUCT()
        val state = state.copy(layoutEvent = layoutEvent)
        // Only unit loading, content and throwable errors are expected here, and any other LCE
        // type throws.
        when (val layoutType = layoutEvent.asLceType()) {
            is Type.Loading.UnitType -> transition(state)
            is Type.Content -> transition(state) {
                analytics?.onArrangementLoadSuccess()
            }
            is Type.Error.ThrowableType -> {
                val throwable = layoutType.value
                transition(state) {
                    ICLog.e(throwable, "Failed to retrieve retailer chooser layout")
                }
            }
            else -> throw IllegalStateException("this should not happen: $layoutType")
        }
    }

    /**
     * The retailer list is stored, and a previously chosen selectedRetailerId is kept unless the
     * list is empty.
     */
    private fun handleAvailableRetailersEvent(): Transition<Input, State, UCE<ICAuthOnboardingAvailableRetailersFormula.Output, ICRetryableException>> = Transition { event ->
        when (val retailerType = event.asLceType()) {
            is Type.Loading.UnitType -> transition(state.copy(retailersEvent = Type.Loading.UnitType))
            is Type.Content -> {
                val retailersOutput = retailerType.value
                // Without retailers an empty id is selected, so that only the postal code gets saved.
                val selectedRetailerId = if (retailersOutput.retailers.isEmpty()) {
                    ""
                } else {
                    state.selectedRetailerId
                }
                transition(
                    state.copy(
                        retailersEvent = Type.Content(retailersOutput.retailers),
                        selectedRetailerId = selectedRetailerId
                    )
                )
            }
            is Type.Error -> {
                val error = retailerType.value
                // The error goes into retailersEvent and the selection is left unchanged, so the
                // save stream is not started by a failure.
                ICLog.w(error, "Failed to retrieve retailers.")
                transition(state.copy(retailersEvent = UCT.error(error)))
            }
            else -> throw IllegalStateException("this should not happen: $retailerType")
        }
    }

    /**
     * Saves the street address of the selected location first when there is one, then updates the user bundle
     * with the saved address (or the postal code) and the selected retailer, if any.
     */
    private fun saveRetailerOrPostalCodeEvents(selectedRetailerId: String): Observable<UCT<Unit>> {
        // The location is read again when the stream is created, not taken from the values used at
        // render time.
        val selectedLocation = selectedLocationStore.get()
        if (selectedLocation == null) {
            ICLog.e(IllegalStateException("Missing selected location from the previous onboarding step."))
            // Without a location, content is emitted at once. The transition in evaluate therefore
            // proceeds to the logged-in experience without any save request.
            return Observable.just<UCT<Unit>>(Type.Content(Unit))
        }
        val postalCode = selectedLocation.postalCode.orEmpty()
        // Each bundle update carries exactly one location parameter: the saved address id when
        // present, otherwise the postal code. A RetailerId parameter is appended only when the
        // selected id is non-blank.
        val saveRetailerOrPostalCode: (String?) -> Observable<UCT<Unit>> = { currentAddressId ->
            if (selectedRetailerId.isNotBlank()) {
                val parameters = mutableListOf<ICUpdateUserBundleParameter>()
                if (currentAddressId != null) {
                    parameters.add(ICUpdateUserBundleParameter.CurrentAddressId(currentAddressId))
                } else {
                    parameters.add(ICUpdateUserBundleParameter.ZipCode(postalCode))
                }
                parameters.add(ICUpdateUserBundleParameter.RetailerId(selectedRetailerId))
                saveRetailerUseCase
                    .updateUserBundleRequest(ICUpdateUserBundleIntent(parameters, null))
                    .map { Unit }
                    .toUCT()
            } else {
                val parameters = mutableListOf<ICUpdateUserBundleParameter>()
                if (currentAddressId != null) {
                    parameters.add(ICUpdateUserBundleParameter.CurrentAddressId(currentAddressId))
                } else {
                    parameters.add(ICUpdateUserBundleParameter.ZipCode(postalCode))
                }
                saveRetailerUseCase
                    .updateUserBundleRequest(ICUpdateUserBundleIntent(parameters, null))
                    .map { Unit }
                    .toUCT()
            }
        }
        val streetAddress = selectedLocation.streetAddress
        // With a street address, the address is saved first. Each save event is concat-mapped, so
        // a response with content triggers the bundle update using the new address id. Loading and
        // error events are forwarded as UCT<Unit>, which means a failed address save never updates
        // the bundle. Without a street address, the bundle is updated with the postal code alone.
        return if (streetAddress != null) {
            saveAddressUseCase.saveAddress(
                ICSaveAddressInput(
                    postalCode = postalCode,
                    streetAddress = streetAddress
                )
            ).concatMap { event ->
                val response = event.contentOrNull()
                if (response != null) saveRetailerOrPostalCode(response.id) else Observable.just(event.mapContent { Unit })
            }
        } else {
            saveRetailerOrPostalCode(null)
        }
    }

    companion object {
        /**
         * Passed to the available-retailers child on every evaluation, which orders retailers by
         * most recent visit first.
         */
        val DEFAULT_SORT_ORDER = ResolversRetailersAvailableRetailerServicesResolverAvailableRetailerServicesOrderBy.LAST_VISITED_AT_DESC
    }
}
