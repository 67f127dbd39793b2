package com.instacart.client.recipes.recipedetails.retailer

import com.instacart.client.recipes.model.ICRecipeRetailer

/**
 * Orders recipe retailers by when they were last ordered from, most recent first; retailers never
 * ordered from (Instant.MIN) come last.
 */
class ICRecipeRetailerDescendingComparator : Comparator<ICRecipeRetailer> {
    override fun compare(a: ICRecipeRetailer, b: ICRecipeRetailer): Int {
        return b.lastOrderedAt.compareTo(a.lastOrderedAt)
    }
}
