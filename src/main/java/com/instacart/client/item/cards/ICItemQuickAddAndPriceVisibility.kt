/*
 * Lists three visibility modes: always shown, always hidden, or decided by item variant.
 */
package com.instacart.client.item.cards

enum class ICItemQuickAddAndPriceVisibility {
    AlwaysShow,
    AlwaysHide,
    ItemVariant
}
