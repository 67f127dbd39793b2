/*
 * Turns a service chooser state into the rows shown for it. It returns nothing when sticky tabs
 * are enabled, and otherwise one visible tabs state. Each service type becomes a tab whose action
 * carries the type's label and whose badge shows its bottom text. Tapping a tab posts a navigation
 * intent to the relay.
 */
package com.instacart.client.checkout.v3.service

import com.instacart.client.api.action.ICChangeServiceTypeData
import com.instacart.client.api.containers.ICContainerKey
import com.instacart.client.api.retailer.ICBadge
import com.instacart.client.checkout.v3.ICCheckoutIntent
import com.instacart.client.checkout.v3.ICCheckoutServiceChooserTabsState
import com.instacart.client.checkout.v3.ICCheckoutV3Relay
import com.instacart.client.checkout.v3.ICModelBuilder
import com.instacart.client.checkout.v3.ICServiceTypeTab
import com.instacart.client.checkout.v3.ICTabRenderModel

class ICCheckoutServiceChooserModelBuilder(
    val relay: ICCheckoutV3Relay
) : ICModelBuilder<Any> {
    override fun isForObject(data: Any): Boolean {
        return data is ICCheckoutServiceChooserState
    }

    override fun build(data: Any): List<Any> {
        // Callers check isForObject first, because any other type makes this cast throw
        // ClassCastException.
        val value = data as ICCheckoutServiceChooserState
        return if (value.module.stickyTabsEnabled) {
            emptyList()
        } else {
            listOf(
                ICCheckoutServiceChooserTabsState(
                    isVisible = true,
                    model = ICTabRenderModel.fromServiceTypes(
                        serviceTypes = value.module.serviceTypes.map { serviceType ->
                            ICServiceTypeTab(
                                type = serviceType.type,
                                labeledAction = serviceType.labelAction.copy(label = serviceType.label),
                                badge = ICBadge(
                                    label = (serviceType.bottomText?.takeIf { value.asyncState.isData }) ?: ""
                                )
                            )
                        },
                        onAction = { labelledAction ->
                            labelledAction.data?.let {
                                if (it is ICChangeServiceTypeData) {
                                    // For example, a serviceType of pickup gives the container key
                                    // checkout/pickup. Actions with other data, or with no data,
                                    // do nothing.
                                    relay.postIntent(ICCheckoutIntent.NavigateToContainer(ICContainerKey("checkout/" + it.serviceType)))
                                }
                            }
                        }
                    ),
                    id = value.id
                )
            )
        }
    }
}
