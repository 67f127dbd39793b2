/*
 * Provides two reusable RxJava mapping functions selected by an integer. Id 0 turns a UCE into a
 * UCT. Any other id turns trending-search query data into an ICTrendingSearchesFormula output.
 */
package com.instacart.client.home.retailers

import com.instacart.client.storefront.TrendingSearchesQuery
import com.instacart.client.storefront.trendingsearches.ICTrendingSearchesFormula
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.Function

// Shared mapping function; the class id selects which conversion is applied.
class ICActiveCartsRetailersUseCaseFunctions(private val classId: Int) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        return when (classId) {
            0 -> (value as UCE<*, *>).asUCT()
            else -> {
                val data = value as TrendingSearchesQuery.Data
                ICTrendingSearchesFormula.Output(data.trendingSearches)
            }
        }
    }

    /**
     * The input must match the instance's id, or the cast in apply throws ClassCastException.
     */
    companion object {
        @JvmField
        val INSTANCE = ICActiveCartsRetailersUseCaseFunctions(0)

        @JvmField
        val TRENDING_SEARCHES_OUTPUT = ICActiveCartsRetailersUseCaseFunctions(1)
    }
}
