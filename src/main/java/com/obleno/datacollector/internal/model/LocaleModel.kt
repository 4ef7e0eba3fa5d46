package com.obleno.datacollector.internal.model

import com.obleno.datacollector.internal.proto.messages.Profile
import proto.mapping.LocaleMapper

/** Locale, language, country, currency and time zone of the device. */
data class LocaleModel(
    val locale: String,
    val lang: String,
    val country: String,
    val currency: String,
    val dstOffset: Int,
    val gmt: String
) {
    val protoStructure: Profile.Locale
        get() = Profile.Locale.newBuilder().setLocale(locale).setLang(lang).setCountry(country)
            .setCurrency(currency).setDstOffset(dstOffset).setGmt(gmt).build()

    companion object {
        fun instanceFromProtoStructure(locale: Profile.Locale): LocaleModel = LocaleMapper().instanceFromProtoStructure(locale)
    }
}
