/*
 * Marker type with no members, implemented by the double-decker delegate factory.
 */
package com.instacart.client.doubledecker

interface ICDoubleDeckerAdapterDelegateFactory
