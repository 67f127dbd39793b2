/*
 * Wraps the home retailers formula as a single constructor-held dependency.
 */
package com.instacart.client.home.integrations

import com.instacart.client.home.retailers.ICHomeRetailersFormula

class ICRetailersIntegration(
    val retailersFormula: ICHomeRetailersFormula
)
