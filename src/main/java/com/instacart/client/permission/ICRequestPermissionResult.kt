/*
 * Outcome of a permission request: granted, or denied with a restriction flag.
 */
package com.instacart.client.permission

sealed class ICRequestPermissionResult {
    object Granted : ICRequestPermissionResult()
    data class Denied(val isRestricted: Boolean) : ICRequestPermissionResult()
}
