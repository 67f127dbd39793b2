/*
 * Adapts the object reader for one element of the availableRetailerServices list, so Data.invoke
 * can pass it to readList and get AvailableRetailerService values back.
 */
package com.instacart.client.startNewOrder

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.startNewOrder.StoresOpenLateQuery.AvailableRetailerService

internal object AvailableRetailerServiceListItemReader : Function1<ResponseReader.ListItemReader, AvailableRetailerService> {
    override fun invoke(reader: ResponseReader.ListItemReader): AvailableRetailerService = reader.readObject(AvailableRetailerServiceReader)
}
