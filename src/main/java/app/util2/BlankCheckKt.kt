/*
 * Treats null, empty and whitespace-only text alike as having no content.
 */
package app.util2

fun CharSequence?.isEmptyOrBlank(): Boolean {
    return this == null || this.isEmpty() || this.isBlank()
}
