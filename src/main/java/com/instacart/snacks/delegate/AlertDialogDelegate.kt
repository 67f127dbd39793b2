package com.instacart.snacks.delegate

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * Builds the plain confirmation dialogs of the older screens and names their button ids.
 */
object AlertDialogDelegate {
    /**
     * The three buttons of an alert dialog, for callers that style each of them.
     */
    val BUTTON_TYPES: List<Int> = listOf(
        DialogInterface.BUTTON_POSITIVE,
        DialogInterface.BUTTON_NEGATIVE,
        DialogInterface.BUTTON_NEUTRAL
    )

    /**
     * A dialog is returned unshown, so the caller can add its listeners first.
     */
    fun confirmationDialog(
        context: Context,
        title: CharSequence?,
        message: CharSequence?,
        positiveText: CharSequence?,
        onPositiveClick: ((DialogInterface, Int) -> Unit)?,
        negativeText: CharSequence?,
        onNegativeClick: ((DialogInterface, Int) -> Unit)?
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, which -> onPositiveClick?.invoke(dialog, which) }
            .setNegativeButton(negativeText) { dialog, which -> onNegativeClick?.invoke(dialog, which) }
            .create()
    }
}
