package com.ll.hwaudio.util

object ErrorCode {

    /**
     * The message shown for an audio editor SDK failure code. 1001 is the SDK's report that the
     * file could not be processed; other codes are shown with their number.
     */
    fun getError(code: Int): String = when (code) {
        1001 -> "处理失败，该文件无法读取或转换"
        else -> "处理失败（错误码 $code）"
    }
}
