/*
 * Bundles whether a permission rationale is needed with two click callbacks.
 */
package com.instacart.client.referral.delegates

data class ContactPermission(
    val isRationaleNeeded: Boolean,
    val onFindContactsClick: () -> Unit,
    val onOpenSettingsClick: () -> Unit
)
