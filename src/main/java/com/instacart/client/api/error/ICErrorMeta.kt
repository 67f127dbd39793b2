/*
 * Parses an error nested under a meta key, where errors may arrive as a list or as a single
 * string.
 */
package com.instacart.client.api.error

import com.fasterxml.jackson.annotation.JsonFormat
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICErrorMeta(
   @JsonProperty("meta") val data: Data = Data.EMPTY
): ICErrorMessage {

   data class Data(
      @JsonProperty("error_message") val errorMessage: String = "",
      @JsonFormat(
         with = [ JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY ]
      )
      @JsonProperty("errors") val errors: List<String> = emptyList()
   ) {

      companion object {
         val EMPTY = Data()
      }
   }

   @JsonIgnore
   override val message = data.errors.firstOrNull() ?: data.errorMessage.takeIf { it.isNotBlank() }
}
