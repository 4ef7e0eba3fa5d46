package app.config;

/**
 * Marker base for the service-scoped component; it declares no members.
 */
public abstract class ServiceComponentBase implements xz.g_2, f00.a_2 {}
