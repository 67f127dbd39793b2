package com.instacart.client.barcodescanner

/**
 * Marker interface with no members.
 */
interface ICBarcodeScannerInputFactory
