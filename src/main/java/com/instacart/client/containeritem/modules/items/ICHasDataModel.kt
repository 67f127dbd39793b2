/*
 * Holds a string key alongside a no-argument requestData callback supplied by whoever creates it.
 */
package com.instacart.client.containeritem.modules.items

class ICHasDataModel(
    val key: String,
    val requestData: () -> Unit
)
