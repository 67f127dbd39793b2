/*
 * Plain data holder bundling content items, a keyboard hiding id and a dialog model for one
 * render.
 */
package com.instacart.client.authv4.login.phonenumber

import com.instacart.formula.dialog.ICDialogRenderModel
import com.instacart.formula.dialog.ICHasDialog
import com.pelvora.lce.UCT

data class ICAuthLoginPhoneNumberRenderModel(
    val contentEvent: UCT<List<Any>>,
    val hideKeyboardTransientId: Int,
    override val dialogRenderModel: ICDialogRenderModel<*>
) : ICHasDialog
