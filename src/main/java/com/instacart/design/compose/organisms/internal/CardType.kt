/*
 * Chooses which container padding set CardContainer applies.
 */
package com.instacart.design.compose.organisms.internal

internal enum class CardType {
    ShopperBatch,
    Standard
}
