/*
 * Declares FlagRow as a class with no members or constructor parameters.
 */
package com.instacart.design.organisms.countryselect

class FlagRow
