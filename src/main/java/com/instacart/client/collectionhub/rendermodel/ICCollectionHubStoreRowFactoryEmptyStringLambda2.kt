/*
 * Second shared supplier, returning an empty string on each call.
 */
package com.instacart.client.collectionhub.rendermodel

private object ICCollectionHubStoreRowFactoryEmptyStringLambda2 : () -> String {
    override fun invoke(): String {
        return ""
    }
}
