/*
 * Declares a class that only holds an ICItemService reference.
 */
package com.instacart.client.itemdetail

class ICItemQuantityFormatter(
    val itemService: ICItemService
)
