/*
 * Serializes a StoreForwardModules value through Apollo's ResponseWriter, pairing each
 * RESPONSE_FIELDS entry by index with one property and handing the three nested module objects to
 * their own marshallers.
 */
package com.instacart.client.home

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter

class StoreForwardModulesMarshaller(
    private val modules: HomeLayoutQuery.StoreForwardModules
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = HomeLayoutQuery.StoreForwardModules.RESPONSE_FIELDS
    writer.writeString(fields[0], modules.__typename)
    // An absent module yields a null marshaller, so that field is written as null.
    writer.writeObject(fields[1], modules.startANewOrder?.let { StartANewOrderMarshaller(it) })
    writer.writeObject(fields[2], modules.storesOpenLate?.let { StoresOpenLateMarshaller(it) })
    writer.writeObject(fields[3], modules.newStores?.let { NewStoresMarshaller(it) })
  }
}
