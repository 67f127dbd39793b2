/*
 * Shared sizes and the dimming alpha for replacement choice views.
 */
package com.instacart.client.replacements.ui

import androidx.compose.ui.unit.dp

fun enabledAlpha(enabled: Boolean): Float = if (enabled) 1f else .7f

internal val ReplacementChoiceWidth = 129.dp

internal val ItemPadding = 6.dp
