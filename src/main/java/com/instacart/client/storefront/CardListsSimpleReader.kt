/*
 * Wraps the CardListsSimple constructor as a reader function, so it can be passed wherever
 * fragment readers are expected.
 */
package com.instacart.client.storefront

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.storefront.fragment.CardListsSimple

object CardListsSimpleReader : (ResponseReader) -> CardListsSimple {

  override fun invoke(reader: ResponseReader): CardListsSimple = CardListsSimple(reader)
}
