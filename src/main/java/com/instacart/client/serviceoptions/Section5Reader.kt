/*
 * Reads one description section: the type name and title are required, while the body may be
 * missing.
 */
package com.instacart.client.serviceoptions

import com.apollographql.apollo.api.internal.ResponseReader

internal object Section5Reader : Function1<ResponseReader, ServiceOptionsQuery.Section5> {
  override fun invoke(reader: ResponseReader): ServiceOptionsQuery.Section5 {
    val __typename: String = reader.readString(ServiceOptionsQuery.Section5.RESPONSE_FIELDS[0])!!
    // A missing title makes the non-null assertion throw, but a missing body is kept as null, so a
    // section with only a title is still valid.
    val title: String = reader.readString(ServiceOptionsQuery.Section5.RESPONSE_FIELDS[1])!!
    val body: String? = reader.readString(ServiceOptionsQuery.Section5.RESPONSE_FIELDS[2])
    return ServiceOptionsQuery.Section5(__typename, title, body)
  }
}
