/*
 * Fetches autosuggest terms after a 200 ms delay and emits them as a one-element list of
 * ICAutosuggestTermsGroup, converted by toUCT. The Input flags pick which autosuggestRepo call
 * runs. All calls go through the repo held by the supplied ICAutosuggestionsStream. Only the
 * often-searched-next path with converted set can produce a non-empty title; the other paths use
 * an empty title and the SUGGESTION type.
 */
package com.instacart.client.autosuggest

import com.instacart.formula.rxjava3.RxStream
import com.pelvora.lce.UCT
import com.pelvora.lce.rxjava3.toUCT
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import java.util.concurrent.TimeUnit

internal class ICAutosuggestionsFetchStream(
    private val key: Any,
    private val stream: ICAutosuggestionsStream,
    private val input: ICAutosuggestionsStream.Input
) : RxStream<UCT<List<ICAutosuggestTermsGroup>>> {

    /**
     * Returns the constructor key unchanged, so the caller decides how this stream is identified.
     */
    override fun key(): Any = key

    override fun observable(): Observable<UCT<List<ICAutosuggestTermsGroup>>> {
        // The timer emits a single tick, so switchMap subscribes to one fetch only. Because of
        // observeOn, the repo methods are called on the Android main thread.
        return Observable
                .timer(200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap {
                    // There are three paths: flag off fetches plain suggestions directly; flag on
                    // loads the view layout first, then branches on input.converted.
                    if (input.isOftenSearchedNext) {
                        stream.autosuggestRepo
                            .fetchViewLayout(input.cacheKey)
                            .flatMapObservable { viewLayout ->
                                if (input.converted) {
                                    // The header comes from the view layout's autosuggest
                                    // dropdown; a missing dropdown or header gives "". It is a var
                                    // because the response type below can clear it.
                                    var headerString =
                                        viewLayout.viewLayout.globalSearchBar.autosuggestDropdown?.oftenSearchedNextHeaderString
                                            ?: ""

                                    stream.autosuggestRepo.fetchOftenSearchedNext(
                                        cacheKey = input.cacheKey,
                                        retailerInventorySessionToken = input.retailerInventorySessionToken,
                                        query = input.query,
                                        sessionId = input.sessionId
                                    ).map { autosuggestions ->
                                        val autosuggestionType = autosuggestions.autosuggestionType
                                        // The header is kept only when the response really is
                                        // OFTEN_SEARCHED_NEXT. For example, if the layout header
                                        // is non-empty but the response type is SUGGESTION, the
                                        // group gets an empty title.
                                        if (autosuggestionType != ICAutosuggestionType.OFTEN_SEARCHED_NEXT) {
                                            headerString = ""
                                        }
                                        ICAutosuggestTermsGroup(
                                            title = headerString,
                                            autosuggestionType = autosuggestionType,
                                            terms = autosuggestions.terms
                                        )
                                    }.toObservable()

                                } else {
                                    // When converted is false, the fetched view layout is ignored
                                    // and the same plain-suggestion request as the outer else
                                    // branch is made.
                                    stream.autosuggestRepo
                                        .fetchAutosuggestions(
                                            cacheKey = input.cacheKey,
                                            retailerInventorySessionToken = input.retailerInventorySessionToken,
                                            query = input.query,
                                            sessionId = input.sessionId
                                        )
                                        .map { autosuggestion ->
                                            ICAutosuggestTermsGroup(
                                                title = "",
                                                autosuggestionType = ICAutosuggestionType.SUGGESTION,
                                                terms = autosuggestion
                                            )
                                        }.toObservable()
                                }
                            }
                    } else {
                        // No view layout is fetched here; the group always has an empty title and
                        // the SUGGESTION type.
                        stream.autosuggestRepo
                            .fetchAutosuggestions(
                                cacheKey = input.cacheKey,
                                retailerInventorySessionToken = input.retailerInventorySessionToken,
                                query = input.query,
                                sessionId = input.sessionId
                            )
                            .map { autosuggestion ->
                                ICAutosuggestTermsGroup(
                                    title = "",
                                    autosuggestionType = ICAutosuggestionType.SUGGESTION,
                                    terms = autosuggestion
                                )
                            }.toObservable()
                    }
                }
                .distinctUntilChanged()
                .map {
                    // distinctUntilChanged above drops a result equal to the previous one. Each
                    // remaining group is copied field by field into a new single-item list.
                    listOf(
                        ICAutosuggestTermsGroup(
                            title = it.title,
                            autosuggestionType = it.autosuggestionType,
                            terms = it.terms
                        )
                    )
                }
                .toUCT()
    }
}
