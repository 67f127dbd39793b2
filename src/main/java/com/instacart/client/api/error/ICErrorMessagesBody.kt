/*
 * Parses an error response whose message field is a list of strings.
 */
package com.instacart.client.api.error

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty

data class ICErrorMessagesBody(
   @JsonProperty("error") val error: Error = Error.EMPTY,
) : ICErrorMessage {

   data class Error(
      @JsonProperty("message") val message: List<String> = emptyList()
   ) {
      companion object {
         val EMPTY = Error()
      }
   }

   @JsonIgnore
   override val message = error.message.firstOrNull()

   companion object {
      val EMPTY = ICErrorMessagesBody()
   }
}
