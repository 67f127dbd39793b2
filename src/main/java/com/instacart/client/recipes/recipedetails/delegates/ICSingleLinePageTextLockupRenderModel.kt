/*
 * Declares a stateless singleton model, so every reference is the same instance and any two
 * compare equal.
 */
package com.instacart.client.recipes.recipedetails.delegates

object ICSingleLinePageTextLockupRenderModel
