/*
 * Declares the activity-scoped Hilt component type and adds no members.
 */
package app.config;

public abstract class ActivityComponentBase implements dagger.hilt.android.components.ActivityComponent, dagger.hilt.internal.GeneratedComponent {}
