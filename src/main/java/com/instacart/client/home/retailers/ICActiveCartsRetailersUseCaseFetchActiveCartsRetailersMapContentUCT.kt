/*
 * Converts a query result state into a plain value for RxJava mapping. Loading and error states
 * pass through unchanged. A content list of query retailers is rebuilt as ICActiveCartRetailer
 * items that keep only the id and update time. Any other state throws.
 */
package com.instacart.client.home.retailers

import com.instacart.client.graphql.retailers.ActiveCartRetailersQuery
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

class ICActiveCartsRetailersUseCaseFetchActiveCartsRetailersMapContentUCT :
    Function<UCT<List<ActiveCartRetailersQuery.ActiveCartRetailer>>, Any> {

    override fun apply(uct: UCT<List<ActiveCartRetailersQuery.ActiveCartRetailer>>): Any {
        val type = uct.asLceType()
        return when (type) {
            is Type.Loading.UnitType -> type
            is Type.Content -> {
                @Suppress("UNCHECKED_CAST")
                val retailers = type.value as List<ActiveCartRetailersQuery.ActiveCartRetailer>
                // Order is kept, so two query retailers become a Content holding two
                // ICActiveCartRetailer items in the same sequence.
                Type.Content(retailers.map { retailer -> ICActiveCartRetailer(retailer.retailerId, retailer.updatedAt) })
            }
            is Type.Error.ThrowableType -> type
            else -> throw IllegalStateException("this should not happen: $type")
        }
    }
}
