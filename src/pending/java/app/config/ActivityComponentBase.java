package app.config;

/**
 * Marker base for the activity-scoped component; it declares no members.
 */
public abstract class ActivityComponentBase implements xz.e_2, f00.a_2 {}
