package com.instacart.client.account.addcreditcard

import com.instacart.client.account.ICAccountAnalytics
import com.instacart.client.analytics.ICV3AnalyticsTracker
import com.instacart.client.api.analytics.ICAnalyticsInterface
import com.instacart.client.payments.ICAddCreditCardDelegate
import com.instacart.client.router.ICRouter
import com.instacart.formula.android.Feature
import com.instacart.formula.android.FeatureFactory

/**
 * The account's add credit card screen: the shared add card feature, tracked as an account form,
 * which closes itself once the card is saved.
 */
class ICAddCreditCardFeatureFactory : FeatureFactory<ICAddCreditCardFeatureFactory.Dependencies, ICAccountAddCreditCardContract> {

    interface Dependencies {
        fun addCreditCardDelegate(): ICAddCreditCardDelegate
        fun analyticsInterface(): ICAnalyticsInterface
        fun v3AnalyticsTracker(): ICV3AnalyticsTracker
        fun router(): ICRouter
    }

    override fun initialize(dependencies: Dependencies, key: ICAccountAddCreditCardContract): Feature<*> {
        return dependencies.addCreditCardDelegate().createFeature(
            ICAccountAnalytics(dependencies.analyticsInterface(), dependencies.v3AnalyticsTracker()),
            { dependencies.router().close(key) },
            null,
            null
        )
    }
}
