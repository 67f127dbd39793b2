/*
 * Wraps a receiver as a no-argument function that runs the receiver's action if one is set.
 */
package com.instacart.client.itemdetail

import com.instacart.client.core.views.ICActionable

internal class ICAddItemToOrderFooterAction(private val receiver: ICActionable) : () -> Unit {
    override fun invoke() {
        receiver.action?.run()
    }
}
