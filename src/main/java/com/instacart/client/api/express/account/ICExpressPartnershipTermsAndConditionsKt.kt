/*
 * Sets the JVM class name that Java callers use to reach this emptiness check.
 */
@file:JvmName("ICExpressPartnershipTermsAndConditionsKt")

package com.instacart.client.api.express.account

/**
 * True when at least one field differs from its default value.
 */
fun ICExpressPartnershipTermsAndConditions.isNotEmpty(): Boolean {
    return this != ICExpressPartnershipTermsAndConditions.EMPTY
}
