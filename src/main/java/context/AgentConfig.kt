package context

/**
 * What a measurement agent is created with: the URL its configuration is read from and the media
 * id the measured content is reported under.
 */
class AgentConfig(val configUrl: String, val mediaId: String)
