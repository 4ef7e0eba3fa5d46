/*
 * Lists four sign-in providers, each with a lowercase provider name, and maps strings back to
 * constants either by enum name or by provider name.
 */
package com.renvolia.framework.base.authentication.idp

@Suppress("unused")
enum class IdpProviders : IdpProviderName {

    FACEBOOK {
        override val providerName: String get() = "facebook"
    },

    GOOGLE {
        override val providerName: String get() = "google"
    },

    FIREBASE_ANONYMOUS {
        override val providerName: String get() = "firebase"
    },

    EMAIL {
        override val providerName: String get() = "password"
    },

    ;

    companion object {
        /**
         * Matches the enum constant name exactly, so "GOOGLE" gives GOOGLE but "google" or null
         * gives null.
         */
        fun byName(name: String?): IdpProviderName? =
            when (name) {
                FACEBOOK.name -> FACEBOOK
                GOOGLE.name -> GOOGLE
                FIREBASE_ANONYMOUS.name -> FIREBASE_ANONYMOUS
                EMAIL.name -> EMAIL
                else -> null
            }

        /**
         * Matches providerName instead, so "password" gives EMAIL; any other string, or null,
         * gives null.
         */
        fun byProviderName(name: String?): IdpProviderName? =
            when (name) {
                FACEBOOK.providerName -> FACEBOOK
                GOOGLE.providerName -> GOOGLE
                FIREBASE_ANONYMOUS.providerName -> FIREBASE_ANONYMOUS
                EMAIL.providerName -> EMAIL
                else -> null
            }
    }

}
