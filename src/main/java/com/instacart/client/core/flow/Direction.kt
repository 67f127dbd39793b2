/*
 * Tells the screen swapper how to stack and animate a screen change.
 */
package com.instacart.client.core.flow

enum class Direction {
  FORWARD,
  BACKWARD,
  REPLACE,
}
