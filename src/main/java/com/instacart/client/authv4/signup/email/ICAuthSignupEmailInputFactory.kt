/*
 * Declares a type with no members, which the feature factory casts to its concrete implementation
 * to build the formula input.
 */
package com.instacart.client.authv4.signup.email

interface ICAuthSignupEmailInputFactory
