/*
 * Turns that class name into a Dagger Factory<String>. get() forwards to the static provide(),
 * which checks the value with Preconditions.checkNotNullFromProvides and throws on null. create()
 * returns a single shared factory.
 */
package injection.youtubedetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class YouTubeDetailPagerFragmentVMClassNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static YouTubeDetailPagerFragmentVMClassNameFactory create() {
    return Holder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(YouTubeDetailPagerFragmentVMClassName.provide());
  }

  /**
   * Holder class defers building the shared instance until create() first uses it.
   */
  private static final class Holder {
    private static final YouTubeDetailPagerFragmentVMClassNameFactory INSTANCE = new YouTubeDetailPagerFragmentVMClassNameFactory();
  }
}
