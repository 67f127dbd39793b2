/*
 * Writes a PolicySection back to a response writer: typename, then header string, then content
 * sections, each under the RESPONSE_FIELDS entry at the matching index.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class PolicySectionMarshaller(
  private val section: GetOrderDeliveryByIdQuery.PolicySection,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(GetOrderDeliveryByIdQuery.PolicySection.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(GetOrderDeliveryByIdQuery.PolicySection.RESPONSE_FIELDS[1], section.headerString)
    // Each list element goes to PolicySectionContentSectionsWriter, which marshals it as an
    // object.
    writer.writeList(GetOrderDeliveryByIdQuery.PolicySection.RESPONSE_FIELDS[2], section.contentSections, PolicySectionContentSectionsWriter)
  }
}
