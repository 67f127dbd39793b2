package com.instacart.client.ujet

/**
 * Declares no members or constructor parameters.
 */
class ICUjetPushHandler
