@file:JvmName("ProcessorKt")

package com.calnobex.tinyview

/**
 * Runs action only when the state matches, then returns this so calls chain, e.g.
 * p.onSuccess{}.onFailure{}.
 */
fun Processor.onSuccess(action: (String) -> Unit) : Processor {
    if (this.state == Processor.SUCCESS)
        action.invoke(message)
    return this
}

fun Processor.onCancel(action: (String) -> Unit) : Processor {
    if (this.state == Processor.CANCEL)
        action.invoke(message)
    return this
}

fun Processor.onFailure(action: (String) -> Unit) : Processor {
    if (this.state == Processor.FAILURE)
        action.invoke(message)
    return this
}
