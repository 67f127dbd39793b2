/*
 * Wraps PhoneNumberLayout's parser as a reader lambda that ViewLayoutReader passes to
 * readFragment.
 */
package com.instacart.client.phonenumber

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.phonenumber.fragment.PhoneNumberLayout

@JvmField
internal val PhoneNumberLayoutReader = { reader: ResponseReader ->
  PhoneNumberLayout.invoke(reader)
}
