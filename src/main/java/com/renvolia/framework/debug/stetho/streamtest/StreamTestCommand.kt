/*
 * Exposes a dumpapp command that starts a stream test on the given player. Each recognised
 * subcommand calls its config supplier and passes the result to a new StreamTestHelper, while
 * printDescription lists both subcommands in its usage text.
 */
package com.renvolia.framework.debug.stetho.streamtest

import com.renvolia.framework.base.player.PlayerController
import app.dumpapp.CommandArgs
import app.dumpapp.DumpCommand
import java.io.PrintStream

class StreamTestCommand(
    val player: PlayerController,
    val liveServicesTest: () -> StreamTestConfig,
    val odServicesTest: () -> StreamTestConfig
) : DumpCommand {

    companion object {
        private const val liveCommand = "live"
        private const val odCommand = "od"
    }

    override val commandName: String = "streamtest"

    /**
     * Any subcommand other than live or od is ignored, and nothing is written to writer.
     */
    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        when (command) {
            liveCommand -> {
                // The supplier runs on every call, so each test gets a freshly built config.
                StreamTestHelper(player).startNewTest(liveServicesTest())
            }

            odCommand -> {
                StreamTestHelper(player).startNewTest(odServicesTest())
            }
        }
    }

    override fun printDescription(writer: PrintStream) {
        writer.println("Stream test :")
        writer.println("https://docs.example/wiki/Debug+utilities#Stream-testing")
        writer.println()

        val rootPrefix = "dumpapp $commandName"
        val prefix = "Usage: $rootPrefix "
        writer.println("$prefix<command> [command-options]")
        writer.print("$prefix$liveCommand")
        writer.println()
        writer.print("$prefix$odCommand")
        writer.println()
    }
}
