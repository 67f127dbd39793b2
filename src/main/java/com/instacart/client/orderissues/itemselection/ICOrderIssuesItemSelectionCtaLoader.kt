/*
 * Loads the item selection call to action on demand: each call runs the given query under the
 * cache key and unwraps the result, failing when the server sends none.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.orderissues.ItemSelectionCtaQuery
import com.instacart.client.starmarket.R
import io.reactivex.rxjava3.core.Single

private class ICOrderIssuesItemSelectionCtaLoader(
    private val repo: ICOrderIssuesItemSelectionRepo,
    private val cacheKey: String,
    private val query: ItemSelectionCtaQuery
) : () -> Single<ItemSelectionCtaQuery.ItemSelectionCta> {
    override fun invoke(): Single<ItemSelectionCtaQuery.ItemSelectionCta> {
        return repo.apolloApi.query(cacheKey = cacheKey, query = query).map { it.toCta(repo) }
    }

    private companion object {
        fun ItemSelectionCtaQuery.Data.toCta(repo: ICOrderIssuesItemSelectionRepo): ItemSelectionCtaQuery.ItemSelectionCta {
            // A missing CTA throws inside map, so the Single fails with the localized server error
            // text.
            return itemSelectionCta ?: error(repo.resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta))
        }
    }
}
