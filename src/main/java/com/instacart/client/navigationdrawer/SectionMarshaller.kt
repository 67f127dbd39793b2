/*
 * Writes a Section's __typename, content and name as plain string fields at RESPONSE_FIELDS
 * indexes 0 to 2; nothing is nested, so marshal is a single flat pass.
 */
package com.instacart.client.navigationdrawer

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.navigationdrawer.GetNavDrawerLayoutQuery.Section

public class SectionMarshaller(
  private val section: Section,
) : ResponseFieldMarshaller {
  public override fun marshal(writer: ResponseWriter) {
    writer.writeString(Section.RESPONSE_FIELDS[0], section.__typename)
    writer.writeString(Section.RESPONSE_FIELDS[1], section.content)
    writer.writeString(Section.RESPONSE_FIELDS[2], section.name)
  }
}
