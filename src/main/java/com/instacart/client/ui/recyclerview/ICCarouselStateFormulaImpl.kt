/*
 * Keeps one carousel's saved scroll position and measured height as formula state, starting empty,
 * and exposes them with callbacks that write new values back into state.
 */
package com.instacart.client.ui.recyclerview

import android.os.Parcelable
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot

class ICCarouselStateFormulaImpl : Formula<Any, ICCarouselStateFormulaImpl.State, ICCarouselStateRenderModel>(),
    ICCarouselStateFormula {

    data class State(val scrollState: Parcelable? = null, val height: Int? = null)

    override fun key(input: Any): Any = input

    override fun initialState(input: Any): State {
        return State()
    }

    override fun Snapshot<Any, State>.evaluate(): Evaluation<ICCarouselStateRenderModel> {
        val renderModel = ICCarouselStateRenderModel(
            scrollState = state.scrollState,
            onScrollStateChanged = context.eventCallback { scrollState -> transition(state.copy(scrollState = scrollState)) },
            height = state.height,
            onHeightChanged = context.eventCallback { height -> transition(state.copy(height = height)) }
        )
        return Evaluation(renderModel)
    }
}
