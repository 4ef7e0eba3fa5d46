/*
 * Builds pager fragment view models for injection with a single dependency. get() constructs an
 * instance, sets its style field through the members injector's static setter, and returns it. The
 * stored Provider is queried on every get() call.
 */
package injection.youtubedetail;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class YouTubeDetailPagerFragmentVMFactory implements Factory<YouTubeDetailPagerFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public YouTubeDetailPagerFragmentVMFactory(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public YouTubeDetailPagerFragmentVM get() {
    // Style is set only after the constructor returns, so the constructor cannot use it.
    YouTubeDetailPagerFragmentVM instance = newInstance();
    YouTubeDetailPagerFragmentVMMembersInjector.injectStyle(instance, styleProvider.get());
    return instance;
  }

  public static YouTubeDetailPagerFragmentVMFactory create(
      Provider<Styles.Style> styleProvider) {
    return new YouTubeDetailPagerFragmentVMFactory(styleProvider);
  }

  /**
   * Returns an instance without style; direct callers must set it themselves.
   */
  public static YouTubeDetailPagerFragmentVM newInstance() {
    return new YouTubeDetailPagerFragmentVM();
  }
}
