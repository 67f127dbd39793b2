/*
 * Writes a loaded address list into the Address row whose id matches the step the fetch was
 * started for and leaves every other row as it is. When the content is an empty list, the reducer
 * also opens the address editor, posts a keyboard intent and tracks the editor view.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.address.ICV3Address
import com.pelvora.lce.UCT

internal class ICCheckoutExpandStepUseCaseAddressesReducer(
    private val expandedStep: ICCheckoutStep.Address,
    private val response: UCT<List<ICV3Address>>,
    private val useCase: ICCheckoutExpandStepUseCase
) : (ICCheckoutState) -> ICCheckoutState {
    override fun invoke(state: ICCheckoutState): ICCheckoutState {
        val expandedStepId = expandedStep.id
        val response = response
        val useCase = useCase
        return state.copy(
            rows = state.rows.map {
                val row = it
                if (row is ICCheckoutStep.Address && row.id == expandedStepId) {
                    // Only an empty content list opens the editor. Loading, error and non-empty
                    // lists are just stored.
                    if (response.contentOrNull()?.isEmpty() == true) {
                        // No saved addresses: open the address editor
                        useCase.relay.intentRelay.accept(ICCheckoutIntent.OpenKeyboard)
                        useCase.analyticsService.trackViewAddressEditor(row)
                        row.copy(
                            isEditing = true,
                            addresses = response,
                            editorState = row.editorState.copy(
                                zipCode = if (row.isEditing) row.editorState.zipCode else row.defaultZipCode
                            )
                        )
                    } else {
                        row.copy(
                            addresses = response
                        )
                    }
                } else {
                    it
                }
            }
        )
    }
}
