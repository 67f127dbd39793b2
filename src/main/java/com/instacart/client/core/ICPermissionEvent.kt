/*
 * Groups the permission names and grant results reported for a permission request.
 */
package com.instacart.client.core

class ICPermissionEvent(
    requestCode: Int,
    val permissions: Array<String>,
    val grantResults: IntArray
)
