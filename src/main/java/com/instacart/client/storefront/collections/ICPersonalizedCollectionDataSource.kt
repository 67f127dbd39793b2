/*
 * Holds the personalized collection formula so callers can reach it.
 */
package com.instacart.client.storefront.collections

class ICPersonalizedCollectionDataSource(
    val personalizedCollectionFormula: ICPersonalizedCollectionFormula,
)
