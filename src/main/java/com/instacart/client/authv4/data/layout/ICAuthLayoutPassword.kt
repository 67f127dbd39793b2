/*
 * Immutable holder of four non-null strings with data class equality.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutPassword(
    val title: String,
    val subtext: String,
    val passwordHint: String,
    val buttonLabel: String
)
