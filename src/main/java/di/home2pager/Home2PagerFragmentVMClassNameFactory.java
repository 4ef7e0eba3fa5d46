/*
 * Dagger factory that hands out the Home2PagerFragmentVM class name string;
 * Preconditions.checkNotNullFromProvides throws if that source returns null.
 */
package di.home2pager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Home2PagerFragmentVMClassNameFactory implements Factory<String> {
    public static Home2PagerFragmentVMClassNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(Home2PagerFragmentVMClassName.provide());
    }

    @Override
    public String get() {
        return provide();
    }

    /**
     * Holder idiom: the JVM creates the one shared factory lazily and thread-safely on the first
     * create() call.
     */
    private static final class InstanceHolder {
        private static final Home2PagerFragmentVMClassNameFactory INSTANCE = new Home2PagerFragmentVMClassNameFactory();
    }
}
