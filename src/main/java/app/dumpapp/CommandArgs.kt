/*
 * Yields a command's remaining arguments in turn; null means none is left.
 */
package app.dumpapp

interface CommandArgs {
        fun nextOptionalArg(): String?
    }
