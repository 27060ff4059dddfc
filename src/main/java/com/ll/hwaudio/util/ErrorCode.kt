package com.ll.hwaudio.util

object ErrorCode {

    /**
     * The message shown for an SDK failure code.
     */
    fun getError(code: Int): String = when (code) {
        else -> "处理失败（错误码 $code）"
    }
}
