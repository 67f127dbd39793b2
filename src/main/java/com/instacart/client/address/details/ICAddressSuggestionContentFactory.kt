package com.instacart.client.address.details

import com.instacart.client.address.graphql.AddressManagementLayoutQuery
import com.instacart.client.address.suggestions.ICStreetAddressInput
import com.instacart.client.core.recycler.delegate.ICProgressIndicatorDelegate
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.RowBuilder
import com.instacart.formula.FormulaContext
import com.pelvora.lce.Type
import com.pelvora.lce.UCT

/**
 * Content of the address details screen while address suggestions are shown: the search input,
 * the suggestion rows and, last, the row that switches to entering the address by hand.
 */
internal object ICAddressSuggestionContentFactory {

    fun createContent(
        context: FormulaContext<ICAddressDetailsFormula.Input, ICAddressDetailsFormula.State>,
        state: ICAddressDetailsFormula.State,
        suggestions: UCT<List<Row>>,
        layout: AddressManagementLayoutQuery.AddressManagement,
        onManualEntrySelected: () -> Unit
    ): List<Any> {
        val autoSuggestionState = state.autoSuggestionState
        val addressSearch = layout.addressSearch
        val list = mutableListOf<Any>()

        list.add(
            ICStreetAddressInput(
                mode = ICStreetAddressInput.Mode.Search(
                    focusInitially = autoSuggestionState.focusInitially,
                    text = autoSuggestionState.text,
                    hint = addressSearch?.inputString.orEmpty(),
                    onTextChanged = context.onEvent(ICAddressSuggestionTextTransition(autoSuggestionState, state))
                )
            )
        )

        when (val type = suggestions.asLceType()) {
            is Type.Loading.UnitType -> list.add(ICProgressIndicatorDelegate.RenderModel(onViewShown = {}))
            is Type.Content -> list.addAll(type.value)
            // A failed lookup only drops the suggestions; the address can still be entered by hand.
            else -> Unit
        }

        if (addressSearch != null) {
            list.add(
                RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2, R.style.ds_body_medium_2).apply {
                    leading(
                        label = addressSearch.manualEntryLineOneString,
                        remaining = addressSearch.manualEntryLineTwoString,
                        option = Row.LeadingOption.Selectable(onManualEntrySelected)
                    )
                }.build("manual-entry")
            )
        }
        return list
    }
}
