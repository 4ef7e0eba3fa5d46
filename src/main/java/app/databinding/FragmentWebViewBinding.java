/*
 * Binds a web view screen (toolbar with back, forward, refresh and share buttons, the web view and
 * a progress bar) to a WebViewFragmentVM and its inner web view model. The web URL and loading
 * LiveData are observed in local slots 0 and 1; their changes come back through onFieldChange as
 * bits 0x1 and 0x2, a new view model sets 0x4, and invalidateAll sets 0x8. executeBindings takes
 * and clears those bits and, for each one set, re-reads only the values it governs: URL and
 * callback, loading state, or style colours. Button clicks go through four BindingClickListener
 * objects carrying source ids 1 to 4 into _internalCallbackOnClick, which forwards them to the web
 * view model or to share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.webview2.AIMWebVM;
import app.theme.PrimaryColor;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.framework.mvvvm.view.AIMWebView;
import com.renvolia.framework.mvvvm.view.WebViewCallback;
import com.renvolia.framework.mvvvm.view.ImageButtonBindingsKt;
import com.renvolia.framework.mvvvm.view.WebViewBindingsKt;
import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.fragment.webview.WebViewFragmentVM;

/**
 * Implementing ClickCallback lets each BindingClickListener route its click back here along with
 * its source id.
 */
public class FragmentWebViewBinding extends WebViewFragmentBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout lytToolbar;
    // WebView
    @NonNull
    private final AIMWebView webView;
    // ProgressBar
    @NonNull
    private final ProgressBar progressBar;
    // dirty flags: 0x1L webUrl, 0x2L loading, 0x4L viewModel, 0x8L initial binding
    private long mDirtyFlags = -1;

    public FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: toolbar, web view, progress bar, controls layout, then the back, forward,
        // refresh and share buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The 2 reserves the two observed field slots used by updateLiveDataRegistration for the
        // URL (0) and loading (1) LiveData.
        super(bindingComponent, root, 2
            , (AIMImageButton) bindings[4]
            , (AIMImageButton) bindings[5]
            , (AIMImageButton) bindings[6]
            , (AIMImageButton) bindings[7]
            , (LinearLayout) bindings[3]
        );
        this.imgButNavBack.setTag(null);
        this.imgButNavForward.setTag(null);
        this.imgButRefresh.setTag(null);
        this.imgButShare.setTag(null);
        this.lytWebViewControls.setTag(null);
        this.lytToolbar = (LinearLayout) bindings[0];
        this.lytToolbar.setTag(null);
        this.webView = (AIMWebView) bindings[1];
        this.webView.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        this.refreshClickListener = new listeners.BindingClickListener(this, 3);
        this.backClickListener = new listeners.BindingClickListener(this, 1);
        this.forwardClickListener = new listeners.BindingClickListener(this, 2);
        this.shareClickListener = new listeners.BindingClickListener(this, 4);
        invalidateAll();
    }

    private final View.OnClickListener refreshClickListener;
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener forwardClickListener;
    private final View.OnClickListener shareClickListener;
    /**
     * Reads the view model fresh on each click; a null view model or web view model makes the
     * click do nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        WebViewFragmentVM viewModel;
        AIMWebVM webViewVM;

        // An unknown source id matches no case and is ignored.
        switch(sourceId) {
            case 3: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    webViewVM = viewModel.getWebViewVM();
                    if (webViewVM != null) {
                        webViewVM.reload();
                    }
                }
                break;
            }
            case 1: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    webViewVM = viewModel.getWebViewVM();
                    if (webViewVM != null) {
                        webViewVM.goBack();
                    }
                }
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    webViewVM = viewModel.getWebViewVM();
                    if (webViewVM != null) {
                        webViewVM.goForward();
                    }
                }
                break;
            }
            // Share needs only the fragment view model, not the inner web view model.
            case 4: {
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.share();
                }
                break;
            }
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 lies inside every mask tested in executeBindings, so the first pass binds
            // everything, including the click listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((WebViewFragmentVM) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls: 0 is the URL LiveData, 1 the
        // loading LiveData; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeWebUrl((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWebUrl(MutableLiveData<String> WebUrl, int fieldId) {
        // Marks the URL bit and returns true only for BR._all; any other field id returns false
        // and leaves the flags untouched.
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
        // Same rule as the URL handler, but sets the loading bit 0x2.
        if(fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable WebViewFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WebViewFragmentVM viewModel = this.viewModel;
        String viewModelWebViewVMWebUrlGetValueJavaLangString = null;
        Styles.Style viewModelStyle = null;
        AIMWebVM viewModelWebViewVM = null;
        Boolean viewModelWebViewVMLoadingGetValueJavaLangBoolean = null;
        LiveData<Boolean> viewModelWebViewVMLoading = null;
        LiveData<String> viewModelWebViewVMWebUrl = null;
        WebViewCallback viewModelWebViewVMCallback = null;
        String viewModelStylePrimaryBackgroundColor = null;
        PrimaryColor viewModelPrimaryColor = null;
        String viewModelPrimaryColorColor = null;
        int viewModelWebViewVMLoadingGetValueJavaLangBooleanViewVISIBLEViewGONE = 0;

        if((dirtyFlags & 0xfL) != 0) {

                // Read whenever any bit is set, because both LiveData branches below need it.
                if(viewModel != null) {
                    // read viewModel.getWebViewVM()
                    viewModelWebViewVM = viewModel.getWebViewVM();
                }


                // Mask 0xd covers URL, view model and initial bits; a loading-only change (0x2)
                // skips reading the URL and re-initialising the web view.
                if((dirtyFlags & 0xdL) != 0) {

                        if(viewModelWebViewVM != null) {
                            // read viewModel.getWebViewVM().getWebUrl()
                            viewModelWebViewVMWebUrl = viewModelWebViewVM.getWebUrl();
                            // read viewModel.getWebViewVM().getCallback()
                            viewModelWebViewVMCallback = viewModelWebViewVM.getCallback();
                        }


                        // Moves slot 0's observation to the current URL LiveData, so a later value
                        // change calls onFieldChange with local id 0.
                        updateLiveDataRegistration(0, viewModelWebViewVMWebUrl);


                        if(viewModelWebViewVMWebUrl != null) {
                            // read viewModel.getWebViewVM().getWebUrl().getValue()
                            viewModelWebViewVMWebUrlGetValueJavaLangString = viewModelWebViewVMWebUrl.getValue();
                        }
                }
                // Mask 0xe covers loading, view model and initial bits; a URL-only change (0x1)
                // leaves the progress bar alone.
                if((dirtyFlags & 0xeL) != 0) {

                        if(viewModelWebViewVM != null) {
                            // read viewModel.getWebViewVM().getLoading()
                            viewModelWebViewVMLoading = viewModelWebViewVM.getLoading();
                        }


                        // Slot 1 observes the loading LiveData in the same way, feeding
                        // onChangeLoading.
                        updateLiveDataRegistration(1, viewModelWebViewVMLoading);


                        if(viewModelWebViewVMLoading != null) {
                            // read viewModel.getWebViewVM().getLoading().getValue()
                            viewModelWebViewVMLoadingGetValueJavaLangBoolean = viewModelWebViewVMLoading.getValue();
                        }


                        // read safeUnbox(viewModel.getWebViewVM().getLoading().getValue())
                        boolean loadingValue = ViewDataBinding.safeUnbox(viewModelWebViewVMLoadingGetValueJavaLangBoolean);
                    // safeUnbox turns a null value into false, so with no loading value the bar
                    // ends up GONE; true gives VISIBLE.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(loadingValue) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }

                        // read safeUnbox(viewModel.getWebViewVM().getLoading().getValue()) ? View.VISIBLE : View.GONE
                        viewModelWebViewVMLoadingGetValueJavaLangBooleanViewVISIBLEViewGONE = ((loadingValue) ? (View.VISIBLE) : (View.GONE));
                }
                // Mask 0xc is view model or initial only; style and primary colour are not
                // observed, so they refresh only on setViewModel or invalidateAll.
                if((dirtyFlags & 0xcL) != 0) {

                        if(viewModel != null) {
                            // read viewModel.getStyle()
                            viewModelStyle = viewModel.getStyle();
                            // read viewModel.getPrimaryColor()
                            viewModelPrimaryColor = viewModel.getPrimaryColor();
                        }


                        if(viewModelStyle != null) {
                            // read viewModel.getStyle().getPrimaryBackgroundColor()
                            viewModelStylePrimaryBackgroundColor = viewModelStyle.getPrimaryBackgroundColor();
                        }


                        // A missing primary colour leaves the icon colour null for the
                        // setImageIconColor calls below.
                        if(viewModelPrimaryColor != null) {
                            // read viewModel.getPrimaryColor().getColor()
                            viewModelPrimaryColorColor = viewModelPrimaryColor.getColor();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // The listeners do not depend on any variable, so they are attached once on the
            // initial pass.
            this.imgButNavBack.setOnClickListener(backClickListener);
            this.imgButNavForward.setOnClickListener(forwardClickListener);
            this.imgButRefresh.setOnClickListener(refreshClickListener);
            this.imgButShare.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // All four buttons share one icon colour, and the controls row and toolbar share one
            // background colour.
            ImageButtonBindingsKt.setImageIconColor(this.imgButNavBack, viewModelPrimaryColorColor);
            ImageButtonBindingsKt.setImageIconColor(this.imgButNavForward, viewModelPrimaryColorColor);
            ImageButtonBindingsKt.setImageIconColor(this.imgButRefresh, viewModelPrimaryColorColor);
            ImageButtonBindingsKt.setImageIconColor(this.imgButShare, viewModelPrimaryColorColor);
            ViewExtensionsKt.setBackgroundColor(this.lytWebViewControls, viewModelStylePrimaryBackgroundColor);
            ViewExtensionsKt.setBackgroundColor(this.lytToolbar, viewModelStylePrimaryBackgroundColor);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Re-runs on a URL change, a new view model or the initial pass, handing over the web
            // view model's callback with the URL.
            WebViewBindingsKt.initWithUrl(this.webView, viewModelWebViewVMWebUrlGetValueJavaLangString, viewModelWebViewVMCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Updates the bar only on a loading change, a new view model or the initial pass.
            this.progressBar.setVisibility(viewModelWebViewVMLoadingGetValueJavaLangBooleanViewVISIBLEViewGONE);
        }
    }
}
