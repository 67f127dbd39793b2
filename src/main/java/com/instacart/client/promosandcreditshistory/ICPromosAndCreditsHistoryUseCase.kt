/*
 * Fetches one page of up to 10 wallet transactions once the logged-in configuration is available
 * and emits loading, content or error states. The configuration's loading and error states pass
 * through unchanged, while content supplies the cache key for the query. Each response is mapped
 * into a PromosAndCreditsHistory holding the title, next cursor, hasNextPage flag, empty-state
 * texts and transaction nodes.
 */
package com.instacart.client.promosandcreditshistory

import com.apollographql.apollo.api.Input
import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.configuration.ICLoggedInAppConfiguration
import com.instacart.client.loggedin.ICLoggedInConfigurationFormula
import com.instacart.client.promosandcreditshistory.models.PromosAndCreditsHistory
import com.jakewharton.rxrelay3.PublishRelay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.UCT
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.core.Observable

class ICPromosAndCreditsHistoryUseCase(
    val apolloApi: ICApolloApi,
    val loggedInConfigurationFormula: ICLoggedInConfigurationFormula
) {

    /**
     * A null cursor sends the query with the cursor left absent, which requests the first page.
     * Any other value is passed through as given.
     */
    fun fetchPromosAndCreditsHistory(cursor: String?): Observable<UCT<PromosAndCreditsHistory>> {
        val query = DigitalWalletTransactionsQuery(
            10,
            if (cursor != null) Input.fromNullable(cursor) else Input.absent()
        )
        // takeUntil still emits the first content value and then completes, so later configuration
        // changes do not start another query.
        return loggedInConfigurationFormula.observable()
            .takeUntil { it.isContent() }
            .switchMap {
                // Any Type other than unit loading, content or throwable error reaches the else
                // branch and throws IllegalStateException.
                when (val type = it.asLceType()) {
                    is Type.Loading.UnitType -> Observable.just<UCT<PromosAndCreditsHistory>>(type)
                    is Type.Content -> {
                        val cacheKey = (type.value as ICLoggedInAppConfiguration).bundle.cacheKey
                        // A lambda is used so that each call builds a fresh query request instead
                        // of reusing one.
                        val factory = {
                            apolloApi.query(cacheKey, query)
                                .map {
                                    val transactions = it.viewLayout.creditHistory.transactions
                                    // The subtitle is the content of the first formatted section.
                                    // If there are no sections or that content is null, it falls
                                    // back to an empty string.
                                    PromosAndCreditsHistory(
                                        transactions.titleString,
                                        it.digitalWalletTransactionsConnection.pageInfo.endCursor,
                                        it.digitalWalletTransactionsConnection.pageInfo.hasNextPage,
                                        transactions.noCreditHistoryTitleString,
                                        transactions.noCreditHistoryContentStringFormatted.fragments.formattedString.sections
                                            .firstOrNull()?.content.orEmpty(),
                                        it.digitalWalletTransactionsConnection.nodes
                                    )
                                }
                        }
                        // Every value on the relay, starting with the first, runs the fetch again.
                        val relay = PublishRelay.create<Unit>().toSerialized()
                        relay.startWithItem(Unit)
                            .switchMap {
                                // Each run emits loading and then content; a failure becomes an
                                // error item instead of ending the stream.
                                factory().toObservable()
                                    .map<UCE<PromosAndCreditsHistory, Throwable>> { UCE.content(it) }
                                    .startWithItem(UCE.loading())
                                    .onErrorReturn { UCE.error(it) }
                            }
                            .map { it.asUCT() }
                    }
                    is Type.Error.ThrowableType -> Observable.just<UCT<PromosAndCreditsHistory>>(type)
                    else -> throw IllegalStateException("this should not happen: $type")
                }
            }
    }
}
