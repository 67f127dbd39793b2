/*
 * Wraps a single stores open late formula for home integrations.
 */
package com.instacart.client.home.integrations

import com.instacart.client.homestoresopenlate.ICHomeStoresOpenLateFormula

class ICHomeStoresOpenLateIntegration(
    val storesOpenLateFormula: ICHomeStoresOpenLateFormula
)
