/*
 * Parses a return action object: the type name, label and variant strings at indexes 0 to 2, then
 * a click tracking event at index 3 via ClickTrackingEvent1Reader and a submit tracking event at
 * index 4 via SubmitTrackingEvent1Reader. ReturnActionItemReader calls it once for each item of a
 * list.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a ReturnAction with required actionLabelString and actionVariant and two optional tracking events.
 */
internal object ReturnActionReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction.RESPONSE_FIELDS[0])!!
    val actionLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction.RESPONSE_FIELDS[1])!!
    val actionVariant = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction.RESPONSE_FIELDS[2])!!
    // Here click is read before submit, the reverse of PrimaryActionReader. Neither result carries
    // !!, so an absent event reaches the constructor as null, while the three strings above still
    // throw when missing.
    val clickTrackingEvent = reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent1>(GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction.RESPONSE_FIELDS[3]) {
        reader -> ClickTrackingEvent1Reader.invoke(reader) }
    val submitTrackingEvent = reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent1>(GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction.RESPONSE_FIELDS[4]) {
        reader -> SubmitTrackingEvent1Reader.invoke(reader) }
    return GetOrderIssuesReturnDetailsLayoutQuery.ReturnAction(
      __typename = __typename,
      actionLabelString = actionLabelString,
      actionVariant = actionVariant,
      clickTrackingEvent = clickTrackingEvent,
      submitTrackingEvent = submitTrackingEvent
    )
  }
}
