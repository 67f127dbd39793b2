/*
 * Turns the item selection formula's state, input and server layout into render models: a titled
 * section followed by one row per filtered item, plus the footer button. Row callbacks are formula
 * events that write the new checked value into the item map of the state.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.orderissues.OrderIssuesItemSelectionLayoutQuery
import com.instacart.client.starmarket.R
import com.instacart.design.delegates.ICButtonRenderModel
import com.instacart.design.molecules.Section
import com.instacart.formula.FormulaContext

class ICOrderIssuesItemSelectionRenderModelGenerator() {

    /**
     * The server's item selection title, then one checkable row per selectable item.
     */
    fun buildContent(
        state: ICOrderIssuesItemSelectionFormula.State,
        context: FormulaContext<ICOrderIssuesItemSelectionFormula.Input, ICOrderIssuesItemSelectionFormula.State>,
        input: ICOrderIssuesItemSelectionFormula.Input,
        layout: OrderIssuesItemSelectionLayoutQuery.ViewLayout
    ): List<Any?> {
        return buildList {
            // With no item selection block from the server, the title section is left out and only
            // item rows are listed.
            layout.orderIssuesItemSelection.itemSelection?.let { itemSelection ->
                add(
                    Section(
                        id = "item selection section",
                        titleTextStyle = R.style.ds_subtitle_large,
                        title = itemSelection.titleString,
                        spacing = Section.Spacing.CLASSIC
                    )
                )
            }
            // Rows keep the order of input.filteredItems, and each event key includes the item id
            // so rows do not share a callback. An item absent from the map, or stored as false,
            // shows as unchecked.
            input.filteredItems.forEach { item ->
                add(
                    ICOrderIssuesItemSelectionItemRenderModel(
                        id = item.id,
                        label = item.currentItem.name,
                        imageModel = item.currentItem.viewSection.mainImage?.fragments?.imageModel,
                        isChecked = state.itemsState[item] == true,
                        onChecked = context.onEvent<Boolean>("item ${item.id}") { checked ->
                            transition(state.copy(itemsState = state.itemsState + (item to checked)))
                        }
                    )
                )
            }
        }
    }

    /**
     * The footer button; its text follows whether it is enabled.
     */
    fun generate(
        page: OrderIssuesItemSelectionLayoutQuery.Page,
        input: ICOrderIssuesItemSelectionFormula.Input,
        state: ICOrderIssuesItemSelectionFormula.State,
        isEnabled: Boolean,
        onClick: () -> Unit
    ): ICButtonRenderModel {
        // For example, when isEnabled is false the button shows the disabled text. Loading shows
        // while the selection is being finished or when the input asks for it, whatever the value
        // of isEnabled.
        return ICButtonRenderModel(
            text = if (isEnabled) page.buttonTextEnabledString else page.buttonTextDisabledString,
            onTap = onClick,
            isEnabled = isEnabled,
            isLoading = state.finishItemSelection || input.showLoading,
            id = "item selection cta"
        )
    }
}
