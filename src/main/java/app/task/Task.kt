/*
 * A single-method contract for work run through exec.
 */
package app.task

interface Task {

    fun exec()

}
