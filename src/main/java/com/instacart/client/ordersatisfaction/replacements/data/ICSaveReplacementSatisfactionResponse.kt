package com.instacart.client.ordersatisfaction.replacements.data

/**
 * The answer to saving replacement ratings; its body carries nothing the app reads.
 */
class ICSaveReplacementSatisfactionResponse
