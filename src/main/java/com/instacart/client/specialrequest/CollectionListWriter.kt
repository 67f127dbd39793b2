/*
 * Writes a list of Collections, with each element written as a nested object through its own
 * marshaller.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CollectionListWriter : (List<SpecialRequestLayoutQuery.Collection?>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(values: List<SpecialRequestLayoutQuery.Collection?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing. A null element throws here because of the not-null assertion.
    values?.forEach { value -> listItemWriter.writeObject(value!!.marshaller()) }
  }
}
