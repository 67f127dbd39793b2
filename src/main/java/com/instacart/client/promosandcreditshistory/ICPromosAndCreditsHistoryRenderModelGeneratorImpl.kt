/*
 * Empty class that the feature factory builds with no arguments.
 */
package com.instacart.client.promosandcreditshistory

class ICPromosAndCreditsHistoryRenderModelGeneratorImpl
