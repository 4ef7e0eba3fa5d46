/*
 * Supplies the page title that the debug dialog toolbar shows.
 */
package app.debugdialog

interface Titled {
    fun getTitle(): String
}
