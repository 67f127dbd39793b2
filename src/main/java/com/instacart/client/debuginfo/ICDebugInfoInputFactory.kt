/*
 * A marker interface with no members. The feature factory casts it to its implementation to create
 * input.
 */
package com.instacart.client.debuginfo

interface ICDebugInfoInputFactory
