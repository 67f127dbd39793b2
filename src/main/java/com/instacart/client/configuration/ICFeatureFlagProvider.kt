package com.instacart.client.configuration

/**
 * Holds no state or members.
 */
class ICFeatureFlagProvider
