/*
 * Declares a class with no constructor parameters, supertypes or members.
 */
package com.instacart.client.itemvariants.delegates

class ICItemVariantThumbnailDelegateFactoryImpl
