/*
 * Builds the displayed text spec for a recipe's cook time.
 */
package com.instacart.client.recipes.ui

import com.instacart.design.compose.atoms.text.TextSpec

interface ICRecipeCookTimeTextFactory {
    fun createRecipeCookTimeTextSpec(cookTime: Long): TextSpec
}
