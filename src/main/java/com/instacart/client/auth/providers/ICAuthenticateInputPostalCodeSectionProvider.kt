/*
 * Builds the postal-code input section as an observable row that re-renders whenever an error
 * should appear. The model comes from three merged sources: an initial model with no error, server
 * error text pushed through the dynamic data store, and forced-validation events that show the
 * input's default error text. Each regenerated model rereads the current input value from the
 * store, so the text field keeps what the user typed. Text, focus, editor-action and
 * country-change callbacks are forwarded to the constructor lambdas as primitive effects.
 */
package com.instacart.client.auth.providers

import com.instacart.client.api.auth.ICAuthenticateInputPostalCodeData
import com.instacart.client.api.country.ICCountry
import com.instacart.client.auth.core.delegate.ICPostalCodeDelegate
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.validation.ICForceInputValidation

import io.reactivex.rxjava3.core.Observable

class ICAuthenticateInputPostalCodeSectionProvider(
    private val onChangeCountry: (country: ICCountry) -> Unit,
    private val onPrimitiveInput: (ICPrimitiveEffect.Input) -> Unit,
    private val onPrimitiveInputFocus: (ICPrimitiveEffect.InputFocus) -> Unit,
    private val onPrimitiveInputAction: (ICPrimitiveEffect.InputAction) -> Unit,
    private val forceValidationEvents: Observable<ICForceInputValidation>,
    private val dynamicDataStore: ICDynamicDataStore,
) : ICModuleSectionProvider<ICAuthenticateInputPostalCodeData> {
    override fun createType(module: ICComputedModule<ICAuthenticateInputPostalCodeData>): ICModuleSection {
        val comp = module.data
        // If no requirement's asKey is "server_error_text", this key is null, and the filter below
        // then only matches store events whose key is also null.
        val serverMessageKey = comp.dynamicallyRequires.firstOrNull { it.asKey == "server_error_text" }?.key
        // The event's data becomes the error text; null data yields a null error and clears any
        // message shown.
        val serverMessageEvents = dynamicDataStore.observe()
            .filter { it.key == serverMessageKey }
            .map { e ->
                generateModel(module, comp, dynamicDataStore.get(comp.inputPrimitive.dataKey), e.data?.toString())
            }

        val inputEvents = forceValidationEvents
            .filter {
                // Validation requests for other inputs are ignored, so only this input's dataKey
                // triggers a re-render.
                it.dataKey == comp.inputPrimitive.dataKey
            }
            .map {
                // A forced validation always shows defaultErrorText, regardless of the value
                // currently stored.
                generateModel(
                    module = module,
                    comp = comp,
                    inputValue = dynamicDataStore.get(comp.inputPrimitive.dataKey),
                    errorMessage = comp.inputPrimitive.defaultErrorText
                )
            }

        // The first model has no error, so nothing is flagged until the server or a validation
        // event reports one.
        val initialState = generateModel(module, comp, dynamicDataStore.get(comp.inputPrimitive.dataKey), null)

        // Observable.just emits at subscription, so the initial model arrives first; later
        // emissions from either stream then replace it as they occur.
        return ICModuleSection.fromObservableRow(
            Observable.merge(
                Observable.just(initialState),
                serverMessageEvents,
                inputEvents
            )
        )
    }

    /**
     * Shared by all three model paths, which differ only in inputValue and errorMessage.
     */
    private fun generateModel(
        module: ICComputedModule<ICAuthenticateInputPostalCodeData>,
        comp: ICAuthenticateInputPostalCodeData,
        inputValue: String?,
        errorMessage: String?,
    ): ICPostalCodeDelegate.RenderModel {
        // Focus and editor-action effects carry the module, so the receiver can tell which module
        // sent them; text-input effects carry only the input, value and secret.
        return ICPostalCodeDelegate.RenderModel(
            postalCodeInput = comp.inputPrimitive,
            countries = comp.countries,
            currentInput = inputValue,
            error = errorMessage,
            onCountryChanged = { onChangeCountry.invoke(it) },
            onTextChanged = { input, value, secret ->
                onPrimitiveInput.invoke(ICPrimitiveEffect.Input(input, value, secret))
            },
            onFocusChanged = { input, hasFocus ->
                onPrimitiveInputFocus.invoke(ICPrimitiveEffect.InputFocus(module, input, hasFocus))
            },
            onEditorAction = { input, action ->
                // An editor action without a server action has nothing to dispatch.
                if (action != null) onPrimitiveInputAction.invoke(ICPrimitiveEffect.InputAction(module, input, action))
            }
        )
    }
}
