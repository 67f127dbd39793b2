/*
 * Direction of a grid scroll: up, down, or no movement.
 */
package com.instacart.client.containers.grid

enum class ICScrollDirection {

  UP,

  DOWN,

  NONE;

  companion object
}
