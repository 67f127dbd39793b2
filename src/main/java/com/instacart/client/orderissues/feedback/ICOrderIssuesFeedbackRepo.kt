package com.instacart.client.orderissues.feedback

import com.instacart.client.apollo.ICApolloApi
import com.instacart.client.core.ICResourceLocator

/**
 * Holds the Apollo client and the resource locator used to build query calls and their error
 * messages.
 */
class ICOrderIssuesFeedbackRepo(
  val apolloApi: ICApolloApi,

  val resourceLocator: ICResourceLocator
)
