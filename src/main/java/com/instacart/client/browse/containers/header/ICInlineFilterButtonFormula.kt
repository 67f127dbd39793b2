/*
 * Renders a header filter button from the latest combined search filters pushed by the input's
 * container events stream. State starts with a default ICSearchFiltersCombined, so the button
 * renders before any emission. Each emission replaces that value through the filters transition
 * and triggers a new evaluation. Button clicks go straight to input.onFilterEvent.
 */
package com.instacart.client.browse.containers.header

import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.client.core.ICResourceLocator
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICInlineFilterButtonFormula(
    private val resourceLocator: ICResourceLocator
) : Formula<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State, ICContainerHeaderButtonRenderModel>() {
    override fun initialState(input: Input): State = State()

    // Same button as ICFilterButtonFormula, fed by the container events stream wired in ICInlineFilterButtonFormulaUpdates.
    override fun Snapshot<Input, State>.evaluate(): Evaluation<ICContainerHeaderButtonRenderModel> {
        return Evaluation(
            ICSearchFilterButtonRenderModelGenerator(resourceLocator, input.onFilterEvent).toRenderModel(state.searchFiltersCombined),
            context.updates { ICInlineFilterButtonFormulaUpdates(this@ICInlineFilterButtonFormula).invoke(this) }
        )
    }

    data class Input(
        val containerEvents: Any,
        val onFilterEvent: (Any?) -> Unit
    )

    data class State(
        val searchFiltersCombined: ICSearchFiltersCombined = ICSearchFiltersCombined()
    )
}
