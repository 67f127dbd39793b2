/*
 * Builds a Logout from a ResponseReader, reading the same two fields that LogoutMarshaller writes.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Logout

internal object ProfileMenu1LogoutReader : (ResponseReader) -> Logout {
  /**
   * Both strings are asserted non-null with !!, so a missing type name or label throws instead of
   * yielding a Logout.
   */
  override fun invoke(reader: ResponseReader): Logout = Logout(
      reader.readString(Logout.RESPONSE_FIELDS[0])!!,
      reader.readString(Logout.RESPONSE_FIELDS[1])!!
      )
}
