/*
 * Lists the three section kinds that a variant section can carry.
 */
package com.instacart.client.itemvariants

enum class ICVariantSectionType {
    SwatchRow, ImageRow, Dropdown
}
