/*
 * Two-value enum telling which surface, browse or storefront, an item card belongs to.
 */
package com.instacart.client.graphql.core

enum class ICItemCardSurface {
    BROWSE, STOREFRONT
}
