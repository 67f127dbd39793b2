/*
 * Singleton object with no state, used as the lockup rows' render model type.
 */
package com.instacart.client.inspirationtab.adapter

object ICImageRecipeLockup
