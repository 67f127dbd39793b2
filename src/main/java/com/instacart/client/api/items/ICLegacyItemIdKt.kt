/*
 * Null-safe emptiness check in which a null id counts as empty.
 */
@file:JvmName("ICLegacyItemIdKt")

package com.instacart.client.api.items

fun ICLegacyItemId?.isNullOrEmpty(): Boolean {
    return this?.isEmpty() ?: true
}
