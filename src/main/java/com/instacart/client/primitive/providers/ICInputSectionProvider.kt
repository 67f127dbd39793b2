/*
 * Builds an input field row as a stream of render models. The first model loads the stored value,
 * and later ones come when the server error key changes in the dynamic data store or when a
 * force-validation event names this field's data key. generateModel connects the field's text,
 * focus, editor-action and error callbacks to the constructor's effect callbacks. The store is
 * read at each emission, so every model shows the stored text and error from that moment.
 */
package com.instacart.client.primitive.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICInputDelegate
import com.instacart.client.primitive.validation.ICForceInputValidation
import com.instacart.client.primitive.validation.ICSuspendingValidator
import com.instacart.design.inputs.Validator

import io.reactivex.rxjava3.core.Observable

class ICInputSectionProvider(
    val onPrimitiveInput: (ICPrimitiveEffect.Input) -> Unit,
    val onPrimitiveInputFocus: (ICPrimitiveEffect.InputFocus) -> Unit,
    val onPrimitiveInputAction: (ICPrimitiveEffect.InputAction) -> Unit,
    val onPrimitiveInputError: (ICPrimitiveEffect.InputError) -> Unit,
    val forceValidationEvents: Observable<ICForceInputValidation>,
    val dynamicDataStore: ICDynamicDataStore
) : ICModuleSectionProvider<ICInput> {

  fun generateModel(
      module: ICComputedModule<ICInput>,
      input: ICInput,
      updatedText: String? = null,
      validator: Validator,
      error: String? = null,
      showValidationError: Boolean = false,
      requestFocus: Boolean = false,
      undoChanges: Boolean = false,
  ): ICInputDelegate.RenderModel {
    // A null editor action becomes ICAction.EMPTY, so every InputAction effect carries an action.
    // The text effect carries only the input and text, without the module, and onError passes on
    // just the message.
    return ICInputDelegate.RenderModel(
        input = input,
        currentInput = updatedText,
        error = error,
        // undoChanges puts the stored value back into the field; otherwise the typed text stays.
        isFirstLoad = !undoChanges,
        immediatelyValidate = showValidationError,
        requestFocus = requestFocus,
        validator = validator,
        onTextChanged = { inp, text, isValid ->
          onPrimitiveInput(ICPrimitiveEffect.Input(input = inp, text = text.toString(), isValid = isValid))
        },
        onFocusChanged = { inp, focused ->
          onPrimitiveInputFocus(ICPrimitiveEffect.InputFocus(module = module, input = inp, hasFocus = focused))
        },
        onEditorAction = { inp, action ->
          onPrimitiveInputAction(ICPrimitiveEffect.InputAction(module = module, input = inp, action = action ?: ICAction.EMPTY))
        },
        onError = {
          onPrimitiveInputError(ICPrimitiveEffect.InputError(message = it))
        }
    )
  }

  override fun createType(module: ICComputedModule<ICInput>): ICModuleSection {
    val data = module.data
    // One validator is made per createType call and shared by all models this row emits. Only
    // store changes to the server error key trigger a new model, and a change to data.dataKey
    // alone does not.
    val validator = ICSuspendingValidator(data)
    // Key of the server error text this input depends on, if any
    val dataKey = data.dynamicallyRequires.find { it.asKey == "server_error_text" }?.key

    // Re-renders with the stored value for data.dataKey and the stored server error text, with
    // default flags, so undoChanges is false.
    val dynamicInput = dynamicDataStore.observe()
        .filter { changeEvent -> changeEvent.key == dataKey }
        .map { generateModel(module, data, updatedText = dynamicDataStore.get(data.dataKey), validator, error = dataKey?.let { dynamicDataStore.get(it) }) }

    // Forced validation clears the error, turns on immediate validation and takes focus from the
    // event. It uses undoChanges false, so isFirstLoad is true.
    val forceValidationInput = forceValidationEvents
        .filter { forceInputValidation -> forceInputValidation.dataKey == data.dataKey }
        .map { forceValidation ->
          generateModel(
              module,
              data,
              updatedText = dynamicDataStore.get(data.dataKey),
              validator,
              error = null,
              showValidationError = true,
              requestFocus = forceValidation.requestFocus,
              undoChanges = false
          )
        }

    // The initial model is emitted first and is the only one with undoChanges true, which makes
    // isFirstLoad false. Its focus comes from data.requestFocus. Later models from both streams
    // arrive in whatever order their events come.
    return ICModuleSection.fromObservableRow(
        Observable.merge(
            Observable.just(
                generateModel(
                  module, data,
                  updatedText = dynamicDataStore.get(data.dataKey),
                  validator,
                  error = null,
                  showValidationError = false,
                  requestFocus = data.requestFocus,
                  undoChanges = true
                )
            ),
            dynamicInput,
            forceValidationInput
        )
    )
  }
}
