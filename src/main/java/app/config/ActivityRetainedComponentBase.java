/*
 * Declares the activity-retained Hilt component type and adds no members.
 */
package app.config;

public abstract class ActivityRetainedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.internal.GeneratedComponent {}
