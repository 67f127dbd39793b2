/*
 * Implements the debug dialog decorator with an empty decorate, which leaves the dialog builder
 * unchanged.
 */
package com.instacart.client.debug.dialog

import com.instacart.client.core.dialog.ICDebugDialogDecorator
import com.instacart.formula.dialog.ICDialogRenderView

class ICDebugDialogDecoratorImpl : ICDebugDialogDecorator {
    override fun decorate(builder: ICDialogRenderView.Builder) {
    }
}
