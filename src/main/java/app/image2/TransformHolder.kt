/*
 * Holds one nullable transform of type T that can be replaced.
 */
package app.image2

interface TransformHolder <T> {

    var transform: T?

}
