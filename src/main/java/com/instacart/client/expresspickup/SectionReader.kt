/*
 * Builds a Section from three string fields. The type name and content are required and throw on
 * null through !!, while the name may be absent.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.expresspickup.ExpressPickupQuery.Section

internal object SectionReader : Function1<ResponseReader, Section> {
  override operator fun invoke(reader: ResponseReader): Section {
    val __typename = reader.readString(Section.RESPONSE_FIELDS[0])!!
    val content = reader.readString(Section.RESPONSE_FIELDS[1])!!
    val name = reader.readString(Section.RESPONSE_FIELDS[2])
    return Section(__typename = __typename, content = content, name = name)
  }
}
