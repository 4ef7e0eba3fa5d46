/*
 * Supplies the Default1VM class name as a bound String, delegating to Default1VMNameProvider and
 * failing if it returns null. create returns one shared instance kept in a nested holder class,
 * which is initialised on first use.
 */
package hero;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Default1VMNameFactory implements Factory<String> {
    public static String provide() {
        return Preconditions.checkNotNullFromProvides(Default1VMNameProvider.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    public static Default1VMNameFactory create() {
        return Default1VMNameHolder.getInstance();
    }

    private static final class Default1VMNameHolder {
        private static final Default1VMNameFactory INSTANCE = new Default1VMNameFactory();

        static Default1VMNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
