/*
 * Holds one social link: a typed id with its icon, built link and optional accessibility label.
 */
package com.renvolia.templateapp.model.socialprofile

class SocialProfile(val id: String, val type: Type, val icon: Int, val link: String, val contentDescription: String?) {

    enum class Type {
        FACEBOOK,
        INSTAGRAM,
        TWITTER,
        YOUTUBE,
        WHATSAPP,
        TIKTOK
    }
}
