/*
 * Builds a fresh dialog component from a context whenever a dialog must be created.
 */
package com.instacart.formula.dialog

import android.content.Context

interface ICDialogContract<RenderModel> {
    fun createComponent(context: Context): ICDialogComponent<RenderModel>
}
