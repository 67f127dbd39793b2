/*
 * Puts the top-level ResourceText below in a Java class named ICPageButtonDelegateFactoryKt.
 */
@file:JvmName("ICPageButtonDelegateFactoryKt")

package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.client.starmarket.R
import com.instacart.design.atoms.ResourceText

val ShopStoresInAreaText = ResourceText(R.string.ic__recipe_retailers_shop_stores_in_area)
