/*
 * Enumerates the five badge kinds an item can be marked with.
 */
package com.instacart.client.browse.items

enum class ICItemBadgeType {
    FEATURED,
    BUY_AGAIN,
    STORE_CHOICE,
    POPULAR,
    SERVER_DRIVEN_FEATURED
}
