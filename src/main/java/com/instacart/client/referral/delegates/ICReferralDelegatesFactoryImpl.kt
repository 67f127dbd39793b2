/*
 * Supplies the ordered list of adapter delegates the referral screen uses to render its row types.
 */
package com.instacart.client.referral.delegates

import com.instacart.client.core.recycler.ICAdapterDelegate
import com.instacart.client.referral.ICReferralDelegatesFactory

object ICReferralDelegatesFactoryImpl : ICReferralDelegatesFactory {

    /**
     * Each call builds new delegate instances rather than reusing shared ones.
     */
    override fun create(): List<ICAdapterDelegate<*, *>> {
        return listOf(
            ICContactsPermissionDelegate(),
            ICContactDelegate(),
            ICHeroHeaderDelegate(),
            ICRecommendedContactsDelegate(),
            ICSharingOptionsDelegate(),
            ICSearchDelegate(),
            ICNoResultsDelegate()
        )
    }
}
