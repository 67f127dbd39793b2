/*
 * Immutable value for one bottom-bar tab: an optional label, icon and click handler, plus whether
 * the tab is selected.
 */
package com.instacart.design.compose.organisms.specs

import com.instacart.design.compose.atoms.ContentSlot

data class BottomBarTabSpec(
    val label: String?,
    val icon: ContentSlot?,
    val onClick: (() -> Unit)?,
    val selected: Boolean
)
