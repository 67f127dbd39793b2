/*
 * Holds a delivery ETA string with its text color and an optional icon variant.
 */
package com.instacart.client.recipes.model

import com.instacart.client.graphql.core.type.ViewColor

data class ICDeliverEta(
    val textColor: ViewColor,
    val iconVariant: String?,
    val etaString: String
)
