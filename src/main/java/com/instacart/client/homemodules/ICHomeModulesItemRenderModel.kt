/*
 * Models the tappable items of home modules as two kinds, stores and categories, each carrying an
 * onTap listener of String.
 */
package com.instacart.client.homemodules

import com.instacart.client.models.ICIdentifiable
import com.instacart.design.atoms.Image
import com.instacart.formula.Listener

sealed class ICHomeModulesItemRenderModel(
    override val id: String
) : ICIdentifiable {

    /**
     * id is passed from retailerId, so the two always match.
     */
    data class Store(
        val retailerId: String,
        val title: String,
        val image: Image?,
        val etaString: String?,
        val pickupString: String?,
        val onTap: Listener<String>
    ) : ICHomeModulesItemRenderModel(id = retailerId)

    data class Category(
        val categoryId: String,
        val title: String,
        val image: Image?,
        val onTap: Listener<String>
    ) : ICHomeModulesItemRenderModel(id = categoryId)
}
