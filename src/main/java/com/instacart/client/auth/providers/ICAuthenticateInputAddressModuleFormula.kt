/*
 * Renders a postal-code address input and fills the postal code either from a picked autocomplete
 * prediction or from the device's current location. evaluate builds one render model whose
 * callbacks only change State. The updates block turns that State into streams: a selected
 * prediction starts geocoding, a pending permission flag starts the location permission request,
 * and a GRANTED result starts a current-location lookup. Both success paths store the address,
 * push its postal code through onPrimitiveInput, then dispatch the continue action with a source
 * tag. A child settings-dialog formula is surfaced when permission is denied or restricted.
 */
package com.instacart.client.auth.providers

import android.location.Address
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICPromptForLocationPermissionData
import com.instacart.client.api.auth.ICAuthenticateInputAddressData
import com.instacart.client.api.country.ICCountry
import com.instacart.client.api.dynamicdata.ICDynamicDataSendRequestActionData
import com.instacart.client.auth.ICAuthEffect
import com.instacart.client.auth.analytics.ICAuthAnalyticsService
import com.instacart.client.auth.core.delegate.ICInputAddressDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.containers.analytics.ICModuleActionAnalyticsStrategy
import com.instacart.client.geo.ICRxGeocoder
import com.instacart.client.google.autocomplete.ICAutoCompleteHandlerFactory
import com.instacart.client.location.current.ICCurrentLocationUseCase
import com.instacart.client.location.search.ICLocationSearchPermissionsStore
import com.instacart.client.modules.sections.ICModuleFormula
import com.instacart.client.permission.ICPermissionSettingsDialogFormula
import com.instacart.client.permission.ICPromptForLocationUseCase
import com.instacart.client.permissions.ICPermissionStatus
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.starmarket.R
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.rxjava3.onlyContentEventsUCT

/**
 * Side effects leave only through the constructor callbacks and services. State changes happen
 * only inside transitions, so every stream below starts or stops according to the State produced
 * by the latest transition.
 */
class ICAuthenticateInputAddressModuleFormula(
    val onChangeCountry: (ICCountry) -> Unit,
    val onPrimitiveInput: (ICPrimitiveEffect.Input) -> Unit,
    val onPrimitiveInputFocus: (ICPrimitiveEffect.InputFocus) -> Unit,
    val onPrimitiveInputAction: (ICPrimitiveEffect.InputAction) -> Unit,
    val onAuthEffect: (ICAuthEffect) -> Unit,
    val autoCompleteHandler: ICAutoCompleteHandlerFactory,
    val dynamicDataStore: ICDynamicDataStore,
    val geocoder: ICRxGeocoder,
    val promptForLocationUseCase: ICPromptForLocationUseCase,
    val currentLocationUseCase: ICCurrentLocationUseCase,
    val getPermissionStatus: (String) -> ICPermissionStatus,
    val locationSearchPermissionsStore: ICLocationSearchPermissionsStore,
    val permissionSettingsDialogFormula: ICPermissionSettingsDialogFormula,
    val analyticsService: ICAuthAnalyticsService,
) : ICModuleFormula<ICAuthenticateInputAddressData, ICAuthenticateInputAddressModuleFormula.State>() {
    /**
     * Each field gates work in evaluate: a non-null selectedAutocompleteAddress runs geocoding, a
     * true isLocationPermissionPending runs the permission request, a GRANTED
     * locationPermissionResult runs the location lookup, and a non-null
     * promptForPermissionViaAppSettingsData is handed to the child dialog. geocodedAddress holds
     * the last address that supplied a postal code.
     */
    data class State(
        val selectedAutocompleteAddress: AutocompletePrediction? = null,
        val geocodedAddress: Address? = null,
        val isLocationPermissionPending: Boolean = false,
        val locationPermissionResult: ICPermissionStatus? = null,

        val promptForPermissionViaAppSettingsData: ICPromptForLocationPermissionData? = null,
    )

    /**
     * Every field starts null or false, so no stream runs until the user picks a prediction or
     * asks for the current location.
     */
    override fun initialState(input: ICComputedModule<ICAuthenticateInputAddressData>): State = State()

    override fun Snapshot<ICComputedModule<ICAuthenticateInputAddressData>, State>.evaluate(): Evaluation<List<Any>> {
        val inputData = input.data
        val inputPrimitive = inputData.inputPrimitive
        /**
         * The text is read from the dynamic data store on each evaluation by the primitive's data
         * key, so the render model always shows the value most recently stored there.
         */
        val inputValue = inputPrimitive.let { dynamicDataStore.get<String>(inputData.inputPrimitive.dataKey) }

        /**
         * The child's dialogRenderModel is captured here from the current state and sent later
         * with ShowPermissionsDialog. Dismissing the dialog clears its data and hides the
         * keyboard, and a grant only clears the data.
         */
        val promptForPermissionDialog = context.child(
            permissionSettingsDialogFormula,
            ICPermissionSettingsDialogFormula.Input(
                dialogData = state.promptForPermissionViaAppSettingsData,
                onDialogDismissed = context.callback {
                    // Setting the data back to null leaves the child dialog with nothing to show
                    // until another denial sets it again.
                    transition(state.copy(promptForPermissionViaAppSettingsData = null)) {
                        onAuthEffect(ICAuthEffect.HideKeyboard)
                    }
                },
                onPermissionGranted = context.eventCallback { _: ICPromptForLocationPermissionData ->
                    transition(state.copy(promptForPermissionViaAppSettingsData = null))
                },
                message = R.string.ic__permission_auth_allow_current_location_access_message
            )
        )

        /**
         * The autocomplete handler is created from the current country's alpha2 code on every
         * evaluation, so a country change also changes the handler.
         */
        val renderModel = ICInputAddressDelegate.RenderModel(
            postalCodeInput = inputPrimitive,
            currentCountry = inputData.currentCountry,
            currentInput = inputValue,
            autoCompleteHandler = autoCompleteHandler.create(inputData.currentCountry.alpha2),
            onPredictionSelected = context.eventCallback { prediction: AutocompletePrediction ->
                transition(
                    state.copy(
                        selectedAutocompleteAddress = prediction
                    )
                )
            },
            onCountryChanged = context.eventCallback { country: ICCountry -> transition { onChangeCountry(country) } },
            onFocusChanged = context.eventCallback { hasFocus: Boolean ->
                transition { onPrimitiveInputFocus(ICPrimitiveEffect.InputFocus(input, inputPrimitive, hasFocus)) }
            },
            onEditorAction = context.eventCallback { action: ICAction? ->
                // An editor action without a server action has nothing to dispatch.
                transition { if (action != null) onPrimitiveInputAction(ICPrimitiveEffect.InputAction(input, inputPrimitive, action)) }
            },
            onUseCurrentLocationSelected = context.callback {
                // Setting the pending flag makes the next evaluation subscribe to the permission
                // stream. The dialog data is filled at the same time, so the child dialog already
                // has data when a denial needs it.
                transition(
                    state = state.copy(
                        isLocationPermissionPending = true,
                        promptForPermissionViaAppSettingsData = ICPromptForLocationPermissionData()
                    )
                )
            },
            onHideKeyboard = { onAuthEffect(ICAuthEffect.HideKeyboard) }
        )

        /**
         * The output is a one-element list holding the render model.
         */
        return Evaluation(
            output = listOf(renderModel),
            updates = context.updates {
                // The prediction is copied to a local val so the stream factory and the event
                // handler use the same non-null value.
                val selectedAutocompleteAddress = state.selectedAutocompleteAddress
                if (selectedAutocompleteAddress != null) {
                    events(
                        RxStream.fromObservable(key = selectedAutocompleteAddress) {
                            // The prediction's full text, taken without styling, is the query
                            // passed to the geocoder.
                            geocoder.loadSingleAddress(selectedAutocompleteAddress.getFullText(null).toString())
                        }
                    ) { event ->
                        val clearedState = state.copy(selectedAutocompleteAddress = null)
                        // Only a present address that has a postal code fills the field. Every
                        // other result just clears the selection.
                        val address = event.orNull()
                        // Both branches start from clearedState. Because the prediction becomes
                        // null, the geocoding stream is dropped after one result.
                        if (address != null && address.postalCode != null) {
                            transition(clearedState.copy(geocodedAddress = address)) {
                                // The postal code is written to the primitive before the continue
                                // action is dispatched, and the action carries source
                                // "autocomplete".
                                onPrimitiveInput(ICPrimitiveEffect.Input(inputPrimitive, address.postalCode, true))
                                onPrimitiveInputAction(
                                    ICPrimitiveEffect.InputAction(
                                        input,
                                        inputPrimitive,
                                        createCustomAnalytics(inputPrimitive.continueAction, "autocomplete")
                                    )
                                )
                            }
                        } else {
                            transition(clearedState)
                        }
                    }
                }
                // This stream has no key. It stays subscribed while the pending flag is true, and
                // the handler sets the flag back to false.
                if (state.isLocationPermissionPending) {
                    onEvent(
                        RxStream.fromObservable {
                            // The request uses the continue action's data and tracking params. Any
                            // permission it needs is forwarded to onAuthEffect as a
                            // RequestPermission effect.
                            promptForLocationUseCase.requestStream(
                                data = inputPrimitive.continueAction.data,
                                trackingParams = inputPrimitive.continueAction.data.trackingParams,
                                onRequestPermission = { permissionName -> onAuthEffect(ICAuthEffect.RequestPermission(permissionName)) }
                            ).map {
                                // Each emission marks the location permission prompt as seen. It
                                // then reports the current fine-location status in place of the
                                // emitted value.
                                locationSearchPermissionsStore.setSeenSearchLocationPermissions(true)
                                getPermissionStatus("android.permission.ACCESS_FINE_LOCATION")
                            }
                        }
                    ) { permissionStatus ->
                        val updatedState = state.copy(
                            isLocationPermissionPending = false,
                            locationPermissionResult = permissionStatus
                        )
                        // The click is tracked with source current_location for every status,
                        // before the status decides the next state.
                        analyticsService.trackClickAction(
                            inputPrimitive.continueAction,
                            input,
                            ICModuleActionAnalyticsStrategy.Default(
                                mapOf(
                                    "event_name" to "signup.button_press",
                                    "source" to "current_location",
                                    "step_value" to "postal_code_check"
                                )
                            )
                        )
                        // A DENIED or RESTRICTED status restores the dialog data and shows the
                        // dialog render model that was computed at the start of this evaluation.
                        if (permissionStatus == ICPermissionStatus.DENIED || permissionStatus == ICPermissionStatus.RESTRICTED) {
                            transition(
                                state = updatedState.copy(
                                    promptForPermissionViaAppSettingsData = ICPromptForLocationPermissionData()
                                )
                            ) {
                                onAuthEffect(ICAuthEffect.ShowPermissionsDialog(promptForPermissionDialog.dialogRenderModel))
                            }
                        } else {
                            // Any other status, GRANTED included, is simply stored. GRANTED then
                            // starts the current-location stream on the next evaluation.
                            transition(updatedState)
                        }
                    }
                }
                // locationPermissionResult is not reset by this handler, so the lookup stays
                // subscribed for as long as the stored result is GRANTED.
                if (state.locationPermissionResult == ICPermissionStatus.GRANTED) {
                    events(
                        RxStream.fromObservable {
                            currentLocationUseCase.currentLocationOld().onlyContentEventsUCT()
                        }
                    ) { event ->
                        val address = event.orNull()
                        // As with autocomplete, only an address with a postal code fills the input
                        // and triggers the continue action.
                        if (address != null && address.postalCode != null) {
                            transition(state.copy(geocodedAddress = address)) {
                                // The postal code is set first, then the continue action is
                                // dispatched with source "current_location".
                                onPrimitiveInput(ICPrimitiveEffect.Input(inputPrimitive, address.postalCode, true))
                                onPrimitiveInputAction(
                                    ICPrimitiveEffect.InputAction(
                                        input,
                                        inputPrimitive,
                                        createCustomAnalytics(inputPrimitive.continueAction, "current_location")
                                    )
                                )
                            }
                        } else {
                            // Events without a usable postal code leave the state unchanged.
                            transition(state)
                        }
                    }
                }
            },
        )
    }

    // Adds the given source to the form tracking params of a dynamic data request action.
    private fun createCustomAnalytics(action: ICAction, source: String): ICAction {
        // Actions whose data is not dynamic-data request data are returned as they are, with no
        // source added.
        val data = action.data as? ICDynamicDataSendRequestActionData ?: return action
        val trackingParams = data.formTrackingParams
        // The existing params are copied and then "source" is set, replacing any earlier value.
        // For example, {"step":"x","source":"form"} with "autocomplete" becomes
        // {"step":"x","source":"autocomplete"}.
        val params = data.formTrackingParams.all.toMutableMap()
        params["source"] = source
        // The result is built with copy calls on the action, its data and its tracking params, so
        // the action that was passed in is not changed.
        return action.copy(data = data.copy(formTrackingParams = trackingParams.copy(params)))
    }
}
