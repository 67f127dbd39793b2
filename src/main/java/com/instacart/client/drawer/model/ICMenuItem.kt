/*
 * Immutable data for one drawer menu row: accessibility text, label, icon source, selection flag
 * and click callback.
 */
package com.instacart.client.drawer.model

import com.instacart.client.drawer.ICNavigationDrawerIconFactory

data class ICMenuItem(
    val contentDescription: String,
    val name: String,
    val iconFactory: ICNavigationDrawerIconFactory,
    val isSelected: Boolean,
    val onClick: () -> Unit,
)
