/*
 * Pairs an optional placeholder key with the literal text of one formatted-string segment.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthFormattedStringPiece(
    val key: String?,
    val value: String
)
