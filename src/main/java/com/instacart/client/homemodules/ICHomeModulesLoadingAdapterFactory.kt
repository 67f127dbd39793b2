/*
 * Holds no state or members; the loading view factory only checks it is non-null.
 */
package com.instacart.client.homemodules

internal class ICHomeModulesLoadingAdapterFactory()
