/*
 * Answers a dumpapp plugin with build details: the app's version name and code, its build type, or
 * the names of the configured dump commands. Build info comes from the debug app context, and its
 * fields print as null when that context is missing.
 */
package app.dumpapp

import com.renvolia.framework.debug.Debug
import java.io.PrintStream

class BuildInfoCommand: DumpCommand {
        companion object {
            private const val VERSION_COMMAND = "version"
            private const val BUILD_TYPE_COMMAND = "build_type"
            private const val LIST_PLUGINS_COMMAND = "list_plugins"
        }

        override val commandName: String
            get() = "bscinfo"

        override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
            val buildInfo = Debug.appContext?.let { Debug.getBuildInfo(it) }

            // An unknown subcommand matches no branch and prints nothing.
            when (command) {
                VERSION_COMMAND -> {
                    writer.println("${buildInfo?.versionName} : ${buildInfo?.verisionCode}")
                }
                BUILD_TYPE_COMMAND -> {
                    writer.println("${buildInfo?.buildType}")
                }
                LIST_PLUGINS_COMMAND -> {
                    val dumpPlugins = Debug.config.dumpCommands
                    // An empty command list is reported as only this command being available.
                    if (dumpPlugins.isEmpty()) {
                        writer.println("There are no plugins available for this app other than this one ($commandName)")
                    } else {
                        dumpPlugins.forEach {
                            writer.println(it.commandName)
                        }
                    }
                }
            }
        }

        /**
         * Prints one generic usage line, then one line per subcommand, each starting with "Usage:
         * dumpapp bscinfo ".
         */
        override fun printDescription(writer: PrintStream) {
            val pluginCommand = "dumpapp $commandName"
            fun prefix(command: String): String {
                return "Usage: $command "
            }

            writer.println("${prefix(pluginCommand)}<command> [command-options]")
            writer.print("${prefix(pluginCommand)}$VERSION_COMMAND")
            writer.println()
            writer.print("${prefix(pluginCommand)}$BUILD_TYPE_COMMAND")
            writer.println()
            writer.print("${prefix(pluginCommand)}$LIST_PLUGINS_COMMAND")
            writer.println()
        }
    }
