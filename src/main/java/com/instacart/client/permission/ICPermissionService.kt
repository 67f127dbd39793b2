/*
 * Looks up the status of a named permission and requests that permission.
 */
package com.instacart.client.permission

import com.instacart.client.permissions.ICPermissionStatus

interface ICPermissionService {
    fun getPermissionStatus(permission: String): ICPermissionStatus
    fun requestPermission(permission: String)
}
