/*
 * Describes what the address details screen shows: the content list state, an optional footer
 * button, whether suggestions are shown, and a dialog. Back presses are passed to the supplied
 * callback.
 */
package com.instacart.client.address.details

import com.instacart.formula.android.BackCallback
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAddressDetailsRenderModel(
    val contentEvent: UCT<List<Any>>,
    val footer: Footer?,
    val isInSuggestionMode: Boolean,
    val onBackPressed: () -> Unit,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : BackCallback, ICHasDialog {

    /**
     * Always returns true, so the back press counts as handled and the callback alone decides what
     * happens.
     */
    override fun onBackPressed(): Boolean {
        onBackPressed.invoke()
        return true
    }

    data class Footer(
        val text: String,
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val onSelected: () -> Unit
    )
}
