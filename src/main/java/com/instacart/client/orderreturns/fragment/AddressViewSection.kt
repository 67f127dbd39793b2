/*
 * Models a two-line address fragment from a GraphQL response. The companion's invoke reads three
 * non-null strings from a ResponseReader, and marshaller() writes them back out. Both directions
 * index the shared RESPONSE_FIELDS array, so reordering that array changes which value lands in
 * which field.
 */
package com.instacart.client.orderreturns.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class AddressViewSection(
  val __typename: String,
  val lineOneString: String,
  val lineTwoString: String
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], lineOneString)
    writer.writeString(RESPONSE_FIELDS[2], lineTwoString)
  }

  companion object {
    @JvmField
    val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("lineOneString", "lineOneString", null, false, null),
      ResponseField.forString("lineTwoString", "lineTwoString", null, false, null)
    )

    @JvmStatic
    operator fun invoke(reader: ResponseReader): AddressViewSection {
      // Each field is declared non-optional (the false flag), and the !! makes the read throw if
      // the response lacks any of the three strings.
      return AddressViewSection(reader.readString(RESPONSE_FIELDS[0])!!, reader.readString(RESPONSE_FIELDS[1])!!, reader.readString(RESPONSE_FIELDS[2])!!)
    }
  }
}
