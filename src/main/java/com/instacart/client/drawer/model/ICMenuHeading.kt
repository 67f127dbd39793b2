package com.instacart.client.drawer.model

/**
 * A section heading of the drawer's menu.
 */
data class ICMenuHeading(
    val title: String
)
