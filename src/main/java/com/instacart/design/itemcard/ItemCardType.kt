package com.instacart.design.itemcard

/**
 * Implemented by card views that take their configuration as one ItemCard model.
 */
interface ItemCardType {
    fun setConfiguration(config: ItemCard)
}
