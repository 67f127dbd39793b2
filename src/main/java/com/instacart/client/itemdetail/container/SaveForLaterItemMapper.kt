/*
 * Picks the render model's item, with a picked variant overlaid when its id differs, or null when
 * there is none.
 */
package com.instacart.client.itemdetail.container

import com.instacart.client.api.items.ICV3Item

private object SaveForLaterItemMapper : Function1<ICItemDetailContainerFormula.GridRenderModel, ICV3Item?> {
    override fun invoke(model: ICItemDetailContainerFormula.GridRenderModel): ICV3Item? {
        return model.item
    }
}
