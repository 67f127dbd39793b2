/*
 * Serializes the Tabs labels into an Apollo response writer: the __typename, then the phone and
 * email tab texts, each under the same-index field of Tabs.RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Tabs

class TabsMarshaller(
  val tabs: AuthenticateLayoutQuery.Tabs
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Tabs.RESPONSE_FIELDS[0], tabs.__typename)
    writer.writeString(Tabs.RESPONSE_FIELDS[1], tabs.phoneTabString)
    writer.writeString(Tabs.RESPONSE_FIELDS[2], tabs.emailTabString)
  }
}
