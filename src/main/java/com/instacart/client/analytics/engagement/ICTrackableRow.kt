/*
 * Pairs a row model with the callbacks for its first-pixel and viewability events.
 */
package com.instacart.client.analytics.engagement

data class ICTrackableRow<Type : Any>(
    val type: Type,
    val onFirstPixel: (ICTrackableInformation) -> Unit,
    val onViewable: (ICTrackableInformation) -> Unit,
)
