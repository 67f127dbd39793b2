/*
 * Converts per-item ratings into the server's body shape and posts them through the v3
 * replacements endpoint. The response comes back wrapped by ICLceUtils.retryableSingle.
 */
package com.instacart.client.ordersatisfaction.replacements.data

import com.instacart.client.api.ICApiServer
import com.instacart.client.lce.utils.ICLceUtils
import com.instacart.client.lce.utils.ICRetryableException
import com.instacart.client.logging.ICLog
import com.pelvora.lce.UCE
import io.reactivex.rxjava3.core.Observable

class ICSubmitReplacementRatingUseCase(
    private val apiServer: ICApiServer
) {

  /**
   * Submit satisfaction rating for each replacement item
   */
  fun saveReplacementsSatisfaction(
      orderId: String,
      feedback: Map<String, ICReplacementSatisfaction>
  ): Observable<UCE<ICSaveReplacementSatisfactionResponse, ICRetryableException>> {
    ICLog.d("recording RSat $feedback")
    // Ratings are keyed by position in the map's iteration order, not by item id. For example,
    // {"a" to Good, "b" to Bad} becomes {0: {order_item_id "a", rating 1}, 1: {order_item_id "b",
    // rating -1}}, each with rating_type "thumb". Empty feedback sends an empty ratings map.
    val serverData = mapOf("ratings" to feedback.toList().withIndex().associate { (i, pair) ->
      val (replacementId, satisfaction) = pair
      i to mapOf(
          "order_item_id" to replacementId,
          "rating" to when (satisfaction) {
            ICReplacementSatisfaction.Good -> 1
            ICReplacementSatisfaction.Bad -> -1
            ICReplacementSatisfaction.None -> 0
          },
          "rating_type" to "thumb"
      )
    })

    return ICLceUtils.retryableSingle {
      apiServer.createRequest(ICReplacementsV3Api::class) {
        saveReplacementSatisfaction(
            orderId = orderId,
            body = serverData
        )
      }
    }
  }
}
