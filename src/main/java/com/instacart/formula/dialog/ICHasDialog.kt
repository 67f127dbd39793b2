/*
 * Marks a render model that exposes which dialog, if any, to display.
 */
package com.instacart.formula.dialog

interface ICHasDialog {
    val dialogRenderModel: ICDialogRenderModel<*>
}
