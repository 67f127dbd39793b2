/*
 * Marker type that the main tab factory casts to build its input.
 */
package com.instacart.client.mainstore

interface ICMainTabInputFactory
