/*
 * Holds the screen's content as a UCT of the screen render model.
 */
package com.instacart.client.confirmsubscription

import com.pelvora.lce.UCT

data class ICExpressToolkitConfirmSubscriptionRenderModel(
    val contentEvent: UCT<ICExpressToolkitConfirmSubscriptionScreenRenderModel>
)
