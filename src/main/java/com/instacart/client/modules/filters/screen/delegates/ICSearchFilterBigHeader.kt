/*
 * Carries the text for one large header row in the filter list.
 */
package com.instacart.client.modules.filters.screen.delegates

internal data class ICSearchFilterBigHeader(
    val displayName: String
)
