package com.instacart.client.speechrecognition

/**
 * @param results A list of recognized words/text.
 */
class ICSpeechRecognitionEvent(val results: List<String>)
