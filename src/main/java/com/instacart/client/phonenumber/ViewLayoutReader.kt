/*
 * Parses viewLayout. It reads the required typename, then runs PhoneNumberLayoutReader through
 * readFragment on the same reader and wraps the result in Fragments; a null fragment throws
 * through !!.
 */
package com.instacart.client.phonenumber

import com.apollographql.apollo.api.internal.ResponseReader

@JvmField
internal val ViewLayoutReader = { reader: ResponseReader ->
  UsersPhoneNumberQuery.ViewLayout(__typename = reader.readString(UsersPhoneNumberQuery.ViewLayout.RESPONSE_FIELDS[0])!!, fragments = UsersPhoneNumberQuery.ViewLayout.Fragments(phoneNumberLayout = reader.readFragment(UsersPhoneNumberQuery.ViewLayout.Fragments.RESPONSE_FIELDS[0], PhoneNumberLayoutReader)!!))
}
