/*
 * Holds what a substitution overlay shows: a title, the selected ingredient, the alternatives, an
 * element id per product and a close callback.
 */
package com.instacart.client.recipes.recipedetails

data class ICSubstitutionOverlayRenderModel(
    val title: String,
    val selectedRenderModel: ICSelectedIngredientRenderModel,
    val substitutions: List<ICSubstitutionRenderModel>,
    val elementIdCache: Map<ProductId, String>,
    val onClose: () -> Unit
)
