/*
 * Runs the drawer layout query through the retry-event formula base, keying each request by the
 * input's cache key and express-profile id.
 */
package com.instacart.client.drawer.v4

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery
import com.instacart.formula.delegates.ICRetryEventFormula
import io.reactivex.rxjava3.core.Single

class ICProfileMenuRetryEventFormula(
    val apolloApi: ICApolloApi
) : ICRetryEventFormula<ICProfileMenuRetryEventFormula.Input, GetNavDrawerLayoutQuery.Data>() {
    data class Input(
        val cacheKey: String,
        val refreshExpressProfileId: Int
    )

    override fun operation(input: Input): Single<GetNavDrawerLayoutQuery.Data> {
        /**
         * The key joins both fields with an underscore, so "menu" and 3 give "menu_3", and a
         * different id yields a different key.
         */
        return apolloApi.query(
            "${input.cacheKey}_${input.refreshExpressProfileId}",
            GetNavDrawerLayoutQuery()
        )
    }
}
