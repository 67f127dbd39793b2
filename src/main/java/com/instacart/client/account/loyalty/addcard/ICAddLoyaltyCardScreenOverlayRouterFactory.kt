package com.instacart.client.account.loyalty.addcard

/**
 * Declares no members; callers need the implementation type to build a router.
 */
interface ICAddLoyaltyCardScreenOverlayRouterFactory
