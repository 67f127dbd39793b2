/*
 * Wraps a subject product formula, exposed as a read-only public property.
 */
package com.instacart.client.storefront.collections

class ICCollectionSubjectDataSource(
    val productCollectionFormula: ICCollectionSubjectProductFormula
)
