/*
 * Declares an empty promotion spec type with no fields or behaviour.
 */
package com.instacart.design.compose.organisms.specs.card

class PromotionSpec
