/*
 * Sheet that owns a Dialog and is updated by applying a configuration.
 */
package com.instacart.design.sheet

import android.app.Dialog

interface SheetView<Configuration> {
    val dialog: Dialog

    fun setConfiguration(configuration: Configuration)
}
