/*
 * Immutable holder for a title and two tab-name strings, all non-null.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutLogin(
    val title: String,
    val emailTabName: String,
    val phoneNumberTabName: String
)
