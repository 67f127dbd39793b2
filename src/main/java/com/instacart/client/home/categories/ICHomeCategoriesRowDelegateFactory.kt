/*
 * Declares an empty interface with no members to implement.
 */
package com.instacart.client.home.categories

interface ICHomeCategoriesRowDelegateFactory
