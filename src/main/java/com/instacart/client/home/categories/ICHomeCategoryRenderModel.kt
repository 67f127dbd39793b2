/*
 * Holds what one home category row needs to draw itself, plus the action to run when it is
 * selected.
 */
package com.instacart.client.home.categories

import com.instacart.design.atoms.Image

data class ICHomeCategoryRenderModel(
    val categoryIcon: Image,
    val categoryLabel: String,
    val categoryVariant: String,
    val selected: Boolean,
    val hubShortcutsDynamicBadgingVariant: Boolean,
    val optimizeLoadingVariant: Boolean,
    val badge: ICHomeCategory.Badge?,
    val onSelected: () -> Unit
)
