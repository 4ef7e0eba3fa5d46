/*
 * Holds the rationale message and the texts for its negative and positive choices.
 */
package app.permission

data class AIMPermissionsRationalText(val permissionRational: String,
                                      val permissionRationalNegativeText: String,
                                      val permissionRationalPositiveText: String
)
