/*
 * Consumer that, for a content state, calls the onView callback of every retailer header row in
 * order. Loading and error states, other row types, and headers whose onView is null are skipped.
 */
package com.instacart.client.cart.drawer

import com.instacart.client.modules.cart.ICCartRetailerHeaderRenderModel
import com.pelvora.lce.UCT

import io.reactivex.rxjava3.functions.Consumer

object ICCartRetailerHeaderViewConsumer : Consumer<UCT<ICCartContainerState>> {
    override fun accept(containerState: UCT<ICCartContainerState>) {
        containerState
            .contentOrNull()
            ?.rows
            ?.forEach { module ->
                if (module is ICCartRetailerHeaderRenderModel) {
                    module.onView?.invoke()
                }
            }
    }
}
