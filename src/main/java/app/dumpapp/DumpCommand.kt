/*
 * Contract for a named dumpapp command that either runs a subcommand with its arguments or prints
 * usage.
 */
package app.dumpapp

import java.io.PrintStream

interface DumpCommand {
        val commandName: String
        fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream)
        fun printDescription(writer: PrintStream)
    }
