package com.calnobex.tinyview.load

/**
 * Every state has a default message, so callers may omit it.
 */
sealed class LoadState {
    data class Start(val message: String = "Loading...") : LoadState()
    data class Loading(val progress: Int = 0,val message: String = "Loading...") : LoadState()
    data class Complete(val message: String = "Complete...") : LoadState()
    data class Fail(val message: String = "Fail...") : LoadState()
}
