/*
 * Serializes an AuthResult by writing its type name, then handing each non-null fragment to its
 * own marshaller. When a fragment is null, writeFragment receives null for that slot.
 */
package com.instacart.client.authv4.phonenumber.verification.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class AuthResultMarshaller(
  private val result: AuthResult
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    writer.writeString(AuthResult.RESPONSE_FIELDS[0], result.__typename)
    writer.writeFragment(result.asUsersAuthToken?.let { AuthResultAsUsersAuthTokenMarshaller(
        it
      )
    })
    writer.writeFragment(result.asSharedError?.let { AuthResultAsSharedErrorMarshaller(
        it
      )
    })
  }
}
