/*
 * Writes an ExistingUser to an Apollo response writer. Indices 0 to 8 hold nine strings: the type
 * name, header, subtext, password placeholder, button label, the Google and Facebook subtexts, and
 * the two continue-with labels. Index 9 holds the formatted forgot-password action as a nested
 * object.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

public class ExistingUserMarshaller(
  private val user: AuthenticateLayoutQuery.ExistingUser,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[0], user.__typename)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[1], user.headerString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[2], user.subtextString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[3], user.passwordPlaceholderString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[4], user.buttonLabelString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[5], user.googleSubtextString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[6], user.facebookSubtextString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[7], user.continueWithGoogleString)
    writer.writeString(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[8], user.continueWithFacebookString)
    // The nested value supplies its own marshaller, so its inner fields are written by that object
    // rather than here; index 9 must stay the RESPONSE_FIELDS entry for this object field.
    writer.writeObject(AuthenticateLayoutQuery.ExistingUser.RESPONSE_FIELDS[9], user.forgotPasswordActionStringFormatted.marshaller())
  }
}
