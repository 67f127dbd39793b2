package com.instacart.client.promocode

/**
 * This interface currently declares no members.
 */
interface ICPromoCodeInputFactory {

}
