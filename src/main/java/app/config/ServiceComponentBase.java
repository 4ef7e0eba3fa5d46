/*
 * Declares the service-scoped Hilt component type and adds no members.
 */
package app.config;

public abstract class ServiceComponentBase implements dagger.hilt.android.components.ServiceComponent, dagger.hilt.internal.GeneratedComponent {}
