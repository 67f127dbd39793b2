package com.instacart.client.browse.containers.header

import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.modules.filters.ICSearchFiltersCombined
import com.instacart.formula.Formula

/**
 * Only the state type is declared here; the evaluate and initial-state overrides sit outside this
 * class body.
 */
class ICInlineFilterButtonFormula : Formula<ICInlineFilterButtonFormula.Input, ICInlineFilterButtonFormula.State, ICContainerHeaderButtonRenderModel>() {
    data class Input(
        val containerEvents: Any,
        val onFilterEvent: (Any?) -> Unit
    )

    /**
     * Starts from an empty ICSearchFiltersCombined, so a fresh state holds no filters until the
     * first emission arrives.
     */
    data class State(
        val searchFiltersCombined: ICSearchFiltersCombined = ICSearchFiltersCombined()
    )
}
