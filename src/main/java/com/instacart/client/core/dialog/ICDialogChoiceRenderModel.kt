/*
 * One choice-dialog option: its id, display text and whether it is selected.
 */
package com.instacart.client.core.dialog

import com.instacart.design.atoms.Text

data class ICDialogChoiceRenderModel(
    val id: String,
    val label: Text,
    val isSelected: Boolean
)
