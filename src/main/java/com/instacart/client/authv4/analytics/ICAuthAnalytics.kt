package com.instacart.client.authv4.analytics

/**
 * Marker interface with no members; callers holding this type must cast to reach the tracking
 * methods.
 */
interface ICAuthAnalytics
