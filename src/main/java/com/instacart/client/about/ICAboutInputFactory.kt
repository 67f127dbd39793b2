/*
 * Empty marker interface; the feature factory casts it to the implementation before use.
 */
package com.instacart.client.about

interface ICAboutInputFactory
