/*
 * One service-type tab as received: type string, labelled action, badge and optional tooltip, each
 * defaulting to empty.
 */
package com.instacart.client.checkout.v3

import com.instacart.client.api.action.ICLabelledAction
import com.instacart.client.api.retailer.ICBadge

data class ICServiceTypeTab(
    val type: String = "",
    val labeledAction: ICLabelledAction = ICLabelledAction.EMPTY,
    val badge: ICBadge = ICBadge.EMPTY,
    val tooltip: String? = null
)
