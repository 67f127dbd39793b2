/*
 * Member-less type that the feature factory casts to build its input.
 */
package com.instacart.client.authv4.signup.password

interface ICAuthSignupPasswordInputFactory
