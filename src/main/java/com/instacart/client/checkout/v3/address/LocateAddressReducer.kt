/*
 * Applies the result of an address lookup to every address row in the checkout state, with no step
 * id check. Content rebuilds the editor from the found Address. A finished lookup without content
 * sets the error message and empties the options.
 */
package com.instacart.client.checkout.v3.address

import android.location.Address
import com.instacart.client.checkout.v3.ICCheckoutState
import com.instacart.client.checkout.v3.ICCheckoutStep
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.pelvora.lce.UCT

internal class LocateAddressReducer(
    private val request: UCT<Address>,
    private val errorMessage: String
) : Function1<ICCheckoutState, ICCheckoutState> {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        // While the request is loading the editor is left as it is; null below means it failed.
        if (request.isLoading()) return state
        val contentState = request.contentOrNull()
        return state.copy(
            rows = state.rows.map { step ->
                when {
                    step is ICCheckoutStep.Address -> {
                        if (contentState != null) {
                            // The editor is rebuilt, which clears line two and the business
                            // name. It keeps the address id, the
                            // instructions and the phone visibility.
                            step.copy(
                                editorState = ICAddressEditorState(
                                    hasPhoneInput = step.shouldDisplayPhoneInput,
                                    addressId = step.editorState.addressId,
                                    lineOne = contentState.getAddressLine(0).orEmpty().substringBefore(','),
                                    zipCode = contentState.postalCode.orEmpty(),
                                    city = contentState.locality.orEmpty(),
                                    state = contentState.adminArea.orEmpty(),
                                    instructions = step.editorState.instructions
                                )
                            )
                        } else {
                            // Only the error and the options change here, so the fields the user
                            // typed stay as they were.
                            step.copy(
                                editorState = step.editorState.copy(
                                    error = errorMessage,
                                    addressOptions = emptyList()
                                )
                            )
                        }
                    }
                    else -> step
                }
            }
        )
    }
}
