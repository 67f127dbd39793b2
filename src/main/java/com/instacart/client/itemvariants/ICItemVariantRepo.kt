package com.instacart.client.itemvariants

import com.instacart.client.apollo.ICApolloApi

/**
 * Wraps the Apollo API for variant group queries; declares no members of its own.
 */
class ICItemVariantRepo(private val apolloApi: ICApolloApi)
