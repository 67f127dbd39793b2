package com.instacart.design.itemcard

/**
 * Implemented by card views that take their configuration as one model of type T.
 */
interface ItemCardType<T : ItemCard> {
    fun setConfiguration(config: T)
}
