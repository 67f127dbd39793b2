/*
 * Turns the service-type tabs from data into render models for the chooser tab view. With two or
 * more tabs, each is mapped in order to a state, title, subtitle, optional toast resource and
 * tooltip. With fewer it returns null, which makes the view hide the tab layout.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICAction
import com.instacart.client.api.action.ICUpdateBundleData
import com.instacart.client.api.action.takeIfNotEmpty
import com.instacart.client.api.retailer.ICServiceType
import com.instacart.client.core.func.into
import com.instacart.client.logging.ICLog
import com.instacart.client.servicechooserbuttons.ICServiceTypeButtonDrawable
import com.instacart.client.starmarket.R

data class ICTabRenderModel(
    val renderModels: List<ICServiceChooserTabRenderModel>
) {
    companion object {
        @JvmStatic
        fun fromServiceTypes(
            serviceTypes: List<ICServiceTypeTab>,
            onAction: (ICAction) -> Unit
        ): ICTabRenderModel? {
            if (serviceTypes.size > 1) {
                return ICTabRenderModel(serviceTypes.map { serviceType ->
                    val action = serviceType.labeledAction.action

                    // Only selectable tabs show a toast telling which service type is switched to
                    var tabToastMessageResId: Int? = null

                    // "active" becomes SELECTED, "available" and "new" become AVAILABLE,
                    // "unavailable" becomes DISABLED, and any other type also becomes DISABLED
                    // after a warning.
                    val state: ICServiceTypeButtonDrawable.State = when(serviceType.type) {
                        "active" -> ICServiceTypeButtonDrawable.State.SELECTED
                        "available", "new" -> {
                            val data = action.takeIfNotEmpty()?.data
                            // The target service type is read from the "active_service_type" param
                            // only when the action's data is ICUpdateBundleData; an empty action
                            // or other data leaves it null.
                            val targetServiceType = if (data is ICUpdateBundleData) {
                                ICServiceType.fromString(data.params["active_service_type"] as String?)
                            } else {
                                null
                            }

                            // For example, a target of PICKUP gives the switch-to-pickup string;
                            // no target means no toast.
                            tabToastMessageResId = when (targetServiceType) {
                                null -> null
                                ICServiceType.DELIVERY -> R.string.ic_store_front_splash_switch_to_delivery
                                ICServiceType.PICKUP -> R.string.ic_store_front_splash_switch_to_pickup
                            }
                            ICServiceTypeButtonDrawable.State.AVAILABLE
                        }
                        "unavailable" -> {
                            ICServiceTypeButtonDrawable.State.DISABLED
                        }
                        else -> {
                            ICLog.w("Unsupported service button type")
                            ICServiceTypeButtonDrawable.State.DISABLED
                        }
                    }

                    ICServiceChooserTabRenderModel(
                        text = serviceType.labeledAction.label,
                        onClick = action.into(onAction),
                        state = state,
                        subTitle = serviceType.badge.label?.takeIf { !it.isBlank() },
                        toastMessage = tabToastMessageResId,
                        tooltipText = if (serviceType.type == "available") serviceType.tooltip?.takeIf { it.isNotBlank() } else null,
                    )
                })
            } else {
                return null
            }
        }
    }
}
