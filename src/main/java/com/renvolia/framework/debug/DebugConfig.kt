/*
 * Debug settings: the shake threshold goes to the base config, plus an optional update checker and
 * extra dumpapp commands.
 */
package com.renvolia.framework.debug

import aim.tester.TesterConfig as DebugModuleConfig
import app.dumpapp.DumpCommand
import update.UpdateChecker

class DebugConfig(shakeTriggerCount: Int = 2,
                  var appUpdater: UpdateChecker? = null,
                  var dumpCommands: List<DumpCommand> = emptyList()): DebugModuleConfig(shakeTriggerCount) {
    companion object {
        /**
         * Two shakes, no updater, no extra commands.
         */
        val defaultConfig = DebugConfig(2, null, emptyList())
    }
}
