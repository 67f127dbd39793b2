/*
 * Holds order history screen options; each field defaults to false or null, so callers set only
 * what they change.
 */
package com.instacart.client.orderhistory

import com.instacart.design.organisms.ICNavigationIcon

data class ICOrderHistoryConfig(
    val allowCondensedTopBar: Boolean = false,
    val navigationIcon: ICNavigationIcon? = null,
    val orderStatusCardConfiguration: ICOrderStatusCardConfiguration? = null,
    val trackPageLoad: (() -> Unit)? = null,
    val trackOrderSelected: (() -> Unit)? = null
)
