/*
 * Screen state: a title, the list rows wrapped in UCT, and the dialog model required by
 * ICHasDialog.
 */
package com.instacart.client.authv4.existinguser

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthExistingUserRenderModel(
    val title: String,
    val content: UCT<List<Any>>,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog
