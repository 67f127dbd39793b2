package com.instacart.client.ordersatisfaction.data

import com.instacart.client.apollo.ICGraphQLRequestStore

/**
 * Holds the GraphQL request store used to record ratings.
 */
class ICRecordRatingRepo(
  internal val requestStore: ICGraphQLRequestStore
)
