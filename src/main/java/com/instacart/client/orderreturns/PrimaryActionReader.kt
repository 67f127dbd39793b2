/*
 * Parses a primary action object from three strings at RESPONSE_FIELDS indexes 0 to 2, then two
 * nested tracking-event objects. Those are delegated to SubmitTrackingEventReader and
 * ClickTrackingEventReader, and all five values go to the PrimaryAction constructor.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Builds a PrimaryAction; actionLabelString and actionVariant are required, while both tracking events are optional.
 */
internal object PrimaryActionReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction> {
  override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction {
    val __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction.RESPONSE_FIELDS[0])!!
    val actionLabelString = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction.RESPONSE_FIELDS[1])!!
    val actionVariant = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction.RESPONSE_FIELDS[2])!!
    // Submit is read from index 3 and click from index 4. ReturnActionReader reads the same two
    // kinds in the opposite order, so index positions are not interchangeable between the two
    // readers.
    val submitTrackingEvent = reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.SubmitTrackingEvent>(GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction.RESPONSE_FIELDS[3]) {
        reader -> SubmitTrackingEventReader.invoke(reader) }
    val clickTrackingEvent = reader.readObject<GetOrderIssuesReturnDetailsLayoutQuery.ClickTrackingEvent>(GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction.RESPONSE_FIELDS[4]) {
        reader -> ClickTrackingEventReader.invoke(reader) }
    return GetOrderIssuesReturnDetailsLayoutQuery.PrimaryAction(
      __typename = __typename,
      actionLabelString = actionLabelString,
      actionVariant = actionVariant,
      submitTrackingEvent = submitTrackingEvent,
      clickTrackingEvent = clickTrackingEvent
    )
  }
}
