package com.instacart.client.core.dialog

import com.instacart.formula.dialog.ICDialogRenderView

/**
 * Lets debug builds add extra data to a dialog builder before it is built.
 */
interface ICDebugDialogDecorator {
    // Can be used to apply additional debugging data to a dialog builder
    fun decorate(builder: ICDialogRenderView.Builder)
}
