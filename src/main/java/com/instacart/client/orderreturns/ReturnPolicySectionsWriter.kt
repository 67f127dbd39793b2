/*
 * Writes a nullable list of policy sections into a response list writer, adding one object item
 * per section, each serialized through a PolicySectionMarshaller.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderreturns.GetOrderDeliveryByIdQuery.PolicySection

object ReturnPolicySectionsWriter : Function2<List<PolicySection>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PolicySection>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list adds no items.
    list?.forEach { listItemWriter.writeObject(PolicySectionMarshaller(it)) }
  }
}
