/*
 * Copies five values into three views of the now-playing layout: the image view gets the URL with
 * its two fallbacks, and two text views get the title and subtitle. Each setter stores its field,
 * sets its own dirty bit, notifies listeners and requests a rebind. executeBindings later
 * snapshots the bits under the lock and updates only the views whose inputs changed. Bit 0x20
 * marks a full invalidation and is part of every view's mask, so the first pass after construction
 * refreshes all three views.
 */
package app.tv.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.tv.BindingIds;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class NowPlayingBindingImpl extends NowPlayingBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final LinearLayout mboundView0;
  private final AIMImageView mboundView1;
  private final AimTextView mboundView2;
  private final AimTextView mboundView3;

  public NowPlayingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four views are mapped, from the root at bindings[0] to the subtitle text view at
    // bindings[3], matching the four casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NowPlayingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // There are no observable fields, so there are zero local field slots and onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AIMImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (AimTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (AimTextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This assigns rather than ORs, because the full-refresh bit alone is enough: every mask in
      // executeBindings includes it.
      mDirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (BindingIds.imageErrorUrl == variableId) {
      setImageErrorUrl((String) variable);
    }
    else if (BindingIds.title == variableId) {
      setTitle((String) variable);
    }
    else if (BindingIds.imageUrl == variableId) {
      setImageUrl((String) variable);
    }
    else if (BindingIds.subtitle == variableId) {
      setSubtitle((String) variable);
    }
    else if (BindingIds.imageErrorRes == variableId) {
      setImageErrorRes((Integer) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setImageErrorUrl(String ImageErrorUrl) {
    this.mImageErrorUrl = ImageErrorUrl;
    synchronized(this) {
      // Each setter owns one bit, so changes made before a rebind accumulate. Setting the title
      // and subtitle gives 0x2|0x8 = 0xA, which refreshes both text views and leaves the image
      // untouched.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.imageErrorUrl);
    super.requestRebind();
  }
  @Override
  public void setTitle(String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.title);
    super.requestRebind();
  }
  @Override
  public void setImageUrl(String ImageUrl) {
    this.mImageUrl = ImageUrl;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.imageUrl);
    super.requestRebind();
  }
  @Override
  public void setSubtitle(String Subtitle) {
    this.mSubtitle = Subtitle;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.subtitle);
    super.requestRebind();
  }
  @Override
  public void setImageErrorRes(Integer ImageErrorRes) {
    this.mImageErrorRes = ImageErrorRes;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.imageErrorRes);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing inside the lock means a setter that runs during this pass sets a
      // fresh bit and gets its own rebind, so its change is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String imageErrorUrl = mImageErrorUrl;
    java.lang.String title = mTitle;
    java.lang.String imageUrl = mImageUrl;
    java.lang.String subtitle = mSubtitle;
    java.lang.Integer imageErrorRes = mImageErrorRes;

    // 0x35 = 0x1 error URL | 0x4 image URL | 0x10 error resource | 0x20 invalidate all, so a
    // change to any image input reloads the image with all three values.
    if ((dirtyFlags & 0x35L) != 0) {

      // The trailing nulls leave the adapter's remaining arguments unset.
      images.ImageBindingAdapter.setImageUrl(this.mboundView1, imageUrl, imageErrorUrl, imageErrorRes, null, null, null, null, null, null, null);
    }
    // 0x22 is the title bit plus the full-refresh bit.
    if ((dirtyFlags & 0x22L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView2, title);
    }
    // 0x28 is the subtitle bit plus the full-refresh bit.
    if ((dirtyFlags & 0x28L) != 0) {

      TextViewBindingAdapter.setText(this.mboundView3, subtitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: imageErrorUrl
      0x2L: title
      0x4L: imageUrl
      0x8L: subtitle
      0x10L: imageErrorRes
      0x20L: invalidate all
    flag mapping end*/
}
