/*
 * No-op function matching confirmAction's signature; invoking it does nothing.
 */
package com.instacart.design.sheet.confirmation

internal object ConfirmationSheetBuilderConfirmAction : () -> Unit {
    override fun invoke() {
    }
}
