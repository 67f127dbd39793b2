/*
 * Reads a DeliveryTotalQuery.ViewSection1 from a type name, an optional payment split change and a
 * required payment-splits value of the custom scalar type ICGraphQLMapWrapper.
 */
package com.instacart.client.orderstatus

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.instacart.client.apollo.ICGraphQLMapWrapper

internal object OrderDeliveryViewSectionReader :
    Function1<ResponseReader, DeliveryTotalQuery.ViewSection1> {
  public override operator fun
      invoke(responseReader: ResponseReader): DeliveryTotalQuery.ViewSection1 {
    val __typename:
        String = responseReader.readString(DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[0])!!
    // When the response has this object, ViewSection1PaymentSplitChangeReader builds it; otherwise
    // it stays null.
    val paymentSplitChange:
        DeliveryTotalQuery.PaymentSplitChange? =
        responseReader.readObject(DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[1],
            ViewSection1PaymentSplitChangeReader)
    // The cast needs this descriptor to be a CustomTypeField. Any other kind throws
    // ClassCastException before anything is read.
    val paymentSplits:
        ICGraphQLMapWrapper =
        responseReader.readCustomType<ICGraphQLMapWrapper>(
            DeliveryTotalQuery.ViewSection1.RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)!!
    return DeliveryTotalQuery.ViewSection1(__typename, paymentSplitChange, paymentSplits)
  }
}
