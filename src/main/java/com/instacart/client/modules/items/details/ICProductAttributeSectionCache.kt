/*
 * A mutable holder for fetched product attributes and the two expansion flags, both of which start
 * collapsed.
 */
package com.instacart.client.modules.items.details

import com.instacart.client.graphql.item.detail.fragment.ProductAttributes

class ICProductAttributeSectionCache {

    var productAttributes: ProductAttributes? = null

    var isDetailsExpanded = false

    var isProp65Expanded = false
}
