/*
 * Holds what a page button shows and does: its text, loading flag, style (primary unless set) and
 * click callback.
 */
package com.instacart.client.recipes.recipedetails.delegates

import com.instacart.design.atoms.Text
import com.instacart.design.molecules.Button

data class ICPageButtonRenderModel(
    val id: String,
    val buttonText: Text,
    val isLoading: Boolean = false,
    val style: Button.Style = Button.Style.PRIMARY,
    val onClick: () -> Unit
)
