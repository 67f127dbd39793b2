/*
 * Declares a class that has no constructor parameters or members.
 */
package com.instacart.client.youritems.alternatebrands

class ICYourItemsAlternateBrandsRenderModelGenerator
