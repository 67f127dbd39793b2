/*
 * Rx Function applied after the services fetch so each emission keeps its state but carries id
 * strings instead of service objects.
 */
package com.instacart.client.autosuggest

import com.instacart.client.graphql.retailers.ICRetailerServices
import com.pelvora.lce.Type
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.functions.Function

/**
 * Maps loaded retailer services to their ids; loading and error states pass through.
 */
class ICAutosuggestServiceIdsMapper : Function<UCT<List<ICRetailerServices>>, UCT<List<String>>> {
  override fun apply(input: UCT<List<ICRetailerServices>>): UCT<List<String>> {
    // Content is rebuilt with each service's id in order, so two services give two ids; any
    // variant other than unit loading, content or throwable error throws IllegalStateException,
    // which inside an Rx map ends the stream with an error.
    return when (val lceType = input.asLceType()) {
      is Type.Loading.UnitType -> lceType

      is Type.Content -> Type.Content(lceType.value.map { it.id })

      is Type.Error.ThrowableType -> lceType

      else -> throw IllegalStateException("this should not happen: $lceType")
    }
  }
}
