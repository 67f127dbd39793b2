/*
 * Holds what the sort dialog shows: the rows to list, a callback for the chosen row's click data,
 * and a callback for cancel.
 */
package com.instacart.client.sort

data class ICSortDialogRenderModel(
    val options: List<ICSortOptionRow>,
    val onOptionSelected: (ICSortOptionRow.Click) -> Unit,
    val onCancel: () -> Unit,
)
