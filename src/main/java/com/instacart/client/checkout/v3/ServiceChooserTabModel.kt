/*
 * Turns a service-type change action into navigation by building a container key and posting a
 * navigate intent for it.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICChangeServiceTypeData
import com.instacart.client.api.containers.ICContainerKey

internal class ServiceChooserTabModel(
    private val formula: ICCheckoutV3Formula
) : (ICAction) -> Unit {

    override fun invoke(action: ICAction) {
        (action.data as? ICChangeServiceTypeData)?.let {
            val containerKey = ICContainerKey("checkout/${it.serviceType}")
            formula.relay.postIntent(ICCheckoutIntent.NavigateToContainer(containerKey))
        }
    }
}
