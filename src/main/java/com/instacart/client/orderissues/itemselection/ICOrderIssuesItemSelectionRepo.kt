/*
 * Exposes the Apollo client and resource lookup to the loader classes and builds the item
 * selection CTA query, handing the Single to ICLceUtils.load to get an observable of UCE results.
 */
package com.instacart.client.orderissues.itemselection

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.ItemSelectionCtaQuery
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesItemSelectionRepo(
    val apolloApi: ICApolloApi,
    val resourceLocator: ICResourceLocator
) {

    /**
     * Asks the server where to go once the items are picked; the state tag tells it whether every
     * selectable item was picked or only some of them.
     */
    fun itemSelectionCta(
        cacheKey: String,
        issueVariant: IssueVariant,
        allItemsSelected: Boolean
    ): Observable<UCE<ItemSelectionCtaQuery.ItemSelectionCta, ICRetryableException>> {
        val stateTag = if (allItemsSelected) STATE_TAG_ALL_ITEMS else STATE_TAG_SOME_ITEMS
        return ICLceUtils.load {
            // A null CTA in the response throws inside map, so the load fails with the localized
            // server error text, the same as in ICOrderIssuesItemSelectionCtaLoader.
            apolloApi.query(cacheKey, ItemSelectionCtaQuery(issueVariant = issueVariant, stateTag = stateTag))
                .map { response ->
                    response.itemSelectionCta ?: error(resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta))
                }
        }
    }

    private companion object {
        /**
         * These exact strings go to the server as the state tag.
         */
        const val STATE_TAG_ALL_ITEMS = "all_items_selected"
        const val STATE_TAG_SOME_ITEMS = "some_items_selected"
    }
}
