/*
 * Captures an action and a binding so that a later call with no arguments applies the action to
 * that binding.
 */
package com.instacart.client.collectionhub.overviewtab

import androidx.viewbinding.ViewBinding

internal class ICCollectionHubPlacementHeaderBindAction(
    val action: (ViewBinding) -> Unit,
    val binding: ViewBinding
) : () -> Unit {
    override fun invoke() {
        action(binding)
    }
}
