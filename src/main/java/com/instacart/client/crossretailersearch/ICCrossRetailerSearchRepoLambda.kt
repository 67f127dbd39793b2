/*
 * Packs two unrelated mappings into one RxJava Function, picked by which constructor built it. One
 * turns V1 search query data into ICCrossRetailerData through the repo. The other turns a filter
 * mode into a stream of header button render models. Each constructor sets classId and stores its
 * three arguments untyped in first, second and third. apply casts them back by position, so the
 * order each constructor stores them in must match the casts in apply.
 */
package com.instacart.client.crossretailersearch

import com.instacart.client.browse.containers.header.ICContainerHeaderFormula
import com.instacart.client.browse.containers.header.ICFilterButtonFormula
import com.instacart.client.browse.containers.header.ICFilterMode
import com.instacart.client.containers.ui.ICContainerHeaderButtonRenderModel
import com.instacart.client.crossretailersearch.fragment.CrossRetailerResult
import com.instacart.client.graphql.retailers.ICRetailerServices
import com.instacart.client.rate.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.observable.ObservableJust

// The container data stream is held untyped and handed on with the type the filter button input expects.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.uncheckedCast(): T = this as T

// Shared function object: kind 0 maps cross retailer search data, kind 1 builds the filter button stream.
class ICCrossRetailerSearchRepoLambda : Function<Any, Any> {
    /**
     * Fixed per instance; only the header constructor sets 1 and only the search constructor sets
     * 0, and apply treats any value other than 0 as the header kind.
     */
    private val classId: Int
    private val first: Any
    private val second: Any
    private val third: Any

    constructor(
        formula: ICContainerHeaderFormula,
        containerDataStream: Observable<*>,
        input: ICContainerHeaderFormula.Input
    ) {
        classId = 1
        first = formula
        second = containerDataStream
        third = input
    }

    constructor(
        repo: ICCrossRetailerSearchRepo,
        response: CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults,
        availableRetailers: List<ICRetailerServices>
    ) {
        classId = 0
        first = repo
        second = response
        third = availableRetailers
    }

    /**
     * value must match the kind: search query Data for kind 0 and ICFilterMode for kind 1; any
     * other type throws ClassCastException.
     */
    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> {
                val repo = first as ICCrossRetailerSearchRepo
                val response = second as CrossRetailerSearchLayoutQuery.CrossRetailerSearchResults
                @Suppress("UNCHECKED_CAST")
                val availableRetailers = third as List<ICRetailerServices>
                val data = value as CrossRetailerSearchQuery.Data
                val result: CrossRetailerResult = data.searchCrossRetailerResults.fragments.crossRetailerResult
                // Runs the same mapping that the V2 path runs inline, here fed the V1 result
                // fragment.
                repo.mapToCrossRetailerData(
                    response = response,
                    result = result,
                    availableRetailers = availableRetailers
                )
            }
            else -> {
                val formula = first as ICContainerHeaderFormula
                val containerDataStream = second as Observable<*>
                val input = third as ICContainerHeaderFormula.Input
                val mode = value as ICFilterMode
                // Any mode other than NONE builds the filter button stream from the formula's
                // filterButtonFormula, together with the input's reset, request, saved and filter
                // event fields.
                if (mode != ICFilterMode.NONE) {
                    R.layout.toObservable(
                        formula.filterButtonFormula,
                        ICFilterButtonFormula.Input(
                            containerDataStream.uncheckedCast(),
                            input.onResetFilterEvent,
                            input.requestParams,
                            input.onFiltersSavedEvents,
                            input.onFilterEvent
                        )
                    )
                } else {
                    // NONE yields a single hidden button model, so subscribers still receive one
                    // value.
                    ObservableJust(ICContainerHeaderButtonRenderModel(show = false))
                }
            }
        }
    }
}
