/*
 * Carries everything the address editor view renders from: the editor state, the zip field hint
 * and input rules, and the callbacks back to the owner. ICAddressEditorView copies the state into
 * its fields and passes these callbacks to autofill and to the suggestion dropdown.
 */
package com.instacart.client.checkout.v3.address

import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.instacart.client.checkout.v3.steps.ICAddressEditorState
import com.instacart.client.core.ICIdentical
import com.instacart.client.core.ICUsesCustomPayload
import com.instacart.client.models.ICIdentifiable
import com.instacart.client.zipcode.ui.ICZipFieldInputInfo

data class ICAddressEditorRenderModel(
    override val id: String,
    val state: ICAddressEditorState,
    val zipFieldHint: String,
    val zipFieldInputInfo: ICZipFieldInputInfo,
    val functions: Functions
) : ICIdentifiable, ICUsesCustomPayload {

    /**
     * Groups the callbacks the view invokes: state updates, picking an autocomplete prediction,
     * and the three address-autofill events.
     */
    class Functions(
        val onUpdateState: (ICAddressEditorState) -> Unit,
        val onSelectAutoCompetedAddress: (AutocompletePrediction) -> Unit,
        val onViewAddressAutofill: () -> Unit,
        val onAddressAutofillUnavailable: () -> Unit,
        val onSelectAddressAutofill: () -> Unit
    ) : ICIdentical()
}
