package com.obleno.datacollector.config

import ad.module.ModuleConfiguration

/**
 * The data-collector module's configuration. Durations and intervals are in seconds, frequencies
 * in Hz; DataCollectorManager.validatedConfiguration clamps each into its range. The module is
 * off until a configuration enables it and names the collector's base URL.
 */
data class ConfigDataCollector(
    override val enabled: Boolean = false,
    val baseURL: String = "",
    val endpoints: ConfigEndpoints = ConfigEndpoints()
) : ModuleConfiguration

/** One entry per collector endpoint. */
data class ConfigEndpoints(
    val profile: ConfigProfile = ConfigProfile(),
    val dynamic: ConfigDynamic = ConfigDynamic(),
    val tracking: ConfigTracking = ConfigTracking(),
    val polling: ConfigPolling = ConfigPolling(),
    val selfDeclared: ConfigSelfDeclared = ConfigSelfDeclared()
)

/** The device profile, sent once per initialization. */
data class ConfigProfile(
    val enabled: Boolean = true,
    val dataFormat: DataFormatEnum? = DataFormatEnum.PROTOBUF
)

/** Motion samples: collected for collectDuration every cycleInterval, sent in batches. */
data class ConfigDynamic(
    val enabled: Boolean = true,
    val dataFormat: DataFormatEnum? = DataFormatEnum.PROTOBUF,
    val maxUploadSamplesCount: Int = 15 * 15,
    val collectDuration: Double = 60.0,
    val cycleInterval: Double = 3600.0,
    val accelerometer: ConfigAccelerometer = ConfigAccelerometer(),
    val gyroscope: ConfigGyroscope = ConfigGyroscope()
)

data class ConfigAccelerometer(
    val frequency: Int = 50
)

data class ConfigGyroscope(
    val frequency: Int = 50
)

/** Location fixes, sent at most once per minUploadInterval. */
data class ConfigTracking(
    val enabled: Boolean = true,
    val dataFormat: DataFormatEnum? = DataFormatEnum.PROTOBUF,
    val minUploadInterval: Double = 60.0
)

/** Device state polled every uploadInterval, or every adBreakInterval while an ad plays. */
data class ConfigPolling(
    val enabled: Boolean = true,
    val dataFormat: DataFormatEnum? = DataFormatEnum.PROTOBUF,
    val uploadInterval: Double = 60.0,
    val adBreakInterval: Double = 5.0
)

/** The self-declared data found in the ad request URL. */
data class ConfigSelfDeclared(
    val enabled: Boolean = true,
    val dataFormat: DataFormatEnum? = DataFormatEnum.PROTOBUF
)
