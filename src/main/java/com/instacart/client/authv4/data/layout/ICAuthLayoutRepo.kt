/*
 * Holds an ICApolloApi as a public read-only property and declares nothing else.
 */
package com.instacart.client.authv4.data.layout

import com.instacart.client.apollo.ICApolloApi

class ICAuthLayoutRepo(
    val apollo: ICApolloApi
)
