/*
 * Holds a selectable server's display name, base URL and production flag.
 */
package com.instacart.client.core.apiurl

data class ICServer(
    val name: String,
    val baseUrl: String = "",
    val isProduction: Boolean = false
)
