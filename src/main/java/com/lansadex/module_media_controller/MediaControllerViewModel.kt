package com.lansadex.module_media_controller

import android.content.Context
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

class MediaControllerViewModel(context: Context) {
    val controller = MediaController(context)
}

/** Passed to startKoin by the Application (which also calls androidContext). */
val mediaControllerModule = module {
    single { MediaControllerViewModel(androidContext()) }
}
