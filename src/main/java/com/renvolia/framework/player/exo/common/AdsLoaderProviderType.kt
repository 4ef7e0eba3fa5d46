/*
 * Lists the ads loader kinds a player config can pick; IMA is the only one.
 */
package com.renvolia.framework.player.exo.common

/**
 * Which ads loader PlayerHelper wires into its media source factory for streams that carry an ad
 * tag ("ad_tag_url" in the stream's extras). Null in the config means no ads loader.
 */
enum class AdsLoaderProviderType {
    IMA
}
