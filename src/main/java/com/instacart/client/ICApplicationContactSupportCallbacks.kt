/*
 * Adapts ICContactSupportRouter to a plain (String) -> Unit callback that forwards each string to
 * contactSupport unchanged.
 */
package com.instacart.client

import com.instacart.client.routes.ICContactSupportRouter

internal class ICApplicationContactSupportCallbacks(private val receiver: ICContactSupportRouter): (String) -> Unit {
    override fun invoke(value: String) {
        receiver.contactSupport(value)
    }
}
