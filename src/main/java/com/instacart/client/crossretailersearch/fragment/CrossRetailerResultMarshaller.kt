/*
 * Writes a CrossRetailerResult through an Apollo ResponseWriter, using the companion
 * RESPONSE_FIELDS by index so the write order mirrors the reader. Results and retailers are
 * written through each item's own marshaller, and recipe ids as CustomType.ID scalars.
 */
package com.instacart.client.crossretailersearch.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.graphql.core.type.CustomType

class CrossRetailerResultMarshaller(
  private val crossRetailerResult: CrossRetailerResult
) : ResponseFieldMarshaller {
  override fun marshal(writer: ResponseWriter) {
    val fields = CrossRetailerResult.RESPONSE_FIELDS
    writer.writeString(fields[0], crossRetailerResult.__typename)
    writer.writeString(fields[1], crossRetailerResult.term)
    // The let guard writes nothing for a null list value; otherwise the items are written in their
    // stored order.
    writer.writeList(fields[2], crossRetailerResult.results) { it, listItemWriter ->
      it?.let { 
        it.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
    writer.writeList(fields[3], crossRetailerResult.recipeIds) { it, listItemWriter ->
      it?.let { 
        it.forEach { listItemWriter.writeCustom(CustomType.ID, it) }
      }
    }
    writer.writeList(fields[4], crossRetailerResult.retailers) { it, listItemWriter ->
      it?.let { 
        it.forEach { listItemWriter.writeObject(it.marshaller()) }
      }
    }
    writer.writeObject(fields[5], crossRetailerResult.viewSection.marshaller())
  }
}
