/*
 * Serializes the Social layout strings into an Apollo response writer: the __typename, the button
 * label and the Facebook and Google continue texts, each under the field definition at the same
 * index of Social.RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.Social

class SocialMarshaller(
  val social: AuthenticateLayoutQuery.Social
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Social.RESPONSE_FIELDS[0], social.__typename)
    writer.writeString(Social.RESPONSE_FIELDS[1], social.buttonLabelString)
    writer.writeString(Social.RESPONSE_FIELDS[2], social.continueWithFacebookString)
    writer.writeString(Social.RESPONSE_FIELDS[3], social.continueWithGoogleString)
  }
}
