/*
 * Guides list diffing for retailer rows by deciding which rows are the same item and whether their
 * content changed.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.core.recycler.diff.ICDiffer
import com.instacart.client.recipes.recipedetails.ICRecipeRetailerRenderModel

internal class ICRetailerCardDiffer : ICDiffer<ICRecipeRetailerRenderModel> {
    /**
     * This relies on the model's equals, so a change in any field that equals compares causes a
     * rebind.
     */
    override fun areContentsTheSame(oldItem: ICRecipeRetailerRenderModel, newItem: ICRecipeRetailerRenderModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Rows match by retailer name alone, so two models with the same name count as one item even
     * if their other fields differ.
     */
    override fun areItemsTheSame(oldItem: ICRecipeRetailerRenderModel, newItem: ICRecipeRetailerRenderModel): Boolean {
        return oldItem.retailerName == newItem.retailerName
    }

    /**
     * The payload is the whole new model, not a delta of the fields that changed.
     */
    override fun getChangePayload(oldItem: ICRecipeRetailerRenderModel, newItem: ICRecipeRetailerRenderModel): Any {
        return newItem
    }
}
