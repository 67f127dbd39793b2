/*
 * Loads the call-to-action for the option-selection screen. ICLceUtils.load wraps the query in an
 * Observable of UCE states, with ICRetryableException as the error type. A response without a CTA
 * becomes a failure rather than a null value.
 */
package com.instacart.client.orderissues.optionselection.network

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator
import com.instacart.client.graphql.core.type.IssueVariant
import com.instacart.client.graphql.core.type.OrderIssuesSelectedOptionVariant
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.orderissues.OptionSelectionCtaQuery
import com.instacart.client.starmarket.R
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICOrderIssuesOptionSelectionRepo(
        private val apolloApi: ICApolloApi,
        private val resourceLocator: ICResourceLocator
) {

    fun optionSelectionCTA(
        cacheKey: String,
        issueVariant: IssueVariant,
        selectedOption: OrderIssuesSelectedOptionVariant?
    ): Observable<UCE<OptionSelectionCtaQuery.OptionSelectionCta, ICRetryableException>> {
        return ICLceUtils.load {
            // Input.fromNullable lets a null selectedOption still form a valid request. If
            // optionSelectionCta is missing, error() throws with a localized message, which fails
            // the stream instead of emitting null.
            apolloApi.query(cacheKey, OptionSelectionCtaQuery(issueVariant, Input.fromNullable(selectedOption)))
                .map { response -> response.optionSelectionCta ?: error(resourceLocator.getString(R.string.ic__orderissues_server_error_no_cta)) }
        }
    }
}
