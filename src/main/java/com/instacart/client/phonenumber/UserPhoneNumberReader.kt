/*
 * Parses the userPhoneNumber object. It reads its required typename, then hands the nested
 * phoneNumber object to PhoneNumberReader, leaving it null when the response has none.
 */
package com.instacart.client.phonenumber

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
internal val UserPhoneNumberReader = { reader: ResponseReader ->
  UsersPhoneNumberQuery.UserPhoneNumber(__typename = reader.readString(UsersPhoneNumberQuery.UserPhoneNumber.RESPONSE_FIELDS[0])!!, phoneNumber = reader.readObject(UsersPhoneNumberQuery.UserPhoneNumber.RESPONSE_FIELDS[1], PhoneNumberReader))
}
