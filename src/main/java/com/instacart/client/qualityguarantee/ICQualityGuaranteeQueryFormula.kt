package com.instacart.client.qualityguarantee

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.user.ICUserBundleManager
import com.instacart.formula.delegates.UCTFormula
import io.reactivex.rxjava3.core.Observable
import net.openid.appauth.AsciiStringListUtil

/**
 * Runs the quality guarantee query, scoped to a cache key derived from the user bundle.
 */
class ICQualityGuaranteeQueryFormula(
    private val apolloApi: ICApolloApi,
    private val userBundleManager: ICUserBundleManager
) : UCTFormula() {
    override fun observable(input: Unit): Observable<*> {
        val query = QualityGuaranteeQuery()
        // switchMap drops the in-flight query whenever the cache key changes, so only results for
        // the current key are emitted.
        return AsciiStringListUtil.cacheKey(userBundleManager).switchMap { cacheKey ->
            apolloApi.query(cacheKey, query)
        }
    }
}
