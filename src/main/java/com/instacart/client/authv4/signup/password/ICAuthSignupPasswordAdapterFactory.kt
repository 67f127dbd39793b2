/*
 * Declares an empty factory class with no members or behavior.
 */
package com.instacart.client.authv4.signup.password

class ICAuthSignupPasswordAdapterFactory
