/*
 * Serializes an AuthConfiguration into an Apollo ResponseWriter. Each property is paired with the
 * RESPONSE_FIELDS entry at a fixed index, zero through nine.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.AuthConfiguration.Companion.RESPONSE_FIELDS

class AuthConfigurationMarshaller(private val configuration: AuthenticateLayoutQuery.AuthConfiguration) :
        ResponseFieldMarshaller {
    /**
     * Each index must line up with the field order in AuthConfiguration's RESPONSE_FIELDS.
     * Shifting one entry would write a value under the wrong field name.
     */
    override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], configuration.__typename)
        writer.writeString(RESPONSE_FIELDS[1], configuration.siteName)
        writer.writeString(RESPONSE_FIELDS[2], configuration.termsUrl)
        writer.writeString(RESPONSE_FIELDS[3], configuration.privacyUrl)
        writer.writeString(RESPONSE_FIELDS[4], configuration.fbClientIdKey)
        writer.writeString(RESPONSE_FIELDS[5], configuration.googleClientIdKey)
        writer.writeString(RESPONSE_FIELDS[6], configuration.recapatchaNonEnterpriseAndroidAuthV4InvisibleKey)
        writer.writeString(RESPONSE_FIELDS[7], configuration.recapatchaEnterpriseAuthV4NativeKey)
        // Slot 8 is the only boolean field, so it uses writeBoolean; the other nine slots are
        // strings.
        writer.writeBoolean(RESPONSE_FIELDS[8], configuration.recapatchaShouldUseEnterprise)
        writer.writeString(RESPONSE_FIELDS[9], configuration.accountVerificationUrl)
    }
}
