/*
 * Writes an order-item risk object back out in field order: first its type name, then the
 * above-fold and below-fold lists through their list writers, then its view section through a
 * nested marshaller.
 */
package com.instacart.client.replacementschoice

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class GetOrderItemIdsByRiskMarshaller(
  val risk: GoldilocksReplacementsQuery.GetOrderItemIdsByRisk
) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    // Each write uses the field at the matching RESPONSE_FIELDS index, so values and declarations
    // must stay aligned.
    val RESPONSE_FIELDS = GoldilocksReplacementsQuery.GetOrderItemIdsByRisk.RESPONSE_FIELDS
    writer.writeString(RESPONSE_FIELDS[0], risk.__typename)
    writer.writeList(RESPONSE_FIELDS[1], risk.aboveFold, AboveFoldsWriter)
    writer.writeList(RESPONSE_FIELDS[2], risk.belowFold, BelowFoldsWriter)
    writer.writeObject(RESPONSE_FIELDS[3], ViewSectionMarshaller(risk.viewSection))
  }
}
