/*
 * Exposes the NowPlaying2VM class name as a String binding; get() delegates to the static
 * provide(), so both return the same checked value.
 */
package nowplaying2.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NowPlaying2VMNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NowPlaying2VMNameFactory create() {
    // The holder class is initialized on the first create() call, so the JVM builds INSTANCE once,
    // with thread-safe initialization.
    return NowPlaying2VMNameHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(NowPlaying2VMClassName.provide());
  }

  private static final class NowPlaying2VMNameHolder {
    private static final NowPlaying2VMNameFactory INSTANCE = new NowPlaying2VMNameFactory();
  }
}
