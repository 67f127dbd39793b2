/*
 * No-op function matching closeAction's signature; ignores isOutsideTouch entirely.
 */
package com.instacart.design.sheet.confirmation

internal object ConfirmationSheetBuilderCloseAction : (Boolean) -> Unit {
    override fun invoke(isOutsideTouch: Boolean) {
    }
}
