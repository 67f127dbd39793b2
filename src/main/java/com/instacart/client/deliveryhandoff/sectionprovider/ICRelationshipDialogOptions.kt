/*
 * Immutable value holding relationship options from the delivery handoff API data, plus title,
 * instructions and button text strings.
 */
package com.instacart.client.deliveryhandoff.sectionprovider

import com.instacart.client.api.deliveryhandoff.ICDeliveryHandoffRelationshipData

data class ICRelationshipDialogOptions(
    val options: List<ICDeliveryHandoffRelationshipData.Option>,
    val title: String,
    val instructions: String,
    val buttonText: String
)
