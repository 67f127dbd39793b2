/*
 * A header action supplies its click or toggle behaviour alongside the icon content it draws.
 */
package com.instacart.client.recipes.recipedetails.header

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot

interface ICHeaderAction : ContentSlot {

  val type: ICActionType
}

internal val ActionIconSize: Dp = 24.dp
