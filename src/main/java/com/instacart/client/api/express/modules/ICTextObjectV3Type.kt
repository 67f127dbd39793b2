package com.instacart.client.api.express.modules

/**
 * Text data: string or structured string with formatting etc.
 */
interface ICTextObjectV3Type {
  val text: String
  val formatting: Formatting?

  /**
   * Formatting values are plain strings rather than nested formatted text.
   */
  interface Formatting {
    val emphasize: String?
    val semiEmphasize: String?
  }
}
