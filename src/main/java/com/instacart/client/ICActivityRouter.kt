package com.instacart.client

/**
 * Router used for navigating between screens.
 */
interface ICActivityRouter
