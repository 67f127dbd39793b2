/*
 * Reads an AddressViewSection fragment by delegating fully to AddressViewSection.invoke, so the
 * reading can be passed as a function object.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.orderreturns.fragment.AddressViewSection

object ViewSection2AddressViewSectionReader : Function1<ResponseReader, AddressViewSection> {
  override fun invoke(reader: ResponseReader): AddressViewSection = AddressViewSection.invoke(reader)
}
