/*
 * Parses one phoneNumber object of UsersPhoneNumberQuery by reading its four string fields in
 * RESPONSE_FIELDS order. A missing typename, number or calling code throws through !!, while the
 * formatted number may stay null.
 */
package com.instacart.client.phonenumber

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
internal val PhoneNumberReader = { reader: ResponseReader ->
  UsersPhoneNumberQuery.PhoneNumber(__typename = reader.readString(UsersPhoneNumberQuery.PhoneNumber.RESPONSE_FIELDS[0])!!, phoneNumber = reader.readString(UsersPhoneNumberQuery.PhoneNumber.RESPONSE_FIELDS[1])!!, phoneNumberFormatted = reader.readString(UsersPhoneNumberQuery.PhoneNumber.RESPONSE_FIELDS[2]), countryCallingCode = reader.readString(UsersPhoneNumberQuery.PhoneNumber.RESPONSE_FIELDS[3])!!)
}
