/*
 * Declares an empty class with no constructor arguments, members or behavior.
 */
package com.instacart.client.promocode.delegates

class ICPromoCodeCardDelegateFactory
