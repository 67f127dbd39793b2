/*
 * Holds the texts and the live flag that one status row renders.
 */
package com.instacart.client.orderstatus.status

data class ICStatusRenderModel(
    val ETA: CharSequence?,
    val status: CharSequence,
    val description: CharSequence?,
    val isLive: Boolean,
)
