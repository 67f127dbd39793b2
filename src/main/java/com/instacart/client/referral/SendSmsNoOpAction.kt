/*
 * A single stateless action that does nothing when invoked.
 */
package com.instacart.client.referral

internal object SendSmsNoOpAction : () -> Unit {

    override fun invoke() {}
}
