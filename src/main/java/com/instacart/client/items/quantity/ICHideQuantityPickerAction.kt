/*
 * Stateless singleton value that streams emit to tell a picker to hide.
 */
package com.instacart.client.items.quantity

object ICHideQuantityPickerAction
