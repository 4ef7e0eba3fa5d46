/*
 * Marker interface with no members; implementations share only its type.
 */
package app.sam

interface SamResolver
