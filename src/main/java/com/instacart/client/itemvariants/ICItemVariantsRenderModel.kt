/*
 * Render output of the variant formula: untyped rows plus an optional dialog; EMPTY has no rows
 * and no dialog.
 */
package com.instacart.client.itemvariants

import com.instacart.formula.dialog.ICDialogRenderModel

data class ICItemVariantsRenderModel(
    val rows: List<Any>,
    val dialog: ICDialogRenderModel<*>?
) {
    companion object {
        val EMPTY: ICItemVariantsRenderModel = ICItemVariantsRenderModel(
            rows = emptyList(),
            dialog = null
        )
    }
}
