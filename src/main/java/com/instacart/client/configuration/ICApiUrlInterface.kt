/*
 * Declares how the app reads its API base URLs and GraphQL endpoint, checks for the production
 * server, and rewrites localhost links.
 */
package com.instacart.client.configuration

import com.instacart.client.graphql.ICGraphQLEndpoint

interface ICApiUrlInterface {
    val baseUrl: String
    val defaultBaseUrl: String
    val graphBaseUrl: ICGraphQLEndpoint
    fun isProductionServerUrl(): Boolean
    fun getFullUrl(baseUrl: String): String
    fun getTransformedLocalhostLink(url: String): String
}
