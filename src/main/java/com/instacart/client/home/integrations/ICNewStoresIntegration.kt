/*
 * Wraps the home new stores formula as a single constructor-held dependency.
 */
package com.instacart.client.home.integrations

import com.instacart.client.homenewstores.ICHomeNewStoresFormula

class ICNewStoresIntegration(
    val newStoresFormula: ICHomeNewStoresFormula
)
