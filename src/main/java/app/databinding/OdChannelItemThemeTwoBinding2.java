/*
 * Binds one on-demand channel row to an ODChannelListItemViewVM: it copies title, subtitle,
 * artwork, colours and font sizes from the view model's itemViewVM into the row's views, shows the
 * lock icon while contentLocked holds true, and routes row clicks to onSelected. A single
 * mDirtyFlags bit mask is shared by the setters, the LiveData observer and executeBindings. Bit
 * 0x1 marks a contentLocked change, 0x2 a new view model and 0x4 a full invalidation. Setters OR
 * in bits and request a rebind, and executeBindings later takes and clears the mask, touching only
 * the views that the set bits cover.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout;
import com.renvolia.framework.mvvvm.view.ImageViewBindingsKt;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.ViewIds;
import com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OdChannelItemThemeTwoBinding2 extends OdChannelItemThemeTwoBinding implements BindingClickListener.ClickCallback {
    /**
     * Null means the layout has no included sub-layouts to map.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the view with id lytOnDemandRowWrapper at slot 6 of the bindings array, where the
        // constructor passes it to the superclass as the RelativeLayout.
        sViewsWithIds.put(ViewIds.lytOnDemandRowWrapper, 6);
    }

    // views
    @NonNull
    private final AIMAspectRatioFrameLayout aspectRatioContainer;
    @NonNull
    private final FrameLayout clickableContainer;
    @NonNull
    private final android.view.View.OnClickListener rowClickListener;

    // variables
    private long mDirtyFlags = -1L;

    public OdChannelItemThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves 7 slots (0 to 6) for the views that mapBindings finds under root, and the
        // private constructor reads them by index.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OdChannelItemThemeTwoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                          Object[] bindings) {
        // The 1 is the count of observed fields, which here is only the contentLocked LiveData
        // held in local field slot 0.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[2], (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[5],
                (android.widget.RelativeLayout) bindings[6], (com.renvolia.framework.mvvvm.view.AimTextView) bindings[4]
                , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[3]);

        // Clearing the tags that the runtime used to find these views leaves them free for other
        // use once the binding exists.
        this.imgVwArt.setTag(null);
        this.imgVwLockIcon.setTag(null);
        this.aspectRatioContainer = (AIMAspectRatioFrameLayout) bindings[0];
        this.aspectRatioContainer.setTag(null);
        this.clickableContainer = (FrameLayout) bindings[1];
        this.clickableContainer.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        // Tags the root with this binding so that later bind calls on the same view can find it
        // again.
        setRootTag(root);

        // Source id 1 is handed back to _internalCallbackOnClick, which ignores it because there
        // is only one clickable view.
        rowClickListener = new BindingClickListener(this, 1);

        // Queues the first full bind so that every view is filled even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already passes the 0x6 and 0x7 masks in
            // executeBindings and so covers every view.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, whether from a setter, an observer or the initial invalidation, counts
            // as pending until executeBindings clears the mask.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int id, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is accepted; for any other id the method returns false so the
        // caller knows this layout has no such variable.
        if (BindingIds.viewModel == id) {
            setViewModel((ODChannelListItemViewVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ODChannelListItemViewVM ViewModel) {
        // The field is written outside the lock; only the flag update is synchronised.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        // Asks the runtime to schedule executeBindings, so several setter calls in a row lead to a
        // single bind pass.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        ODChannelListItemViewVM ViewModel = viewModel;
        boolean viewModelJavaLangObjectNull = false;


        // A click that arrives before a view model is set, or after it has been cleared, does
        // nothing.
        viewModelJavaLangObjectNull = (ViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            ViewModel.onSelected();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the contentLocked LiveData that executeBindings registers in slot 0,
        // and other ids report no change.
        switch (localFieldId) {
            case 0:
                return onContentLockedChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @SuppressWarnings("SameReturnValue")
    private boolean onContentLockedChanged(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        // Only a whole-value notification (_all) marks the lock state dirty; other field ids
        // return false and leave the mask as it is.
        if (fieldId == BindingIds._all) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under one lock means a change that arrives during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null, false or 0, so a null view model or itemViewVM binds empty
        // text, no image URL, a hidden subtitle and a hidden lock icon.
        androidx.lifecycle.LiveData<Boolean> androidxLifecycleMutableLiveDataBooleanContentLocked = null;
        java.lang.String odChannelListItemViewVMStyleTrackTitleTextColorInverse = null;
        java.lang.Integer odChannelListItemViewVMDefaultImageRes = null;
        java.lang.String odChannelListItemViewVMStyleTrackArtistTextColorInverse = null;
        app.theme.PrimaryColor odChannelListItemViewVMPrimaryColor = null;
        int dynamicImageTextTextVisibility = 0;
        java.lang.Float odChannelListItemViewVMStyleListDescriptionFontSize = null;
        java.lang.String odChannelListItemViewVMPrimaryColorColor = null;
        com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelItemViewVM odChannelListItemViewVMItemViewVM = null;
        com.renvolia.templateapp.viewmodel.adapter.od.odchannelitem.ODChannelListItemViewVM ViewModel = viewModel;
        java.lang.String odChannelListItemViewVMImageUrl = null;
        java.lang.String odChannelListItemViewVMSubTitle = null;
        boolean odChannelListItemViewVMSubTitleVisible = false;
        com.renvolia.templateapp.core.styles.Styles.Style odChannelListItemViewVMStyle = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataBooleanContentLockedGetValue = false;
        int dynamicImageTextTextVisibilityOdChannelListItemViewVMSubTitleVisibleViewGONE = 0;
        java.lang.String odChannelListItemViewVMTitle = null;
        java.lang.Float odChannelListItemViewVMStyleListTitleFontSize = null;

        // Any of the three bits forces itemViewVM to be read again, because both the row content
        // and the contentLocked LiveData come from it.
        if ((dirtyFlags & 0x7L) != 0) {


            if (ViewModel != null) {
                // read viewModel.itemViewVM
                odChannelListItemViewVMItemViewVM = ViewModel.getItemViewVM();
            }


            // Text, image, colour and size values are read only for a new view model or a full
            // invalidation, not when just the lock state changed.
            if ((dirtyFlags & 0x6L) != 0) {

                if (odChannelListItemViewVMItemViewVM != null) {
                    // read viewModel.itemViewVM.defaultImageRes
                    odChannelListItemViewVMDefaultImageRes = odChannelListItemViewVMItemViewVM.getDefaultImageRes();
                    // read viewModel.itemViewVM.primaryColor
                    odChannelListItemViewVMPrimaryColor = odChannelListItemViewVMItemViewVM.getPrimaryColor();
                    // read viewModel.itemViewVM.style
                    odChannelListItemViewVMStyle = odChannelListItemViewVMItemViewVM.getStyle();
                    // read viewModel.itemViewVM.title
                    odChannelListItemViewVMTitle = odChannelListItemViewVMItemViewVM.getTitle();
                    // read viewModel.itemViewVM.imageUrl
                    odChannelListItemViewVMImageUrl = odChannelListItemViewVMItemViewVM.getImageUrl();
                    // read viewModel.itemViewVM.subTitleVisible
                    odChannelListItemViewVMSubTitleVisible = odChannelListItemViewVMItemViewVM.getSubTitleVisible();
                    // read viewModel.itemViewVM.subTitle
                    odChannelListItemViewVMSubTitle = odChannelListItemViewVMItemViewVM.getSubTitle();
                }


                if ((dirtyFlags & 0x6L) != 0) {
                    if (odChannelListItemViewVMSubTitleVisible) {
                        dirtyFlags |= 0x10L;
                    } else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // primaryColor and style are nullable, so each colour and size read is guarded and
                // stays null otherwise.
                if (odChannelListItemViewVMPrimaryColor != null) {
                    // read viewModel.itemViewVM.primaryColor.color
                    odChannelListItemViewVMPrimaryColorColor = odChannelListItemViewVMPrimaryColor.getColor();
                }
                if (odChannelListItemViewVMStyle != null) {
                    // read viewModel.itemViewVM.style.listDescriptionFontSize
                    odChannelListItemViewVMStyleListDescriptionFontSize = odChannelListItemViewVMStyle.getListDescriptionFontSize();
                    // read viewModel.itemViewVM.style.listTitleFontSize
                    odChannelListItemViewVMStyleListTitleFontSize = odChannelListItemViewVMStyle.getListTitleFontSize();
                    // read viewModel.itemViewVM.style.trackTitleTextColorInverse
                    odChannelListItemViewVMStyleTrackTitleTextColorInverse = odChannelListItemViewVMStyle.getTrackTitleTextColorInverse();
                    // read viewModel.itemViewVM.style.trackArtistTextColorInverse
                    odChannelListItemViewVMStyleTrackArtistTextColorInverse = odChannelListItemViewVMStyle.getTrackArtistTextColorInverse();
                }

                // read viewModel.itemViewVM.subTitleVisible ? View.VISIBLE : View.GONE
                dynamicImageTextTextVisibilityOdChannelListItemViewVMSubTitleVisibleViewGONE = ((odChannelListItemViewVMSubTitleVisible) ? (View.VISIBLE) : (View.GONE));
            }
            if (odChannelListItemViewVMItemViewVM != null) {
                // read viewModel.itemViewVM.contentLocked
                androidxLifecycleMutableLiveDataBooleanContentLocked = odChannelListItemViewVMItemViewVM.getContentLocked();
            }


            // Watches the current contentLocked LiveData in slot 0 and replaces any LiveData
            // observed there before, so a change reaches onContentLockedChanged with local field
            // id 0.
            updateLiveDataRegistration(0, androidxLifecycleMutableLiveDataBooleanContentLocked);


            if (androidxLifecycleMutableLiveDataBooleanContentLocked != null) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.itemViewVM.contentLocked.getValue())
                androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataBooleanContentLockedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleMutableLiveDataBooleanContentLocked.getValue());
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataBooleanContentLockedGetValue) {
                    dirtyFlags |= 0x40;
                } else {
                    dirtyFlags |= 0x20;
                }
            }

            // the lock icon is shown only while the content is locked
            if (androidxDatabindingViewDataBindingSafeUnboxAndroidxLifecycleMutableLiveDataBooleanContentLockedGetValue) {
                dynamicImageTextTextVisibility = View.VISIBLE;
            } else {
                dynamicImageTextTextVisibility = View.GONE;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, odChannelListItemViewVMImageUrl, null, odChannelListItemViewVMDefaultImageRes, null, null, null, null, null, null, null);
            // The lock icon is tinted with the item's primary colour string.
            ImageViewBindingsKt.setImageIconColor(this.imgVwLockIcon, odChannelListItemViewVMPrimaryColorColor);
            TextViewBindingAdapter.setText(this.txtVwSubTitle, odChannelListItemViewVMSubTitle);
            // The subtitle takes its colour and size from the track-title and description styles,
            // while the title below uses the track-artist and list-title styles.
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, odChannelListItemViewVMStyleTrackTitleTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, odChannelListItemViewVMStyleListDescriptionFontSize);
            this.txtVwSubTitle.setVisibility(dynamicImageTextTextVisibilityOdChannelListItemViewVMSubTitleVisibleViewGONE);
            TextViewBindingAdapter.setText(this.txtVwTitle, odChannelListItemViewVMTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, odChannelListItemViewVMStyleTrackArtistTextColorInverse);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, odChannelListItemViewVMStyleListTitleFontSize);
        }
        // Here 0x1 also passes the mask, so a lock change by itself updates only the icon's
        // visibility.
        if ((dirtyFlags & 0x7L) != 0) {

            this.imgVwLockIcon.setVisibility(dynamicImageTextTextVisibility);
        }
        // These settings do not depend on the view model, so they are applied only when 0x4 is
        // set, which happens through invalidateAll, including the constructor's call.
        if ((dirtyFlags & 0x4L) != 0) {

            // An aspect ratio of 1.0 makes the container square.
            this.aspectRatioContainer.setAspectRatio(1.0f);
            this.clickableContainer.setOnClickListener(rowClickListener);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickableContainer, Boolean.TRUE, null, null, null);
        }
    }

}
