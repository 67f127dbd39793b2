/*
 * Declares a class with a no-argument constructor and no members.
 */
package com.instacart.client.modules.items.details

class ICImageCarouselDelegateFactoryImpl() {

}
