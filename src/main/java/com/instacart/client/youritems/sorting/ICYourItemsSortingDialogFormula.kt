/*
 * Tracks whether a sort-order selection sheet is open and builds that sheet from the labels in the
 * layout query output. State holds one visibility flag, which starts false. Each evaluation
 * returns a showDialog callback that sets the flag true. When the flag is true, evaluate builds a
 * Shown sheet listing the four orders and marks the one matching selectedOption. The close action
 * and user dismissal set the flag back to false. The selection handler passes the chosen order to
 * onOptionSelected and does not change the flag itself.
 */
package com.instacart.client.youritems.sorting

import com.instacart.client.core.func.into
import com.instacart.client.core.func.noOp
import com.instacart.client.graphql.core.type.YourItemsOrderBy
import com.instacart.client.youritems.layoutquery.ICYourItemsLayoutQueryOutput
import com.instacart.design.atoms.ValueText
import com.instacart.design.atoms.toSheetLabel
import com.instacart.design.sheet.selection.SelectionSheet
import com.instacart.design.sheet.selection.SelectionSheetBuilder
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.dialog.ICDialogRenderModel

class ICYourItemsSortingDialogFormula : Formula<
    ICYourItemsSortingDialogFormula.Input,
    ICYourItemsSortingDialogFormula.State,
    ICYourItemsSortingDialogFormula.Output> () {

    override fun initialState(input: Input): State = State(
        isDialogVisible = false
    )

    /**
     * Builds the options in a fixed display order, pairing each order with its label from the
     * layout. The else branch only makes the when expression exhaustive, since this list holds
     * only the four listed values, and it falls back to the most-relevant label.
     */
    private fun sortingOrders(layout: ICYourItemsLayoutQueryOutput): List<SortingOrder> = listOf(
        YourItemsOrderBy.MOST_RELEVANT,
        YourItemsOrderBy.MOST_FREQUENTLY_BOUGHT,
        YourItemsOrderBy.MOST_RECENTLY_BOUGHT,
        YourItemsOrderBy.LEAST_RECENTLY_BOUGHT
    ).map { order: YourItemsOrderBy ->
        when (order) {
            YourItemsOrderBy.MOST_RELEVANT -> SortingOrder(order = order, label = layout.mostRelevantLabelString)
            YourItemsOrderBy.MOST_FREQUENTLY_BOUGHT -> SortingOrder(order = order, label = layout.mostFrequentlyBoughtLabelString)
            YourItemsOrderBy.MOST_RECENTLY_BOUGHT -> SortingOrder(order = order, label = layout.mostRecentlyBoughtLabelString)
            YourItemsOrderBy.LEAST_RECENTLY_BOUGHT -> SortingOrder(order = order, label = layout.leastRecentlyBoughtLabelString)
            else -> SortingOrder(order = order, label = layout.mostRelevantLabelString)
        }
    }

    override fun Snapshot<Input, State>.evaluate(): Evaluation<Output> = with(input) {
        // Captured so the callbacks inside with(input) can reach the snapshot's state and context
        // explicitly.
        val snapshot = this@evaluate
        val sheet: ICDialogRenderModel<*>
        if (snapshot.state.isDialogVisible) {
            // One callback is shared by the close button and user dismissal, so both reset the
            // flag the same way.
            val hideSheet = snapshot.context.callback {
                transition(State(isDialogVisible = false))
            }
            sheet = ICDialogRenderModel.Shown(
                state = SelectionSheetBuilder().apply {
                    // Each row's handler is built from its order and onOptionSelected. Nothing
                    // here hides the sheet after a pick.
                    selectionItems = sortingOrders(layout).map {
                        SelectionSheet.Selection(
                            label = ValueText(it.label).toSheetLabel(),
                            image = null,
                            isSelected = it.order == selectedOption,
                            onItemSelected = it.order.into(onOptionSelected)
                        )
                    }
                    closeLabel = ValueText(layout.closeString).toSheetLabel()
                    closeAction = hideSheet
                }.build(),
                onDialogDismissedByUser = hideSheet
            )
        } else {
            sheet = ICDialogRenderModel.None
        }
        Evaluation(
            output = Output(dialog = sheet, showDialog = snapshot.context.callback {
                transition(State(isDialogVisible = true))
            })
        )
    }

    data class Input(
        val layout: ICYourItemsLayoutQueryOutput,
        val selectedOption: YourItemsOrderBy,
        val onOptionSelected: (YourItemsOrderBy) -> Unit,
    )

    data class State(
        val isDialogVisible: Boolean = false
    )

    data class Output(
        val dialog: ICDialogRenderModel<*>,
        val showDialog: () -> Unit
    ) {
        companion object {
            /**
             * A fixed output with no dialog and a showDialog that does nothing.
             */
            val EMPTY = Output(
                dialog = ICDialogRenderModel.None,
                showDialog = noOp()
            )
        }
    }

    /**
     * Pairs one order value with the label shown for its sheet row.
     */
    data class SortingOrder(
        val order: YourItemsOrderBy,
        val label: String
    )
}
