/*
 * Builds the query's Data result from an Apollo ResponseReader. Each of three object fields is
 * read by its position in RESPONSE_FIELDS, and its nested reader is handed to the matching type's
 * invoke to build that part.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseFieldMapper : ResponseFieldMapper<GoldilocksReplacementsQuery.Data> {
  override fun map(responseReader: ResponseReader): GoldilocksReplacementsQuery.Data {
    // A null viewLayout or orderDelivery throws here because of the !! assertions, while
    // getOrderItemIdsByRisk may stay null. Indices 0 to 2 must match the order of RESPONSE_FIELDS.
    return GoldilocksReplacementsQuery.Data(
        viewLayout = responseReader.readObject(GoldilocksReplacementsQuery.Data.RESPONSE_FIELDS[0]) { reader -> GoldilocksReplacementsQuery.ViewLayout.invoke(reader) }!!,
        getOrderItemIdsByRisk = responseReader.readObject(GoldilocksReplacementsQuery.Data.RESPONSE_FIELDS[1]) { reader -> GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.invoke(reader) },
        orderDelivery = responseReader.readObject(GoldilocksReplacementsQuery.Data.RESPONSE_FIELDS[2]) { reader -> GoldilocksReplacementsQuery.OrderDelivery.invoke(reader) }!!
    )}
  }
