/*
 * Streams quality guarantee checkout data as UCT values, running the GraphQL query again for each
 * logged-in app configuration.
 */
package com.instacart.client.qualityguarantee

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.formula.delegates.UCTFormula
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICQualityGuaranteeQueryFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager
) : UCTFormula<Unit, QualityGuaranteeQuery.ActivationsCheckout>() {
    override fun observable(input: Unit): Observable<UCT<QualityGuaranteeQuery.ActivationsCheckout>> {
        val query = QualityGuaranteeQuery()
        // switchMap drops an in-flight query when a new bundle cache key arrives, so only the
        // result for the latest configuration is emitted.
        return userBundleManager.loggedInAppConfigurationStream().map { it.bundle.cacheKey }.switchMap { cacheKey ->
            ICLceUtils.fromSingle { apolloApi.query(cacheKey, query).map { it.viewLayout.activationsCheckout } }
        }
    }
}
