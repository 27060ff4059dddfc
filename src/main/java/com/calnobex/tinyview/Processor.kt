/*
 * Wraps an outcome code and a message so callers can chain onSuccess, onCancel and onFailure. Each
 * extension runs its action only when state equals its code, then returns the same object, so only
 * the handlers matching the state fire.
 */
package com.calnobex.tinyview

/**
 * 连锁调用
 */
class Processor(val state: Int, val message: String) {


    companion object {
        const val SUCCESS = 0
        const val CANCEL = 1
        const val FAILURE = 2

        fun success(path: String) = Processor(SUCCESS, path)
        fun cancel(message: String) = Processor(CANCEL, message)
        fun failure(error: String) = Processor(FAILURE, error)
    }
}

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
