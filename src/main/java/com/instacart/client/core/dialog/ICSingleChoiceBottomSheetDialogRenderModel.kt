/*
 * Holds the data one render of the single-choice sheet needs: its text, the choices, the confirm
 * button and whether the sheet can be cancelled.
 */
package com.instacart.client.core.dialog

import com.instacart.client.models.ICIdentifiable

data class ICSingleChoiceBottomSheetDialogRenderModel(
    val title: String,
    val subtitle: String,
    val choices: List<DialogChoiceRenderModel>,
    val positiveButton: ButtonRenderModel,
    val isCancelable: Boolean = true
) {
    data class ButtonRenderModel(
        val label: String,
        val onClick: () -> Unit
    )

    /**
     * The id from ICIdentifiable lets the diff manager match choice rows across renders.
     */
    data class DialogChoiceRenderModel(
        override val id: String,
        val label: String,
        val isSelected: Boolean,
        val onSelection: () -> Unit
    ) : ICIdentifiable
}
