package app.config;

/**
 * Marker base for the component that outlives configuration changes; it declares no members.
 */
public abstract class ActivityRetainedComponentBase implements xz.d_2, f00.a_2 {}
