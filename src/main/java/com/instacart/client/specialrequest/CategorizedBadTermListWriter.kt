/*
 * Writes each CategorizedBadTerm in a list as one nested object through
 * CategorizedBadTermMarshaller, keeping list order; a null list writes no items.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseWriter

object CategorizedBadTermListWriter : (List<SpecialRequestLayoutQuery.CategorizedBadTerm>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<SpecialRequestLayoutQuery.CategorizedBadTerm>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(CategorizedBadTermMarshaller(it))
        }
    }
}
