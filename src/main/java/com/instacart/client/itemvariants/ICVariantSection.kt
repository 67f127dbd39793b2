/*
 * Holds a titled, identified group of variant options together with its section type; as a data
 * class it compares by value.
 */
package com.instacart.client.itemvariants

data class ICVariantSection(
        val id: String,
        val title: String,
        val options: List<ICItemVariantOption>,
        val sectionType: ICVariantSectionType)
