/*
 * Drives a web view and a progress bar from a WebViewScreenVM. The web view loads the URL and
 * callback of the nested webViewVM, and the progress bar is shown while that model's loading
 * LiveData holds true. Setting the model marks bit 0x4, and the two LiveData values are observed
 * through local field slots 0 and 1, whose changes set bits 0x1 and 0x2. executeBindings snapshots
 * the bits, re-reads and re-registers only the LiveData whose masks are hit, and applies the
 * results to the two views.
 */
package app.tv.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.webview.WebViewScreenVM;
import app.webview2.AIMWebVM;
import com.renvolia.framework.mvvvm.view.AIMWebView;
import com.renvolia.framework.mvvvm.view.WebViewCallback;
import com.renvolia.framework.tv.BindingIds;

public class WebViewBindingImpl extends WebViewBinding {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout mboundView0;
  private final AIMWebView mboundView1;
  private final ProgressBar mboundView2;

  public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three views are mapped: the root FrameLayout, the web view and the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local field slots: slot 0 for the URL LiveData and slot 1 for the loading LiveData,
    // matching the cases in onFieldChange.
    super(bindingComponent, root, 2
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (AIMWebView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x8 alone reaches every section, since the masks 0xf, 0xd and 0xe all contain it.
      mDirtyFlags = 0x8L;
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
    if (BindingIds.viewModel == variableId) {
      setViewModel((WebViewScreenVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(WebViewScreenVM ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // A new model invalidates both derived values, so 0x4 appears in both the URL mask 0xd and
      // the loading mask 0xe.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelWebUrl((MutableLiveData<String>) object, fieldId);
      case 1 :
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelWebUrl(MutableLiveData<String> mViewModelWebUrl, int fieldId) {
    // Only a whole-object change counts; any other field id leaves the flags untouched and reports
    // no change.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> mViewModelLoading, int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean viewModelLoadingGetValue = false;
    java.lang.String viewModelWebUrlGetValue = null;
    androidx.lifecycle.LiveData<java.lang.String> viewModelWebUrl = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
    // Read once, outside the lock; a later setViewModel sets 0x4 again and schedules its own pass.
    WebViewScreenVM viewModel = mViewModel;
    WebViewCallback webviewVMCallback = null;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    AIMWebVM webviewVM = null;

    if ((dirtyFlags & 0xfL) != 0) {



        // A null model leaves webviewVM null, so every value below keeps its default: a null URL
        // and callback, and loading false.
        if (viewModel != null) {
          // read viewModel.webViewVM
          webviewVM = viewModel.getWebViewVM();
        }


        if ((dirtyFlags & 0xdL) != 0) {


          if (webviewVM != null) {
            // read viewModel.webViewVM.webUrl
            viewModelWebUrl = webviewVM.getWebUrl();
            // read viewModel.webViewVM.callback
            webviewVMCallback = webviewVM.getCallback();
          }
          // Registering points slot 0 at the current URL LiveData, so a replaced model stops
          // feeding updates; passing null clears the slot.
          updateLiveDataRegistration(0, viewModelWebUrl);


          if (viewModelWebUrl != null) {
            // read viewModel.webViewVM.webUrl.getValue()
            viewModelWebUrlGetValue = viewModelWebUrl.getValue();
          }
        }
        if ((dirtyFlags & 0xeL) != 0) {


          if (webviewVM != null) {
            // read viewModel.webViewVM.loading
            viewModelLoading = webviewVM.getLoading();
          }
          updateLiveDataRegistration(1, viewModelLoading);


          if (viewModelLoading != null) {
            // read viewModel.webViewVM.loading.getValue()
            viewModelLoadingGetValue = ViewDataBinding.safeUnbox(viewModelLoading.getValue());
          }
        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelLoadingGetValue) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }

          // read viewModel.webViewVM.loading.getValue() ? View.VISIBLE : View.GONE
          viewModelLoadingViewVISIBLEViewGONE = ((viewModelLoadingGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
    }
    // Runs on a URL, model or full-refresh change (0xd = 0x1|0x4|0x8) and passes the current URL
    // value together with the callback.
    if ((dirtyFlags & 0xdL) != 0) {

      com.renvolia.framework.mvvvm.view.WebViewBindingsKt.initWithUrl(this.mboundView1, viewModelWebUrlGetValue, webviewVMCallback);
    }
    // Example: when loading becomes true, bit 0x2 is set, 0x2 & 0xe is nonzero and the bar turns
    // VISIBLE. The web view's mask 0xd misses 0x2, so the page is not reloaded.
    if ((dirtyFlags & 0xeL) != 0) {

      this.mboundView2.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: viewModel.webViewVM.webUrl
      0x2L: viewModel.webViewVM.loading
      0x4L: viewModel
      0x8L: invalidate all
      0x10L: viewModel.webViewVM.loading is false
      0x20L: viewModel.webViewVM.loading is true
    flag mapping end*/
}
