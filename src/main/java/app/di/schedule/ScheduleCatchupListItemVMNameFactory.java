/*
 * Dagger factory that provides the catch-up list item view model's class name. It keeps one
 * stateless shared instance, and provide takes the name from the class-name holder and checks that
 * it is non-null.
 */
package app.di.schedule;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScheduleCatchupListItemVMNameFactory implements Factory<String> {

    /**
     * The holder delays creating the single instance until create first runs, and JVM class
     * initialization makes that happen once.
     */
    private static final class InstanceHolder {
        private static final ScheduleCatchupListItemVMNameFactory INSTANCE = new ScheduleCatchupListItemVMNameFactory();

        static ScheduleCatchupListItemVMNameFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ScheduleCatchupListItemVMNameFactory create() {
        return InstanceHolder.getInstance();
    }

    public static String provide() {
        // Throws NullPointerException if the name were null.
        return Preconditions.checkNotNullFromProvides(ScheduleCatchupListItemVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }
}
