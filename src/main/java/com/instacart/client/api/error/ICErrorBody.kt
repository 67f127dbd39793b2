/*
 * Models an error response whose error object holds one message string, which it exposes through
 * ICErrorMessage.
 */
package com.instacart.client.api.error

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonProperty
import com.instacart.library.network.model.ILMeta

data class ICErrorBody(
   @JsonProperty("error") val error: Error = Error.EMPTY,
   @JsonProperty("meta") val meta: ILMeta = ILMeta()
): ICErrorMessage {

   data class Error(
      @JsonProperty("message") val message: String = ""
   ) {
      companion object {
         @JvmField
         val EMPTY = Error()
      }
   }

   @JsonIgnore
   override val message = error.message.takeIf { it.isNotBlank() }

   companion object {
      val EMPTY = ICErrorBody()
   }
}
