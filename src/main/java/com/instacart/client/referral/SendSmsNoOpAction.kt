package com.instacart.client.referral

/**
 * Stateless action used where no send-SMS behavior is wanted; one shared instance.
 */
private object SendSmsNoOpAction : () -> Unit {

    override fun invoke() {}
}
