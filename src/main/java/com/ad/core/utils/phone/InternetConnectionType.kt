/*
 * Maps each kind of connection to a text label, an average download speed and a preferred video
 * resolution. Speeds are written as products of 1024 and rise in declaration order from CEL_2G to
 * CEL_5G. CELLULAR and UNKNOWN then reuse WIFI's figures.
 */
package com.ad.core.utils.phone

/**
 * averageDownloadSpeed is an Int. The largest value, CEL_5G's 1024 * 1024 * 300 = 314,572,800,
 * stays below Int.MAX_VALUE.
 */
enum class InternetConnectionType(
    val rawValue: String,
    val averageDownloadSpeed: Int,
    val preferredVideoResolution: Int,
) {

    CEL_2G(
        rawValue = "2G",
        averageDownloadSpeed = 1024 * 4,
        preferredVideoResolution = 360
    ),
    CEL_2_5G(
        rawValue = "2.5G",
        averageDownloadSpeed = 1024 * 40,
        preferredVideoResolution = 360
    ),
    CEL_2_75G(
        rawValue = "2.75G",
        averageDownloadSpeed = 1024 * 175,
        preferredVideoResolution = 360
    ),
    CEL_3G(
        rawValue = "3G",
        averageDownloadSpeed = 1024 * 226,
        preferredVideoResolution = 480
    ),
    CEL_3_5G(
        rawValue = "3.5G",
        averageDownloadSpeed = 1024 * 650,
        preferredVideoResolution = 480
    ),
    CEL_3_55G(
        rawValue = "3.55G",
        averageDownloadSpeed = 1024 * 1024,
        preferredVideoResolution = 480
    ),
    CEL_3_6G(
        rawValue = "3.6G",
        averageDownloadSpeed = 1024 * 1620,
        preferredVideoResolution = 480
    ),
    CEL_3_75G(
        rawValue = "3.75G",
        averageDownloadSpeed = 1024 * 11468,
        preferredVideoResolution = 720
    ),
    /**
     * WIFI's 16,777,216 lies between CEL_3_75G's 11,743,232 and CEL_4G's 26,214,400, so placing it
     * here keeps the speeds ascending.
     */
    WIFI(
        rawValue = "Wifi",
        averageDownloadSpeed = 1024 * 1024 * 16,
        preferredVideoResolution = 720
    ),
    CEL_4G(
        rawValue = "4G",
        averageDownloadSpeed = 1024 * 1024 * 25,
        preferredVideoResolution = 1080
    ),
    CEL_5G(
        rawValue = "5G",
        averageDownloadSpeed = 1024 * 1024 * 300,
        preferredVideoResolution = 2040
    ),
    CELLULAR(
        rawValue = "Cellular",
        averageDownloadSpeed = 1024 * 1024 * 16,
        preferredVideoResolution = 720
    ),
    UNKNOWN(
        rawValue = "Unknown",
        averageDownloadSpeed = 1024 * 1024 * 16,
        preferredVideoResolution = 720
    )
}
