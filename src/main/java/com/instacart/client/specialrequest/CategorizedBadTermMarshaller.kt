/*
 * Serializes a CategorizedBadTerm back into response form by writing four fields in
 * RESPONSE_FIELDS order: typename, category, the list of terms, and a nested view section.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class CategorizedBadTermMarshaller(
  val term: SpecialRequestLayoutQuery.CategorizedBadTerm
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val field = SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[0]
    writer.writeString(field, term.__typename)
    val field1 = SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[1]
    // The category is written as its enum's raw string value, not as the enum constant.
    writer.writeString(field1, term.category.rawValue)
    val field2 = SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[2]
    // TermsListWriter writes each string as a list item. A null list produces no items.
    writer.writeList(field2, term.terms, TermsListWriter)
    val field3 = SpecialRequestLayoutQuery.CategorizedBadTerm.RESPONSE_FIELDS[3]
    // The view section provides its own marshaller, so writing recurses into that nested object.
    writer.writeObject(field3, term.viewSection.marshaller())
  }
}
