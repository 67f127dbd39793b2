/*
 * Reads one OrderIssuesReturnDetails object from a response reader, taking each field by its
 * position in RESPONSE_FIELDS. Every nested object and the action list is handed to its own reader
 * object, and the results are gathered into one constructor call. Indices 0 through 10 are each
 * used once, in the same order as the constructor arguments, so any change to the field list must
 * keep the indices and arguments aligned.
 */
package com.instacart.client.orderreturns

import com.apollographql.apollo.api.internal.ResponseReader

object OrderIssuesReturnDetailsReader : Function1<ResponseReader, GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails> {
    override fun invoke(reader: ResponseReader): GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails {
        return GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails(
            __typename = reader.readString(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[0])!!,
            header = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[1], HeaderReader),
            instructions = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[2], InstructionsReader),
            closestStore = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[3], ClosestStoreReader),
            returnItems = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[4], ReturnItemsReader),
            policy = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[5], PolicyReader),
            primaryAction = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[6], PrimaryActionReader),
            receiptAction = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[7], ReceiptActionReader),
            returnActions = reader.readList(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[8], ReturnActionItemReader)!!.map { it!! },
            confirmation = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[9], ConfirmationReader),
            cancelModal = reader.readObject(GetOrderIssuesReturnDetailsLayoutQuery.OrderIssuesReturnDetails.RESPONSE_FIELDS[10], CancelModalReader)
        )
    }
}
