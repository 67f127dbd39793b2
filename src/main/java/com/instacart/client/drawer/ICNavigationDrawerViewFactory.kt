package com.instacart.client.drawer

/**
 * Builds the default drawer menu from the v3 drawer data.
 */
interface ICNavigationDrawerViewFactory {
  fun createMenu(
    data: ICNavigationDrawerFormula.NavigationDrawerDataV3,
    input: ICNavigationDrawerFormula.Listener,
    isCharityImpactEnabled: Boolean
  ): List<Any>
}
