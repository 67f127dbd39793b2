/*
 * Marker type; the feature factory casts it to its Impl to build input.
 */
package com.instacart.client.authv4.existinguser

interface ICAuthExistingUserFormulaInputFactory
