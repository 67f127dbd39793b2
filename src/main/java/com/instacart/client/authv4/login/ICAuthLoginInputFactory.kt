/*
 * Has no members, so the feature factory casts it to its implementation to create input.
 */
package com.instacart.client.authv4.login

interface ICAuthLoginInputFactory
