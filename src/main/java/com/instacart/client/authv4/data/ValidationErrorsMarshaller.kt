/*
 * Serializes the ValidationErrors message set into an Apollo response writer as twenty-one plain
 * strings, the __typename and twenty error texts, each written under the field definition at the
 * same index of ValidationErrors.RESPONSE_FIELDS.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.authv4.data.AuthenticateLayoutQuery.ValidationErrors

class ValidationErrorsMarshaller(
  val errors: AuthenticateLayoutQuery.ValidationErrors
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    // Writes run in index order from 0 to 20, and every one is a plain string, so none of them
    // delegates to a nested marshaller.
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[0], errors.__typename)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[1], errors.accountLockedString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[2], errors.accountMaintenanceString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[3], errors.accountAlreadyExistsString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[4], errors.accountsRequiresPasswordResetString)
    // Inserting a new field definition at index 5 would shift each later index by one, so the
    // calls for indices 5 through 20 would all need renumbering to keep names and values matched.
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[5], errors.adminLoginString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[6], errors.facebookEmailNeededString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[7], errors.forbiddenString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[8], errors.generalString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[9], errors.invalidCredentialsManyTriesString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[10], errors.invalidCredentialsSkippedPasswordString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[11], errors.invalidCredentialsSkippedPasswordExistingUserString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[12], errors.invalidCredentialsString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[13], errors.invalidCredentialsPhoneLoginString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[14], errors.invalidEmailString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[15], errors.invalidPhoneString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[16], errors.loginPasswordTooShortString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[17], errors.passwordTooShortString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[18], errors.passwordTooCommonString)
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[19], errors.phoneTokenExpiredString)
    // Index 20 is the last write here, so a message whose field sits beyond it in RESPONSE_FIELDS
    // is not written unless a matching call is added.
    writer.writeString(ValidationErrors.RESPONSE_FIELDS[20], errors.phoneUserNotFoundString)
  }
}
