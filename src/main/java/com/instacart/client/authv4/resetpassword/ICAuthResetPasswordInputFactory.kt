/*
 * Marker interface with no members; the feature factory casts it to a concrete implementation.
 */
package com.instacart.client.authv4.resetpassword

interface ICAuthResetPasswordInputFactory
