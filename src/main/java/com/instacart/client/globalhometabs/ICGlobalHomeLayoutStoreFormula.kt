/*
 * Loads the global home layout with an Apollo query and keeps the latest loading, content or error
 * result as Formula state. Every result is also pushed into the layout store's data relay.
 * Evaluation builds one RxStream that emits loading, then either content or a retryable error.
 * Each result is reduced to an ICGlobalHomeLayout before it becomes the new state. Retrying an
 * error pushes a value onto a relay inside the stream, which runs the query again.
 */
package com.instacart.client.globalhometabs

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.randomUUID
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.formula.Evaluation
import com.instacart.formula.Formula
import com.instacart.formula.Snapshot
import com.instacart.formula.rxjava3.RxStream
import com.jakewharton.rxrelay3.PublishRelay
import com.jakewharton.rxrelay3.Relay
import com.pelvora.lce.Type
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT

class ICGlobalHomeLayoutStoreFormula(
    private val apolloApi: ICApolloApi,
    private val layoutStore: ICGlobalHomeLayoutStore
) : Formula<Unit, UCE<ICGlobalHomeLayout, ICRetryableException>, UCE<ICGlobalHomeLayout, ICRetryableException>>() {

    /**
     * Starts as loading, so the state reads as loading until the stream's first event arrives.
     */
    override fun initialState(input: Unit): UCE<ICGlobalHomeLayout, ICRetryableException> = Type.Loading.UnitType

    override fun Snapshot<Unit, UCE<ICGlobalHomeLayout, ICRetryableException>>.evaluate():
        Evaluation<UCE<ICGlobalHomeLayout, ICRetryableException>> {
        return Evaluation(
            state,
            context.updates {
                val layoutStream = RxStream.fromObservable {
                    // Each call starts a new query with a fresh random id, so a retry never reuses
                    // an earlier request.
                    val factory = { apolloApi.query(randomUUID(), GlobalHomeLayoutQuery()) }
                    // Every value on the relay runs the query again, starting with the initial load.
                    val retryRelay: Relay<Unit> = PublishRelay.create<Unit>().toSerialized()
                    // switchMap drops a query still in flight when a retry arrives. Because
                    // onErrorReturn sits inside it, a failed query becomes an error value and the
                    // outer stream stays alive for later retries.
                    retryRelay.startWithItem(Unit).switchMap {
                        factory()
                            .toObservable()
                            .map<UCE<GlobalHomeLayoutQuery.Data, ICRetryableException>> { data -> UCE.content(data) }
                            .startWithItem(UCE.loading())
                            .onErrorReturn { error ->
                                UCE.error(ICRetryableException(error) { retryRelay.accept(Unit) })
                            }
                    }
                }

                onEvent(layoutStream) {
                    val result: UCE<ICGlobalHomeLayout, ICRetryableException> = when (val type = it.asLceType()) {
                        is Type.Loading.UnitType -> {
                            type
                        }
                        is Type.Content -> {
                            val data = type.value
                            // The flag is true only for the exact string "true"; a null user, a
                            // null section, or a value such as "True" gives false.
                            val storefrontVariant = data.currentUser?.viewSection?.newUserLaunchStorefrontVariant
                            val status = storefrontVariant == "true"
                            val globalNav = data.viewLayout.globalNav
                            Type.Content(ICGlobalHomeLayout(status, globalNav.tabLists, globalNav.hints))
                        }
                        is Type.Error -> {
                            type
                        }
                        else -> throw IllegalStateException("this should not happen: $type")
                    }

                    // The transition sets the new state, and its effect sends the same result to
                    // the store as a UCT, so store subscribers see every loading, content and
                    // error step.
                    transition(result) {
                        layoutStore.dataRelay.accept(result.asUCT())
                    }
                }
            }
        )
    }
}
