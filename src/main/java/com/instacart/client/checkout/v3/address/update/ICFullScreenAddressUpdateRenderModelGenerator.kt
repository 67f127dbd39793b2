/*
 * Turns a full-screen address update state into a render model for editing the checkout address.
 * It looks up the first address row in the checkout state's rows. It then wraps that row's editor
 * state and the constructor callbacks into closures that carry the address id or the whole row. If
 * no address row exists, a render model with a null editor, no-op callbacks and an empty error is
 * returned instead.
 */
package com.instacart.client.checkout.v3.address.update

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.address.ICAddressEditorRenderModel
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.formula.RenderModelGenerator

/**
 * Holds no state of its own; each callback is invoked only from closures built in toRenderModel,
 * so every event is reported upward with the address row that was current at render time.
 */
class ICFullScreenAddressUpdateRenderModelGenerator(
    private val onAddressEditorUpdateState: (address: String, ICAddressEditorState) -> Unit,
    private val onSelectAutoCompetedAddress: (autoCompletePrediction: AutocompletePrediction) -> Unit,
    private val onAddressAutofillViewed: (address: ICCheckoutStep.Address) -> Unit,
    private val onAddressAutofillSelected: (address: ICCheckoutStep.Address) -> Unit,
    private val onAddressAutofillUnavailable: (address: ICCheckoutStep.Address) -> Unit,
    private val onAddressEditorSave: (address: ICCheckoutStep.Address) -> Unit
) : RenderModelGenerator<ICFullScreenAddressUpdateState, ICFullScreenAddressUpdateRenderModel> {
    override fun toRenderModel(state: ICFullScreenAddressUpdateState): ICFullScreenAddressUpdateRenderModel {
      // Only the first address row is used, and the cast cannot fail because the predicate already
      // matched the type; when no row matches, the let is skipped and the elvis fallback at the
      // end supplies the empty model.
      return (state.checkoutState.rows.firstOrNull { it is ICCheckoutStep.Address } as ICCheckoutStep.Address?)?.let { address ->
          // field edits are applied on top of this copy, with these flags reset
          val editorState = address.editorState.copy(
              requestLineOneFocus = false,
              requestLineTwoFocus = false,
          )
          // Inside run, zipFieldHint and zipFieldInputInfo resolve to the address row's own
          // properties.
          val addressEditorRenderModel = address.run {
              // The id is derived from the row, so an address with id "42" yields "address editor
              // 42"; the autofill closures pass the whole row, while onUpdateState passes only its
              // id.
              ICAddressEditorRenderModel(
                  id = "address editor ${address.id}",
                  state = address.editorState,
                  zipFieldHint = zipFieldHint,
                  zipFieldInputInfo = zipFieldInputInfo,
                  functions = ICAddressEditorRenderModel.Functions(
                      onUpdateState = { onAddressEditorUpdateState(address.id, it) },
                      onSelectAutoCompetedAddress = onSelectAutoCompetedAddress,
                      onViewAddressAutofill = { onAddressAutofillViewed(address) },
                      onAddressAutofillUnavailable = { onAddressAutofillUnavailable(address) },
                      onSelectAddressAutofill = { onAddressAutofillSelected(address) })
              )
          }
          // Each text-change closure sends the address id with the render-time editor copy,
          // replacing only the edited field and setting error to an empty string. For example,
          // typing into line two sends the copy with the new lineTwo and error set to "". The
          // error shown on screen is read from the row's own editor state.
          ICFullScreenAddressUpdateRenderModel(
              checkoutState = state.checkoutState,
              addressEditorRenderModel = addressEditorRenderModel,
              onAddressEditorSave = { onAddressEditorSave(address) },
              onLineOneTextChange = { text ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(lineOne = text, error = "")
                  )
              },
              onLineTwoTextChange = { text ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(lineTwo = text, error = "")
                  )
              },
              onBusinessNameTextChange = { businessName ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(businessName = businessName, error = "")
                  )
              },
              onZipCodeTextChange = { zipCode ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(zipCode = zipCode, error = "")
                  )
              },
              onInstructionsTextChange = { instructions ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(instructions = instructions, error = "")
                  )
              },
              onPhoneTextChange = { phone ->
                  onAddressEditorUpdateState(
                      address.id,
                      editorState.copy(phone = phone, error = "")
                  )
              },
              setAddressEditorState = { editor ->
                  editor.setState(addressEditorRenderModel)
              },
              error = address.editorState.error
          )
      } ?: ICFullScreenAddressUpdateRenderModel(checkoutState = state.checkoutState, addressEditorRenderModel = null, onAddressEditorSave = {}, onLineOneTextChange = {}, onLineTwoTextChange = {}, onBusinessNameTextChange = {}, onZipCodeTextChange = {}, onInstructionsTextChange = {}, onPhoneTextChange = {}, setAddressEditorState = {}, error = "")
    }
}
