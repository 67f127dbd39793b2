/*
 * Declares an empty class that InstructionsUpdateHandler holds a reference to.
 */
package com.instacart.client.cart.drawer.instructions

class ICUpdateCartItemInstructionsFormula
