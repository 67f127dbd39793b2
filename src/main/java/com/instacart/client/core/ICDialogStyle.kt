/*
 * Global, mutable style resource IDs; each stays 0 until assigned.
 */
package com.instacart.client.core

object ICDialogStyle {
  var dialogStyle: Int = 0
  var dialogAxStyle: Int = 0
}
