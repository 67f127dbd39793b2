/*
 * Builds the query's Data from a response by reading its one list field with
 * AvailableRetailerDataListItemReader; a missing list or any null element throws at !!.
 */
package com.instacart.client.graphql.retailers

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.graphql.retailers.AvailableRetailerServicesQuery.Data

class DataFieldMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data {
        return Data(
                availableRetailerServices = responseReader.readList(Data.RESPONSE_FIELDS[0], AvailableRetailerDataListItemReader)!!.map { it!! }
        )
    }
}
