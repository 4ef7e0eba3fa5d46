/*
 * Declares the binding for the now-playing layout ResourceIds.tv_now_playing_view, which holds
 * five bindable values: a title, a subtitle, an image URL and two image fallbacks, a URL and a
 * resource id. The getters read the protected fields directly. The abstract setters are left to
 * the generated subclass, which marks each change dirty and schedules a rebind. Static inflate and
 * bind overloads create or recover an instance for that layout, and the shorter ones use the
 * default binding component.
 */
package app.tv.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.tv.ResourceIds;

public abstract class NowPlayingBinding extends ViewDataBinding {
  protected String mImageErrorUrl;
  protected String mTitle;
  protected String mImageUrl;
  protected String mSubtitle;
  protected Integer mImageErrorRes;

  protected NowPlayingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setImageErrorUrl(String imageErrorUrl);

  public String getImageErrorUrl() {
    return mImageErrorUrl;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
    return mTitle;
  }

  public abstract void setImageUrl(String imageUrl);

  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setSubtitle(String subtitle);

  public String getSubtitle() {
    return mSubtitle;
  }

  public abstract void setImageErrorRes(Integer imageErrorRes);

  public Integer getImageErrorRes() {
    return mImageErrorRes;
  }

  public static NowPlayingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlayingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When root is non-null it supplies the layout parameters, and attachToRoot true also adds the
    // inflated view to it.
    return ViewDataBinding.<NowPlayingBinding>inflateInternal(inflater, ResourceIds.tv_now_playing_view, root, attachToRoot, component);
  }

  public static NowPlayingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlayingBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null root with false yields a detached view without parent layout parameters.
    return ViewDataBinding.<NowPlayingBinding>inflateInternal(inflater, ResourceIds.tv_now_playing_view, null, false, component);
  }

  public static NowPlayingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NowPlayingBinding bind(View view, Object component) {
    // Finds or creates the binding for a view already inflated from tv_now_playing_view; the cast
    // holds only for that layout.
    return (NowPlayingBinding)bind(component, view, ResourceIds.tv_now_playing_view);
  }
}
