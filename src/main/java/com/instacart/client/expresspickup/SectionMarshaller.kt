/*
 * Writes a Section as three strings: type name, content and name. They go at the same
 * RESPONSE_FIELDS positions that SectionReader reads them from.
 */
package com.instacart.client.expresspickup

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.expresspickup.ExpressPickupQuery.Section

class SectionMarshaller(private val `section`: Section) : ResponseFieldMarshaller {

  override fun marshal(writer: ResponseWriter) {
    writer.writeString(Section.RESPONSE_FIELDS[0], `section`.__typename)
    writer.writeString(Section.RESPONSE_FIELDS[1], `section`.content)
    // The name may be null, which matches the optional read in SectionReader.
    writer.writeString(Section.RESPONSE_FIELDS[2], `section`.name)
  }

}
