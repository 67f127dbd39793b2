/*
 * Holds a motion event's action code and its x and y coordinates.
 */
package com.instacart.client.core

data class ICMotionEvent(
        val action: Int,
        val x: Float,
        val y: Float
)
