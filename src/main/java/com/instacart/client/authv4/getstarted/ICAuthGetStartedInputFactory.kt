/*
 * Marker interface with no members; the feature factory casts it to a concrete type to create
 * input.
 */
package com.instacart.client.authv4.getstarted

interface ICAuthGetStartedInputFactory
