package com.instacart.client.address.management

import android.content.Context
import com.instacart.client.core.dialog.ICDialogRenderModelFactory
import com.instacart.client.lce.utils.errorMessage
import com.instacart.client.loggedin.ICChangeAddressUseCase

/**
 * Makes the error dialog shown when changing the current address fails.
 */
class UpdateAddressDialogFactory(
    private val context: Context,
    val dialogFactory: ICDialogRenderModelFactory,
) {

    /**
     * The server's message when the response carried one, else the message for the exception.
     * An empty result lets the dialog fall back to its generic error text.
     */
    fun parseErrorMessage(error: ICChangeAddressUseCase.Error): String {
        return error.message?.takeIf { it.isNotBlank() }
            ?: error.exception.errorMessage(context).orEmpty()
    }
}
