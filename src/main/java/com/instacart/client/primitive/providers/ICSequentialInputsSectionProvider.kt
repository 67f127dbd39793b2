/*
 * Turns a sequential-inputs module into a list row that shows its first two inputs side by side as
 * a pair of input render models. createType builds one validator per input and emits an initial
 * render model. It then emits a rebuilt model whenever a forced-validation event names a dataKey
 * found among the module's inputs. Each model's text, focus and editor-action callbacks are
 * wrapped into primitive effects and handed to the constructor's three handlers, so user edits
 * leave through those lambdas rather than changing the section.
 */
package com.instacart.client.primitive.providers

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.primitive.ICInput
import com.instacart.client.api.primitive.ICSequentialInputs
import com.instacart.client.containers.ICComputedModule
import com.instacart.client.modules.sections.ICModuleSection
import com.instacart.client.modules.sections.ICModuleSectionProvider
import com.instacart.client.primitive.ICDynamicDataStore
import com.instacart.client.primitive.ICPrimitiveEffect
import com.instacart.client.primitive.delegate.ICInputDelegate
import com.instacart.client.primitive.delegate.ICSequentialInputsDelegate
import com.instacart.client.primitive.validation.ICForceInputValidation
import com.instacart.client.primitive.validation.ICSuspendingValidator
import com.instacart.design.inputs.Validator
import io.reactivex.rxjava3.core.Observable

/**
 * The three effect handlers receive every callback from the built input models, while
 * forceValidationEvents is shared and filtered per module inside createType.
 */
class ICSequentialInputsSectionProvider(
    private val onPrimitiveInput: (ICPrimitiveEffect.Input) -> Unit,
    private val onPrimitiveInputFocus: (ICPrimitiveEffect.InputFocus) -> Unit,
    private val onPrimitiveInputAction: (ICPrimitiveEffect.InputAction) -> Unit,
    private val forceValidationEvents: Observable<ICForceInputValidation>,
    private val dynamicDataStore: ICDynamicDataStore
) : ICModuleSectionProvider<ICSequentialInputs> {

  override fun createType(module: ICComputedModule<ICSequentialInputs>): ICModuleSection {
    val data = module.data
    // Requires at least two entries in inputPrimitives: indexes 0 and 1 are read directly, so a
    // shorter list throws here, and any entries after the second are not rendered.
    val inputValidator1 = ICSuspendingValidator(data.inputPrimitives[0])
    val inputValidator2 = ICSuspendingValidator(data.inputPrimitives[1])

    // Initial model: both inputs start with no text and no immediate validation. The same two
    // validator instances are reused in every later model, so any state they keep carries across
    // re-renders.
    val renderModel = ICSequentialInputsDelegate.RenderModel(
        sequentialInputs = data,
        models = generateModel(module, data.inputPrimitives[0], validator = inputValidator1) to
            generateModel(module, data.inputPrimitives[1], validator = inputValidator2)
    )

    // The row first shows the initial model, then swaps in a new one for each matching
    // force-validation event. The match checks every entry of inputPrimitives, so an event keyed
    // to a third input would also rebuild the first two.
    return ICModuleSection.fromObservableRow(
        Observable.merge(
            Observable.just(renderModel),
            // Re-render when a forced validation targets one of these inputs
            forceValidationEvents.filter { event ->
              data.inputPrimitives.any { it.dataKey == event.dataKey }
            }.map {
              // Both inputs are validated even when the event's dataKey names only one of them: the
              // rebuilt models validate their text as soon as they are bound.
              ICSequentialInputsDelegate.RenderModel(
                  sequentialInputs = data,
                  models = generateModel(module, data.inputPrimitives[0], validator = inputValidator1, immediatelyValidate = true) to
                      generateModel(module, data.inputPrimitives[1], validator = inputValidator2, immediatelyValidate = true)
              )
            }
        )
    )
  }

  /**
   * initialText stays null and the flags keep their defaults here, because callers in this class
   * pass only the input and validator (and immediatelyValidate on a forced validation).
   */
  private fun generateModel(
      module: ICComputedModule<*>,
      input: ICInput,
      initialText: String? = null,
      validator: Validator,
      hideLabel: Boolean = false,
      isEnabled: Boolean = true,
      isSecure: Boolean = false,
      immediatelyValidate: Boolean = false
  ) = ICInputDelegate.RenderModel(
      input = input,
      currentInput = initialText,
      validator = validator,
      immediatelyValidate = immediatelyValidate,
      requestFocus = input.requestFocus,
      onTextChanged = { changedInput, text, isValid ->
        onPrimitiveInput.invoke(
            ICPrimitiveEffect.Input(
                input = changedInput,
                text = text.toString(),
                isValid = isValid
            )
        )
      },
      onFocusChanged = { focusedInput, hasFocus ->
        onPrimitiveInputFocus.invoke(
            ICPrimitiveEffect.InputFocus(
                module = module,
                input = focusedInput,
                hasFocus = hasFocus
            )
        )
      },
      onEditorAction = { actionInput, action ->
        onPrimitiveInputAction.invoke(ICPrimitiveEffect.InputAction(module, actionInput, action ?: ICAction.EMPTY))
      },
  )

}
