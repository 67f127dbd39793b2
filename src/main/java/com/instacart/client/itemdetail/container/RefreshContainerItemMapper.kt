/*
 * Extracts the render model's item, which is the variant overlay when one applies, or null.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.ICV3Item

private object RefreshContainerItemMapper : Function1<ICItemDetailContainerFormula.GridRenderModel, ICV3Item?> {
    override fun invoke(model: ICItemDetailContainerFormula.GridRenderModel): ICV3Item? {
        return model.item
    }
}
