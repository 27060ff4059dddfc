package com.lansadex.baseproject

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** Entry point of `mvn -Pstart process-test-classes`: Robolectric, run through JUnit, is the app's host here. */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        exitProcess(if (JUnitCore.runClasses(LaunchApp::class.java).wasSuccessful()) 0 else 1)
    }
}
