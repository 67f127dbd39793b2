package com.instacart.client.drawer

/**
 * Holds the drawer formula as a public property so callers can reach it.
 */
class ICNavigationDrawerDelegate(
    val formula: ICNavigationDrawerFormula
)
