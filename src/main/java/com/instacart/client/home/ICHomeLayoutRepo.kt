/*
 * Holds the Apollo API that the home query requests use to run their queries.
 */
package com.instacart.client.home

import com.instacart.client.apollo.ICApolloApi

class ICHomeLayoutRepo(
  val apollo: ICApolloApi
)
