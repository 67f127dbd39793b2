/*
 * Wraps a URI scheme string as a value with structural equality.
 */
package com.instacart.client.deeplink

data class ICDeeplinkScheme(
    val scheme: String
)
