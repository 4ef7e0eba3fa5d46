/*
 * Supplies the YouTubeItemVM class name as a Dagger String binding; get and the static provide
 * return the same null-checked value.
 */
package youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouTubeItemVMNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static YouTubeItemVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(YouTubeItemVMName.provide());
    }

    private static final class InstanceHolder {
        /**
         * Holder idiom: the shared instance is created the first time create runs.
         */
        private static final YouTubeItemVMNameFactory INSTANCE = new YouTubeItemVMNameFactory();
    }
}
