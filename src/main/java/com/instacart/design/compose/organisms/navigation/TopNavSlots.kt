/*
 * Enumerates four slot keys: collapsed, expanded and current top bar, plus content.
 */
package com.instacart.design.compose.organisms.navigation

enum class TopNavSlots {
    TopBarCollapsed,
    TopBarExpanded,
    TopBarCurrent,
    Content
}
