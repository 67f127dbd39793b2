/*
 * Reads the secondary action types of a render model; the list may be empty but is never null.
 */
package com.instacart.client.itemdetail.container

private object SecondaryActionTypesMapper : Function1<ICItemDetailContainerFormula.GridRenderModel, List<String>> {
    override fun invoke(model: ICItemDetailContainerFormula.GridRenderModel): List<String> {
        return model.secondaryActionTypes
    }
}
