/*
 * Shared supplier whose every call returns an empty string.
 */
package com.instacart.client.collectionhub.rendermodel

private object ICCollectionHubStoreRowFactoryEmptyStringLambda : () -> String {
    override fun invoke(): String {
        return ""
    }
}
