package com.instacart.client.orderissues

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator

/**
 * Exposes its API and resources so CreateCustomerRequestCall can use them.
 */
class ICOrderIssuesCustomerRequestRepoImpl(
    val apolloApi: ICApolloApi,
    val resourceLocator: ICResourceLocator
) : ICOrderIssuesCustomerRequestRepo {
}
