/*
 * Contract for anything exposing a single read-only integer number.
 */
package app.number

interface NumberSource {
  val number : Int
}
