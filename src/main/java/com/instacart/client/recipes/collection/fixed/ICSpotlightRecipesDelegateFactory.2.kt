/*
 * Declares a top-level Float constant, 356, for card width in this package.
 */
package com.instacart.client.recipes.collection.fixed

val TargetCardWidth = 356f
