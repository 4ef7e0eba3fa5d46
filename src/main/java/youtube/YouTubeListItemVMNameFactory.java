/*
 * Provides the YouTubeListItemVM class name as a Dagger String binding through a single shared
 * factory instance.
 */
package youtube;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouTubeListItemVMNameFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static YouTubeListItemVMNameFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        // Throws rather than returning null if the name provider yields null, so get always has a
        // value.
        return Preconditions.checkNotNullFromProvides(YouTubeListItemVMName.provide());
    }

    private static final class InstanceHolder {
        private static final YouTubeListItemVMNameFactory INSTANCE = new YouTubeListItemVMNameFactory();
    }
}
