/*
 * Keeps process-wide startup timing as mutable singleton state. markStart sets the base time and
 * recordEnd derives elapsed from it, so markStart must run first or elapsed equals the raw
 * wall-clock value. appendProcess grows processTag, which hasLightTag then searches.
 */
package com.qualeren.ai.appstartup

object AppStartUpHelper {
    object StartupEvents {
        var attachToCreate = "attachToCreate"
        var createToCreateEnd = "createToCreateEnd"
        var createEndToWindowFocus = "createEndToWindowFocus"
    }

    private const val TAG = "AppStartUpHelper"

    var startTime = 0L
    var attachTime = 0L
    var endTime = 0L
    var elapsed = 0L

    var wpsCalled = false
    var wpsTime = 0L

    var processTag = ""

    fun markStart() {
        startTime = System.currentTimeMillis()
    }

    fun recordAttach() {
        attachTime = System.currentTimeMillis()
    }

    fun recordEnd() {
        endTime = System.currentTimeMillis()
        elapsed = endTime - startTime
    }

    fun recordWps(value: Boolean) {
        // Once a true value is stored, every later call returns early. A false value still stamps
        // wpsTime and leaves the door open for later calls.
        if (wpsCalled) return
        wpsCalled = value
        wpsTime = System.currentTimeMillis()
    }

    fun appendProcess(process: String) {
        val suffix = processSuffix(process)
        processTag += suffix
    }

    /**
     * "light" is checked before "bg", so a name containing both maps to ":light". Any other name
     * maps to ":main".
     */
    fun processSuffix(processName: String): String = when {
        processName.contains("light") -> ":light"
        processName.contains("bg") -> ":bg"
        else -> ":main"
    }

    // 判断进程标记是否包含 light
    fun hasLightTag(): Boolean {
        return processTag.contains("light")
    }
}
