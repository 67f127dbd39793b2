/*
 * Returns the string captured at construction on every call.
 */
package com.instacart.client.collectionhub.rendermodel

private class ICCollectionHubStoreRowFactoryAlwaysOpenLambda(private val alwaysOpenString: String) : () -> String {
    override fun invoke(): String {
        return alwaysOpenString
    }
}
