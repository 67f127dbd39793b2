/*
 * Writes a Login layout block into a response writer, pairing each value with the RESPONSE_FIELDS
 * entry of the same index. Plain strings go through writeString. The two nested formatted-action
 * objects are written by calling their own marshaller(), so each nested type controls how its
 * contents are laid out.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class LoginFieldMarshaller(private val login: AuthenticateLayoutQuery.Login) :
    ResponseFieldMarshaller {
    override fun marshal(writer: ResponseWriter) {
        val fields = AuthenticateLayoutQuery.Login.RESPONSE_FIELDS
        writer.writeString(fields[0], login.__typename)
        writer.writeString(fields[1], login.buttonLabelString)
        writer.writeString(fields[2], login.emailPlaceholderString)
        writer.writeString(fields[3], login.footerButtonLabelString)
        writer.writeString(fields[4], login.footerTextString)
        // Slots 5 and 11 are nested objects, not strings. If their indices fall out of step with
        // RESPONSE_FIELDS, the values are written under the wrong field.
        writer.writeObject(fields[5], login.forgotPasswordActionStringFormatted.marshaller())
        writer.writeString(fields[6], login.passwordPlaceholderString)
        writer.writeString(fields[7], login.titleString)
        writer.writeString(fields[8], login.phoneButtonLabelString)
        writer.writeString(fields[9], login.phonePlaceholderString)
        writer.writeString(fields[10], login.activationPhoneLoginV4Variant)
        writer.writeObject(fields[11], login.signupNoAccountActionStringFormatted.marshaller())
    }
}
