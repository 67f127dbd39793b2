/*
 * Picks the dialog render model out of a grid render model, or null when the grid has none; it
 * implements the java.util.function interface, not the RxJava one.
 */
package com.instacart.client.itemdetail.container

import com.instacart.formula.dialog.ICDialogRenderModel
import java.util.function.Function

object DialogRenderModelMapper : Function<ICItemDetailContainerFormula.GridRenderModel, ICDialogRenderModel<*>?> {
    override fun apply(renderModel: ICItemDetailContainerFormula.GridRenderModel): ICDialogRenderModel<*>? {
        return renderModel.dialogRenderModel
    }
}
