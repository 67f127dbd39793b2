/*
 * Writes the configuration's units list as one nested object per Unit1 through Unit1Marshaller; a
 * null list writes no items.
 */
package com.instacart.client.specialrequest

import com.apollographql.apollo.api.internal.ResponseWriter

object UnitListWriter : (List<SpecialRequestLayoutQuery.Unit1>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<SpecialRequestLayoutQuery.Unit1>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach {
            listItemWriter.writeObject(Unit1Marshaller(it))
        }
    }
}
