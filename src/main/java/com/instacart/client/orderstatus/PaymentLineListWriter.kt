/*
 * Writes a list of PaymentLine values to a list item writer, so a section's payment lines can be
 * written back out through ResponseWriter.writeList.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.internal.ResponseWriter
import com.instacart.client.orderstatus.DeliveryTotalQuery.PaymentLine

internal object PaymentLineListWriter : Function2<List<PaymentLine>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(
    list: List<PaymentLine>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items. Otherwise each item is written in list order as one object
    // through its own PaymentLineMarshaller.
    list?.forEach { item ->
      listItemWriter.writeObject(
        marshaller = item.let {
          PaymentLineMarshaller(it)
        }
      )
    }
  }
}
