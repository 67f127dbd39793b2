/*
 * Reads the image load tracking flag from the render model's container configuration, yielding
 * null when the container or its params or context is missing.
 */
package com.instacart.client.itemdetail.container

private object EnabledEventsMapper : Function1<ICItemDetailContainerFormula.GridRenderModel, Boolean?> {
    override fun invoke(model: ICItemDetailContainerFormula.GridRenderModel): Boolean? {
        return model.container?.params?.context?.isItemImageLoadTrackingEnabled()
    }
}
