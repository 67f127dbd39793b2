/*
 * Change carries a target tab type; Consumed is a data-free singleton.
 */
package com.instacart.client.globalhometabs

sealed class ICHomeTabAction {
  data class Change(val type: ICGlobalHomeTab.Type) : ICHomeTabAction()
  object Consumed : ICHomeTabAction()
}
