/*
 * Writes a HomeFooter value into an Apollo response: __typename and the two button label strings,
 * then the shopper link as a nested object.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.HomeFooter

class HomeFooterMarshaller(
  private val footer: HomeFooter,
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(HomeFooter.RESPONSE_FIELDS[0], footer.__typename)
    writer.writeString(HomeFooter.RESPONSE_FIELDS[1], footer.signupButtonLabelString)
    writer.writeString(HomeFooter.RESPONSE_FIELDS[2], footer.loginButtonLabelString)
    // Field 3 is an object rather than a string, so the writer gets a marshaller wrapping the
    // shopper link value and fills the child object through it.
    writer.writeObject(HomeFooter.RESPONSE_FIELDS[3],
      ShopperLinkStringFormattedFieldMarshaller(footer.shopperLinkStringFormatted))
  }
}
