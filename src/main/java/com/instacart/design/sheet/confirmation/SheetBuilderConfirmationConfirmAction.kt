/*
 * No-op function with the confirmAction signature; does nothing.
 */
package com.instacart.design.sheet.confirmation

internal object SheetBuilderConfirmationConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
