/*
 * Adapts a DumpCommand to Stetho's DumperPlugin. The first argument selects the subcommand, and
 * the same iterator, wrapped as CommandArgs, passes the rest on to the command.
 */
package app.dumpapp

import com.facebook.stetho.dumpapp.ArgsHelper
import com.facebook.stetho.dumpapp.DumperContext
import com.facebook.stetho.dumpapp.DumperPlugin

class DumpPluginAdapter(val plugin: DumpCommand): DumperPlugin {
    class IteratorArgs(val argsIter: Iterator<String>): CommandArgs {
        override fun nextOptionalArg(): String? = ArgsHelper.nextOptionalArg(argsIter, null)
    }

    var argsHelper: IteratorArgs? = null

    override fun getName(): String  = plugin.commandName

    override fun dump(dumpContext: DumperContext) {
        val writer = dumpContext.stdout
        val argsIter = dumpContext.argsAsList.iterator()

        val args = IteratorArgs(argsIter)
        val command = args.nextOptionalArg()

        // Without a command, print the usage instead
        if (command == null) {
            plugin.printDescription(writer)
        } else {
            plugin.dump(command, args, writer)
        }
        // Set only after the command returns, so a throwing command leaves the previous wrapper in
        // place.
        argsHelper = args

    }
}
