/*
 * Builds a render function that shows a Snackbar when the event is present and dismisses the last
 * one shown when it is empty. Each renderer keeps its own Snackbar reference in a captured
 * variable.
 */
package com.instacart.toasts

import android.view.ViewGroup

import arrow.core.Option

import com.google.android.material.snackbar.Snackbar

object ICToasts {

    fun createRenderer(container: ViewGroup): (Option<ICToastEvent>) -> Unit {
        var snackbar: Snackbar? = null
        return { event ->
            val toast = event.orNull()
            if (toast != null) {
                // The snackbar is indefinite, so it stays until an empty event dismisses it.
                val newSnackbar = Snackbar.make(container, toast.message, Snackbar.LENGTH_INDEFINITE)
                snackbar = newSnackbar
                newSnackbar.show()
            } else {
                snackbar?.dismiss()
                snackbar = null
            }
        }
    }
}
