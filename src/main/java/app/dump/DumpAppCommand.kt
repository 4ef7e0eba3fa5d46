/*
 * Serves a debug dump command group named "ta". dump takes a subcommand string and writes one
 * value, read fresh from the TemplateAppCore, StartupFeedRepo or LanguagesFeedRepo singletons, to
 * the given PrintStream. Most values are written as pretty JSON through the toPrettyJson extension
 * below. printDescription writes usage lines for the same subcommand constants kept in the
 * companion object, and no state is kept between calls.
 */
package app.dump

import app.dumpapp.CommandArgs
import app.dumpapp.DumpCommand
import com.google.gson.GsonBuilder
import com.renvolia.framework.gson.InterfaceAdapter
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.Languages
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo
import com.renvolia.templateapp.core.startup.Startup
import com.renvolia.templateapp.core.startup.StartupFeedRepo
import com.renvolia.templateapp.core.styles.Styles
import java.io.PrintStream

class DumpAppCommand : DumpCommand {

    override val commandName get() = "ta"

    override fun dump(command: String, argsHelper: CommandArgs, writer: PrintStream) {
        // Unknown subcommands fall to the empty else branch and print nothing, not even an error.
        when (command) {
            APP_PKG_COMMAND -> writer.println(TemplateAppCore.appPackageName)

            STARTUP_COMMAND -> writer.println(
                StartupFeedRepo.startup?.let { startup ->
                    startup.toPrettyJson<Startup>()
                }
            )

            STARTUP_URL_COMMAND -> writer.println(
                "URL: ${StartupFeedRepo.url?.replace(
                    "://", "://${StartupFeedRepo.username}:${StartupFeedRepo.password}@")}"
            )

            STRINGS_COMMAND -> writer.println(
                LanguagesFeedRepo.strings.toPrettyJson<Languages.Language.Strings>()
            )

            STYLE_COMMAND -> writer.println(
                TemplateAppCore.currentStationStyle.toPrettyJson<Styles.Style>()
            )

            CURRENT_STATION_COMMAND -> writer.println(
                StartupFeedRepo.currentStation?.let { station ->
                    station.toPrettyJson<Startup.Station>()
                }
            )

            else -> {
            }
        }
    }

    override fun printDescription(writer: PrintStream) {
        val pfx = "dumpapp $commandName"
        val usage = "Usage: $pfx "
        // The first line gives the generic form; each following print and println pair writes one
        // subcommand form on its own line.
        writer.println("$usage<command> [command-options]")
        writer.print("$usage$APP_PKG_COMMAND")
        writer.println()
        writer.print("$usage$STARTUP_COMMAND")
        writer.println()
        writer.print("$usage$STARTUP_URL_COMMAND")
        writer.println()
        writer.print("$usage$STRINGS_COMMAND")
        writer.println()
        writer.print("$usage$STYLE_COMMAND")
        writer.println()
        writer.print("$usage$CURRENT_STATION_COMMAND")
        writer.println()
    }

    companion object {
        private const val APP_PKG_COMMAND = "app_pkg"
        private const val STARTUP_COMMAND = "startup"
        private const val CURRENT_STATION_COMMAND = "current_station"
        private const val STARTUP_URL_COMMAND = "startup_url"
        private const val STRINGS_COMMAND = "strings"
        private const val STYLE_COMMAND = "style"
    }
}

// Pretty-printed JSON of the value; interface types get an InterfaceAdapter registered
private inline fun <reified T : Any> T?.toPrettyJson(): String =
    if (T::class.java.isInterface) {
        // The type token comes from the reified type argument, not from the runtime class, so
        // serialization follows the type named at each call site, such as Styles.Style.
        val builder = GsonBuilder().registerTypeAdapter(T::class.java, InterfaceAdapter<T>())
        builder.setPrettyPrinting()
        builder.create().toJson(this, T::class.java)
    } else {
        val builder = GsonBuilder()
        builder.setPrettyPrinting()
        builder.create().toJson(this, T::class.java)
    }
