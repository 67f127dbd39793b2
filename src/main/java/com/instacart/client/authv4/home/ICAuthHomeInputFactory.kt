/*
 * Marker type with no members, which the feature factory casts to its implementation before use.
 */
package com.instacart.client.authv4.home

interface ICAuthHomeInputFactory
