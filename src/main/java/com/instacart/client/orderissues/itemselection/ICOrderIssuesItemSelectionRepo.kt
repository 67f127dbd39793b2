package com.instacart.client.orderissues.itemselection

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator

/**
 * Groups the API and string lookup the item selection loaders need.
 */
class ICOrderIssuesItemSelectionRepo(
    val apolloApi: ICApolloApi,
    val resourceLocator: ICResourceLocator
)
