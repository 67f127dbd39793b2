/*
 * Turns the optional sort render model into dialog state. A non-null model gives a shown selection
 * sheet that lists each sort option with a close label. A null model gives no dialog.
 */
package com.instacart.client.itemratings

import com.instacart.client.core.ICResourceLocator
import com.instacart.client.core.func.into
import com.instacart.client.graphql.core.type.ProductReviewsOrderBy
import com.instacart.client.starmarket.R
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetBuilder
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.design.atoms.ValueText
import com.instacart.design.atoms.toSheetLabel

class ICRatingsDialogBuilder(
    private val resourceLocator: ICResourceLocator
) {
    fun buildDialog(
        model: ICReviewsOrderByRenderModel?,
        onCloseDialog: () -> Unit,
        onOptionSelected: (ProductReviewsOrderBy?) -> Unit,
    ): ICDialogRenderModel<*> {
        val result = if (model != null) {
            // Each option's selected flag marks the current choice, and its orderByOption is
            // joined with onOptionSelected through into to make that item's selection callback.
            val selections = model.sortOptions.map { option ->
                SelectionSheet.Selection(ValueText(option.text).toSheetLabel(), image = null, isSelected = option.selected, onItemSelected = option.orderByOption.into(onOptionSelected))
            }
            SelectionSheetBuilder()
                .apply {
                    selectionItems = selections
                    closeLabel = ValueText(resourceLocator.getString(R.string.il__text_close)).toSheetLabel()
                    // Tapping close and a dismissal by the user both call onCloseDialog, so the
                    // caller clears the model the same way in both cases.
                    closeAction = onCloseDialog
                }
                .build()
                .let {
                    ICDialogRenderModel.Shown(
                        state = it,
                        onDialogDismissedByUser = onCloseDialog
                    )
                }
        } else {
            // With no model, None is returned and no sheet is built.
            ICDialogRenderModel.None
        }
        return result
    }
}
