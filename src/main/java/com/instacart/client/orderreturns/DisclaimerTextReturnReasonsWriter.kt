/*
 * Writes a list of disclaimer return reasons one item at a time, wrapping each in a
 * DisclaimerTextReturnReasonMarshaller. HeaderMarshaller passes it to writeList.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseWriter

object DisclaimerTextReturnReasonsWriter :
    Function2<List<GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason>?, ResponseWriter.ListItemWriter, Unit> {

  override fun invoke(
    it: List<GetOrderIssuesReturnDetailsLayoutQuery.DisclaimerTextReturnReason>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items, the same as an empty list.
    if(it != null) {
      for(disclaimerTextReturnReason in it) {
        listItemWriter.writeObject(DisclaimerTextReturnReasonMarshaller(disclaimerTextReturnReason))
      }
    }
  }
}
