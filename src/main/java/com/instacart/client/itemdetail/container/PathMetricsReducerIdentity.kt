/*
 * Reducer that returns the render model unchanged; ItemDetailContainerLambda maps each Unit to it.
 */
package com.instacart.client.itemdetail.container

internal object PathMetricsReducerIdentity : Function1<ICItemDetailContainerFormula.GridRenderModel, ICItemDetailContainerFormula.GridRenderModel> {
    override fun invoke(
        state: ICItemDetailContainerFormula.GridRenderModel
    ): ICItemDetailContainerFormula.GridRenderModel {
        return state
    }
}
