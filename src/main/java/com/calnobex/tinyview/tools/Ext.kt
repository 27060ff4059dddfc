package com.calnobex.tinyview.tools

/**
 * Returns the text after the last dot, or the whole string if there is no dot.
 */
fun String.suffix(): String = this.split(".").last()
