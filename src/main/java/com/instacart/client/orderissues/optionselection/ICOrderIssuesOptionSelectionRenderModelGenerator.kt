/*
 * Builds a design-system radio row for one selection option. The row takes its checked state from
 * comparing the option with the state's selectedOption. A tap only forwards to onSelected, so the
 * row keeps no selection of its own.
 */
package com.instacart.client.orderissues.optionselection

import com.instacart.client.orderissues.SelectionOptionsQuery
import com.instacart.client.starmarket.R
import com.instacart.design.row.Row
import com.instacart.design.row.Row.LeadingOption
import com.instacart.design.row.RowBuilder

class ICOrderIssuesOptionSelectionRenderModelGenerator {

    /**
     * A radio row for one option, checked when it is the selected option; tapping it selects it.
     */
    fun makeOption(
        state: ICOrderIssuesOptionSelectionFormula.State,
        option: SelectionOptionsQuery.SelectionOption,
        onSelected: () -> Unit
    ): Row {
        // The two styles passed here are the design system's large body text styles.
        val builder = RowBuilder(R.style.ds_body_large_1, R.style.ds_body_large_2)
        builder.leading(
            label = option.viewSection.titleString,
            option = LeadingOption.Radio(isChecked = state.selectedOption == option, onChecked = { onSelected() }),
            contentDescription = null,
            dimension = null
        )
        // The row id comes from the option's variant raw value, so two options sharing a variant
        // get the same id.
        return builder.build("option ${option.selectedOptionVariant.rawValue}")
    }
}
