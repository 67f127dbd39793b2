/*
 * Parcelable fragment key that carries a collection label, a retailer id and an inventory token.
 */
package com.instacart.client.recipes.collection

import com.instacart.formula.android.FragmentKey
import kotlinx.parcelize.Parcelize

@Parcelize
data class ICRecipesCollectionKey(
    val label: String,
    val retailerId: String,
    val inventoryToken: String,
    override val tag: String = "ICRecipesCollectionKey"
) : FragmentKey
