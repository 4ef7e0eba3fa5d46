/*
 * GfkAnalyticsProvider calls newAgentConfigInstance once for every agent it creates.
 */
package context

/**
 * Supplies a fresh agent config each time an agent is created, so the values follow the current
 * station.
 */
interface AgentConfigProvider {
    fun newAgentConfigInstance(): AgentConfig
}
