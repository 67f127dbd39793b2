/*
 * Holds the analytics object that the transitions hand to their effects for tracking.
 */
package com.instacart.client.goldilocks.replacements

class ICGoldilocksReplacementsFunctionsFactory(
    val analytics: ICGoldilocksReplacementsAnalytics
)
