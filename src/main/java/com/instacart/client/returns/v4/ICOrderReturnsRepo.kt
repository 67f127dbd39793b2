/*
 * Holds the Apollo API that the order returns code uses for queries and mutations.
 */
package com.instacart.client.returns.v4

import com.instacart.client.apollo.ICApolloApi

class ICOrderReturnsRepo(
    val apolloApi: ICApolloApi,
)
