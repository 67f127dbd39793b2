/*
 * Contract for reading, and adding to, the set of permission names recorded as requested.
 */
package com.instacart.client.permission

interface ICPermissionsStore {
    fun getPermissionsRequested(): Set<String>
    fun updatePermissionsRequested(requestedPermissions: Set<String>)
}
