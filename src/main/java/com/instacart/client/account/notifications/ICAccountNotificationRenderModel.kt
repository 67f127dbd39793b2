/*
 * Holds the screen's list content as a UCE of row items or an error render model.
 */
package com.instacart.client.account.notifications

import com.instacart.client.lce.ui.ICErrorRenderModel
import com.pelvora.lce.UCE

data class ICAccountNotificationRenderModel(
    val contentEvent: UCE<List<Any>, ICErrorRenderModel>
)
