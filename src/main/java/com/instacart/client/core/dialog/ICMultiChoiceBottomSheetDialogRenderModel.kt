/*
 * Immutable state for the multi-choice bottom sheet. Every field has a default except onDismiss,
 * which callers must supply.
 */
package com.instacart.client.core.dialog

data class ICMultiChoiceBottomSheetDialogRenderModel(
    val title: String = "",
    val onDismiss: () -> Unit,
    val buttons: List<ButtonRenderModel> = emptyList(),
    val isCancelable: Boolean = true
) {
    data class ButtonRenderModel(
        val enabled: Boolean,
        val label: String,
        val onClick: () -> Unit
    )
}
