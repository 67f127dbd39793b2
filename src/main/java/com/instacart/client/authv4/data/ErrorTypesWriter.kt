/*
 * Writes each string of a list into a list item writer; a null list writes nothing.
 */
package com.instacart.client.authv4.data

import com.apollographql.apollo.api.internal.ResponseWriter

object ErrorTypesWriter : Function2<List<String>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(value: List<String>?, writer: ResponseWriter.ListItemWriter) {
      value?.forEach {
        writer.writeString(it)
      }
    }
  }
