/*
 * Holds the Apollo API through which the inspiration feed fetcher sends its queries.
 */
package com.instacart.client.inspirationtab.data

import com.instacart.client.apollo.ICApolloApi

class ICInspirationFeedRepo(val apolloApi: ICApolloApi)
