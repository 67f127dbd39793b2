/*
 * Holds the title and subtext for the screen shown after a password reset completes.
 */
package com.instacart.client.authv4.data.layout

data class ICAuthLayoutResetPasswordComplete(
    val title: String,
    val subtext: String
)
