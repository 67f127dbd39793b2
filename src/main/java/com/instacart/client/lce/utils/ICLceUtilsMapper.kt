/*
 * RxJava Function whose behaviour is chosen by classId. Id 0 converts a UCE into a UCT, and any
 * other id unwraps ICFetchRatingDetailResponse.data. The companion holds one shared instance per
 * id.
 */
package com.instacart.client.lce.utils

import com.instacart.client.receipt.rate.network.ICFetchRatingDetailResponse
import com.pelvora.lce.UCE
import com.pelvora.lce.asUCT
import io.reactivex.rxjava3.functions.Function

class ICLceUtilsMapper(val classId: Int) : Function<Any, Any> {
    companion object {
        val UCT_CONVERTER = ICLceUtilsMapper(0)
        val RATING_DETAILS = ICLceUtilsMapper(1)
    }

    override fun apply(t: Any): Any {
        return when (classId) {
            // A mismatched input type fails the cast with ClassCastException.
            0 ->(t as UCE<*, *>).asUCT()
            else -> (t as ICFetchRatingDetailResponse).data
        }
    }

}
