/*
 * Sets the style field of an existing pager fragment view model, either from the stored Provider
 * in injectMembers or through the static setter the factory also calls. The field is written from
 * another package, so it must stay public.
 */
package injection.youtubedetail;

import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.youtube.youtubedetailpager.YouTubeDetailPagerFragmentVM;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YouTubeDetailPagerFragmentVMMembersInjector implements MembersInjector<YouTubeDetailPagerFragmentVM> {
  private final Provider<Styles.Style> styleProvider;

  public YouTubeDetailPagerFragmentVMMembersInjector(Provider<Styles.Style> styleProvider) {
    this.styleProvider = styleProvider;
  }

  @Override
  public void injectMembers(YouTubeDetailPagerFragmentVM instance) {
    // Reads the provider once per call.
    injectStyle(instance, styleProvider.get());
  }

  public static MembersInjector<YouTubeDetailPagerFragmentVM> create(
      Provider<Styles.Style> styleProvider) {
    return new YouTubeDetailPagerFragmentVMMembersInjector(styleProvider);
  }

  /**
   * Overwrites without checks; null is stored as null.
   */
  public static void injectStyle(YouTubeDetailPagerFragmentVM instance, Styles.Style style) {
    instance.style = style;
  }
}
