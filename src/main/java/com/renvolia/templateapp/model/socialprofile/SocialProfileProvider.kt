/*
 * Turns the current station's social ids, read from TemplateAppCore, into SocialProfile entries
 * for display. For each network it reads one id and, when the id is present, pairs it with a
 * drawable id, a localized label from LanguagesFeedRepo and a link from buildProfileUrl. Nothing
 * is cached, so each call reads the station values again.
 */
package com.renvolia.templateapp.model.socialprofile

import com.renvolia.templateapp.DrawableIds
import com.renvolia.templateapp.core.TemplateAppCore
import com.renvolia.templateapp.core.languages.LanguagesFeedRepo

object SocialProfileProvider {

    const val MAX_SOCIAL_PROFILES_IN_A_ROW = 4
    const val MAX_SOCIAL_PROFILES_IN_A_GRID_ROW = 3

    private fun buildProfileUrl(type: SocialProfile.Type, id: String) = when (type) {
        SocialProfile.Type.FACEBOOK -> "https://www.facebook.com/$id"
        SocialProfile.Type.INSTAGRAM -> "https://www.instagram.com/$id"
        SocialProfile.Type.TWITTER -> "https://twitter.com/$id"
        SocialProfile.Type.YOUTUBE -> "https://www.youtube.com/$id"
        SocialProfile.Type.WHATSAPP -> "https://wa.me/$id"
        SocialProfile.Type.TIKTOK -> "https://tiktok.com/$id"
    }

    /**
     * Returns at most six profiles, at most one per Type, in the order Facebook, Instagram,
     * TikTok, Twitter, WhatsApp, YouTube, which differs from the enum's order; with no ids set it
     * returns an empty list.
     */
    fun getSocialProfilesForCurrentStation(): List<SocialProfile> {
        val profiles = mutableListOf<SocialProfile>()
        // apply lets the currentStation properties below resolve against TemplateAppCore; its
        // return value is ignored, only the additions to profiles matter.
        TemplateAppCore.apply {

            // profiles are listed in a fixed order; empty ids are skipped
            currentStationFacebookPageUserName?.let {
                // ?.let skips the block for a null id, so both null and "" produce no entry.
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.FACEBOOK,
                        icon = DrawableIds.aim_socialbelt_facebook,
                        link = buildProfileUrl(SocialProfile.Type.FACEBOOK, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_facebook_button))
            }

            currentStationInstagramId?.let {
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.INSTAGRAM,
                        icon = DrawableIds.aim_socialbelt_instagram,
                        link = buildProfileUrl(SocialProfile.Type.INSTAGRAM, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_instagram_button))
            }

            currentStationTiktokId?.let {
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.TIKTOK,
                        icon = DrawableIds.aim_socialbelt_tiktok,
                        link = buildProfileUrl(SocialProfile.Type.TIKTOK, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_tiktok_button))
            }

            currentStationTwitterHandle?.let {
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.TWITTER,
                        icon = DrawableIds.aim_socialbelt_twitter,
                        link = buildProfileUrl(SocialProfile.Type.TWITTER, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_twitter_button))
            }

            currentStationWhatsAppId?.let {
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.WHATSAPP,
                        icon = DrawableIds.aim_socialbelt_whatsapp,
                        link = buildProfileUrl(SocialProfile.Type.WHATSAPP, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_whatsapp_button))
            }

            currentStationYoutubeId?.let {
                if (it.isNotEmpty()) profiles.add(SocialProfile(
                        id = it,
                        type = SocialProfile.Type.YOUTUBE,
                        icon = DrawableIds.aim_socialbelt_youtube,
                        link = buildProfileUrl(SocialProfile.Type.YOUTUBE, it),
                        contentDescription = LanguagesFeedRepo.strings.access_home_youtube_button))
            }
        }
        // A new list is built on every call and handed out typed as read-only List.
        return profiles
    }
}
