package audio.equalizer

/**
 * The settings type an equalizer implementation is configured with ([BaseEqualizer.config]);
 * each implementation declares its own subtype.
 */
interface EqualizerConfig
