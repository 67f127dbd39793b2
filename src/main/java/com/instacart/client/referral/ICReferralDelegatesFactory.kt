/*
 * Supplies the adapter delegates that the referral list renders with.
 */
package com.instacart.client.referral

import com.instacart.client.core.recycler.ICAdapterDelegate

interface ICReferralDelegatesFactory {
    fun create(): List<ICAdapterDelegate<*, *>>
}
