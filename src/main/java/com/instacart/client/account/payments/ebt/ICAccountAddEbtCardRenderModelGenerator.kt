/*
 * Declares an empty class with no members or behavior of its own.
 */
package com.instacart.client.account.payments.ebt

class ICAccountAddEbtCardRenderModelGenerator
