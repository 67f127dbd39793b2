package com.instacart.client.containers

/**
 * Strategy to filter modules within a container.
 */
interface ICContainerGridStrategy {
  companion object {
    /**
     * The default keeps every module and adds no header or footer rows, so a container grid with
     * this strategy shows only its module rows.
     */
    fun default(): ICContainerGridStrategy = object : ICContainerGridStrategy {}
  }

  /**
   * filter unknown or unwanted module type.
   */
  fun filterType(type: String): Boolean = false

  /**
   * filter unknown or unwanted module layout.
   */
  fun filterLayout(layout: String): Boolean = false

  /**
   * rows to add before the module rows.
   */
  fun headers(): List<Any> = emptyList()

  /**
   * rows to add after the current rows.
   */
  fun footers(currentRows: List<Any>): List<Any> = emptyList()
}
