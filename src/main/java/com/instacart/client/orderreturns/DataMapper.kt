/*
 * Builds the query's Data from a response reader by reading its one object field, the view layout,
 * through ViewLayoutReader.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataMapper : ResponseFieldMapper<GetOrderIssuesReturnDetailsLayoutQuery.Data> {
    override fun map(responseReader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.Data {
        return GetOrderIssuesReturnDetailsLayoutQuery.Data(
            responseReader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.Data.RESPONSE_FIELDS[0], ViewLayoutReader)!!
        )
    }
}
