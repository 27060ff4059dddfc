/*
 * A closed set of loading states, each with a default message. Only Loading also carries a
 * progress value, and that value has no default.
 */
package com.ll.hwaudio.dialog

sealed class LoadState {
    data class None(val msg: String = "None") : LoadState()
    data class Start(val msg: String = "Start") : LoadState()
    data class Loading(val msg: String = "Loading…", val progress: Int) : LoadState()

    data class Fail(val msg: String = "Fail") : LoadState()
    data class Success(val msg: String = "Success") : LoadState()
    data class Cancel(val msg: String = "Cancel") : LoadState()
}
