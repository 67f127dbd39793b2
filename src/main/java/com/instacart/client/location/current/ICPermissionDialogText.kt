/*
 * Holds the title, message and action label of a permission dialog.
 */
package com.instacart.client.location.current

data class ICPermissionDialogText(
    val action: String,
    val message: String,
    val title: String
)
