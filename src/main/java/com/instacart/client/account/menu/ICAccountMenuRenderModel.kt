/*
 * Holds what the account menu screen shows: its rows wrapped in a UCE state with
 * ICErrorRenderModel for errors, and the current dialog.
 */
package com.instacart.client.account.menu

import com.instacart.client.lce.ui.ICErrorRenderModel
import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.Type
import com.pelvora.lce.UCE

data class ICAccountMenuRenderModel(
    val menuItems: UCE<List<Any>, ICErrorRenderModel>,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog {
    /**
     * Starting state: rows still loading and no dialog shown.
     */
    constructor() : this(
        menuItems = Type.Loading.UnitType,
        dialogRenderModel = ICDialogRenderModel.None
    )
}
