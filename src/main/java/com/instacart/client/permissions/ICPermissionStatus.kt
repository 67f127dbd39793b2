/*
 * Three possible outcomes when the app checks a permission.
 */
package com.instacart.client.permissions

enum class ICPermissionStatus {
    GRANTED,
    DENIED,
    RESTRICTED
}
