/*
 * Builds the phone number input render model, reporting loading until a phone layout variant is
 * known. The variant comes from the shared layout cache when it is set, otherwise from the child
 * layout formula, with errors replaced by an empty layout. Its calling codes and layout feed the
 * child input formula, whose done and focus events are passed on to the Input callbacks.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.client.phonenumber.ICGetPhoneNumberLayoutFormula
import com.instacart.client.phonenumber.ICPhoneNumberInputData
import com.instacart.client.phonenumber.ICPhoneNumberInputVariant
import com.instacart.client.phonenumber.ICPhoneNumberLayoutLocationType
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputFormula
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputRenderModel
import com.instacart.client.phonenumber.ui.ICPhoneNumberInputValues
import com.instacart.design.inputs.Validity
import com.instacart.formula.Evaluation
import com.instacart.formula.Snapshot
import com.instacart.formula.StatelessFormula
import com.pelvora.lce.Type
import com.pelvora.lce.UC

internal class ICAuthLoginPhoneNumberInputFormula(
    private val phoneInputLayoutFormula: ICGetPhoneNumberLayoutFormula,
    private val phoneInputFormula: ICPhoneNumberInputFormula,
    private val phoneInputLayoutCache: ICAuthLoginPhoneNumberInputLayoutCache
) : StatelessFormula<ICAuthLoginPhoneNumberInputFormula.Input, UC<ICPhoneNumberInputRenderModel>>() {
  data class Input(
      val renderModelId: String,
      val onEditorDoneAction: () -> Unit,
      val onFocusChanged: (Boolean) -> Unit
  )

  override fun Snapshot<Input, Unit>.evaluate(): Evaluation<UC<ICPhoneNumberInputRenderModel>> {
    // The layout is only requested while nothing is cached yet
    val output: UC<ICPhoneNumberInputVariant> = phoneInputLayoutCache.cacheValue?.let { UC.content(it) } ?: run {
      val phoneRegionFormulaOutput = context.child(
          phoneInputLayoutFormula,
          ICGetPhoneNumberLayoutFormula.Input(
              locationType = ICPhoneNumberLayoutLocationType.LOGIN_OR_SIGNUP
          )
      )
      val event = phoneRegionFormulaOutput.event
      val loadedVariant = event.contentOrNull()
      if (loadedVariant != null) {
        // Only loaded content is stored; the error fallback below is not, so after an error the
        // layout formula is still asked on later evaluations.
        phoneInputLayoutCache.cacheValue = loadedVariant
      }
      when (val type = event.asLceType()) {
        is Type.Loading -> UC.loading()
        is Type.Content -> UC.content(type.value)
        // On error fall back to an empty layout so the input can still be shown
        is Type.Error -> UC.content(ICPhoneNumberInputVariant(false, emptyList(), null))
      }
    }
    val phoneInputVariant = output.contentOrNull()

    /**
     * The input child runs in every state; while loading it gets no layout and an empty calling
     * code list, and its model is only returned once output holds content.
     */
    val model = context.child(
        phoneInputFormula,
        ICPhoneNumberInputFormula.Input(
            input.renderModelId,
            ICPhoneNumberInputData(
                null,
                phoneInputVariant?.callingCodes ?: emptyList(),
                phoneInputVariant?.layout
            ),
            onEditorDoneAction = context.eventCallback { _: ICPhoneNumberInputValues ->
              transition { input.onEditorDoneAction() }
            },
            initialValidity = Validity.Valid,
            onFocusChanged = context.eventCallback { hasFocus: Boolean ->
              transition { input.onFocusChanged(hasFocus) }
            }
        )
    )

    /**
     * Output can only be loading or content here, since errors were turned into an empty layout
     * above.
     */
    val result: UC<ICPhoneNumberInputRenderModel> = when (val type = output.asLceType()) {
      is Type.Loading.UnitType -> type
      is Type.Content -> Type.Content(model)
      else -> throw IllegalStateException("this should not happen: $type")
    }
    return Evaluation(result)
  }
}
