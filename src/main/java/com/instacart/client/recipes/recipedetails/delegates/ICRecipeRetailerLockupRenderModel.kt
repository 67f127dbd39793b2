/*
 * A stateless singleton model: every use refers to the same instance.
 */
package com.instacart.client.recipes.recipedetails.delegates

object ICRecipeRetailerLockupRenderModel
