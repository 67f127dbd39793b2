/*
 * Carries no fields, so an instance only serves as the item type the image row delegates work
 * with.
 */
package com.instacart.design.delegates

class ICImageRowLockupRenderModel
