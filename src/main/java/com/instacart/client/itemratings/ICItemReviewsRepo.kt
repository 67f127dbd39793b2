/*
 * Holds the Apollo API used to fetch item reviews.
 */
package com.instacart.client.itemratings

import com.instacart.client.apollo.ICApolloApi

class ICItemReviewsRepo(val apolloApi: ICApolloApi)
