/*
 * Holds an action string and a variant, and either one may be null.
 */
package com.instacart.client.categorysurface.layout

data class ICCategorySurfaceSubHeaderAction(
    val actionString: String?,
    val actionVariant: String?
)
