/*
 * Records a delivery rating by sending a GraphQL mutation through the shared request store and
 * returning the stream of events for that request.
 */
package com.instacart.client.ordersatisfaction.data

import com.instacart.client.api.store.ICEvent
import com.instacart.client.apollo.ICGraphQLRequestStore
import com.instacart.client.apollo.ICMutation
import com.instacart.client.graphql.core.type.OrderIssuesRatingType
import com.instacart.client.graphql.core.type.OrderIssuesRatingValue
import com.instacart.client.ordersatisfaction.RecordRatingMutation
import com.pelvora.lce.UCT
import io.reactivex.rxjava3.core.Observable

class ICRecordRatingRepo(
  internal val requestStore: ICGraphQLRequestStore
) {
  /**
   * Sends the rating for the delivery and follows the mutation until it completes.
   */
  fun recordRating(
    deliveryId: String,
    ratingType: OrderIssuesRatingType,
    ratingValue: OrderIssuesRatingValue
  ): Observable<ICEvent<ICMutation<RecordRatingMutation, RecordRatingMutation.Data>, UCT<RecordRatingMutation.Data>>> {
    // The mutation node is looked up by the RecordRatingMutation class with a description label,
    // and sendAndFollow wraps the three arguments in one mutation; each emitted event pairs that
    // mutation with a UCT of the result data.
    return requestStore
      .mutationNode(RecordRatingMutation::class, "create or update rating")
      .sendAndFollow(ICMutation(RecordRatingMutation(deliveryId, ratingType, ratingValue)))
  }
}
