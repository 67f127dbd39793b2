/*
 * Holds the alignment and header text that the nutrition section rows use.
 */
package com.instacart.client.modules.items.details

class ICProductAttributeSectionConfig(
    val nutritionAndDetailsAlignment: Int,
    val headerText: String
)
