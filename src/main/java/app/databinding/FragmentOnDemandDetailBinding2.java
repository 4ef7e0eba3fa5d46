/*
 * Binds an on-demand item detail screen: header image, title, description, date and duration, a
 * play/pause button, an options button, a download icon and two progress panels. Plain values come
 * from the view model, its style and its strings. Four LiveData values of the item's download view
 * model (download progress, downloaded, progress and player state) are observed in slots 0–3, so a
 * change in one of them marks only its own dirty bit. executeBindings snapshots the bits,
 * recomputes what they cover and writes it to the views. Clicks on the two buttons come back
 * through _internalCallbackOnClick and are routed to the view models.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BR;

public class FragmentOnDemandDetailBinding2 extends FragmentOnDemandDetailBinding implements listeners.BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgVwOverlay is found by its id rather than by a binding tag; it goes into slot 16
        // of the bindings array and is handed to the superclass without its tag being cleared or
        // any value bound.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.renvolia.templateapp.R.id.imgVwOverlay, 16);
    }
    /**
     * Dirty bits: 0x1 downloadProgress, 0x2 downloaded, 0x4 progress, 0x8 playerState, 0x20 view
     * model and 0x40 full rebind. Bits 0x80 to 0x1000 are set only on executeBindings' local copy,
     * to record which branch a value took. The field starts at -1 so hasPendingBindings is true
     * before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout imageContainer;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    private final android.widget.RelativeLayout headerLayout;
    @NonNull
    private final android.widget.FrameLayout progressContainer;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelImage;
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollContainer;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    /**
     * These listeners forward to _internalCallbackOnClick with source id 1 for the play/pause
     * button or 2 for the options button.
     */
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public FragmentOnDemandDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array has 17 slots, indices 0 to 16, which the constructor below casts into typed
        // views; each index must match the layout's binding tags and the id map above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentOnDemandDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields, matching the four LiveData slots handled in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AIMImageButton) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[2]
            , (com.renvolia.framework.mvvvm.view.AIMVerticalProgressPanel) bindings[4]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[15]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        this.fabPlayPause.setTag(null);
        this.imgBtOptions.setTag(null);
        this.imgVwDownloadIcon.setTag(null);
        this.imgVwOnDemand.setTag(null);
        // Views the superclass does not expose are kept here as final fields; the rest were passed
        // to super above and are read back through its fields.
        this.imageContainer = (android.widget.FrameLayout) bindings[0];
        this.imageContainer.setTag(null);
        this.appBarLayout = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.appBarLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[11];
        this.headerLayout.setTag(null);
        this.progressContainer = (android.widget.FrameLayout) bindings[12];
        this.progressContainer.setTag(null);
        this.progPanelImage = (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[13];
        this.progPanelImage.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[14];
        this.scrollContainer.setTag(null);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.contentLayout.setTag(null);
        this.odImageLayout.setTag(null);
        this.progPanelDownload.setTag(null);
        this.txtVwDateDuration.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new listeners.BindingClickListener(this, 1);
        mCallback2 = new listeners.BindingClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x40 alone is enough because every mask tested in executeBindings (0x6f,
                // 0x60, 0x61, 0x62, 0x64, 0x68) includes it, so a full rebind recomputes
                // everything and also runs the listener, corner and aspect-ratio setup.
                mDirtyFlags = 0x40L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails at the cast.
        if (BR.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner Lso) {
        // Only stores the owner: no dirty bit is set and no rebind is requested.
        this.lso = Lso;
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every mask that reads from the view model, so a new view model
            // rereads all values and re-registers all four LiveData observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0–3 are the registrations made by updateLiveDataRegistration in executeBindings.
        // Each handler sets its matching bit (0x1, 0x2, 0x4 or 0x8) and returns true to ask for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDownloadableItemVMDownloadProgress((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelDownloadableItemVMDownloaded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDownloadableItemVMProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelDownloadableItemVMPlayerState((androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMDownloadProgress(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelDownloadableItemVMDownloadProgress, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMDownloaded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelDownloadableItemVMDownloaded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelDownloadableItemVMProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDownloadableItemVMPlayerState(androidx.lifecycle.MutableLiveData<com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState> ViewModelDownloadableItemVMPlayerState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a LiveData change or setter call
        // during binding marks fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM ViewModel = this.viewModel;
        java.lang.String ViewModelOdItemGetImageErrorUrl = null;
        java.lang.String ViewModelStringsGetAccessHomePauseButton = null;
        com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM ViewModelOdItemVM = null;
        java.lang.Integer ViewModelOdItemGetImageErrorRes = null;
        java.lang.String ViewModelStringsGetAccessHomePlayButton = null;
        java.lang.String ViewModelOdItemGetTitle = null;
        java.lang.String ViewModelStyleGetOnDemandChannelDescriptionFontColor = null;
        java.lang.String ViewModelStyleGetOnDemandChannelEpisodeFontColor = null;
        java.lang.String ViewModelStyleGetListSeparatorColor = null;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelOdItemVMStyle = null;
        java.lang.String ViewModelOdItemVMPrimaryColorColor = null;
        java.lang.Float ViewModelStyleGetOnDemandChannelEpisodeFontSize = null;
        app.download2.DownloadViewModel ViewModelOdItemVMDownloadableItemVM = null;
        com.renvolia.templateapp.core.styles.Styles.Style ViewModelStyle = null;
        androidx.lifecycle.LiveData ViewModelDownloadableItemVMDownloaded = null;
        java.lang.String ViewModelDateAndDuration = null;
        androidx.lifecycle.LiveData ViewModelDownloadableItemVMProgress = null;
        com.renvolia.templateapp.core.languages.Languages.Language.Strings ViewModelStrings = null;
        java.lang.Float viewModelDownloadableItemVMDownloadProgressGetValue = null;
        androidx.lifecycle.LiveData ViewModelDownloadableItemVMPlayerState = null;
        java.lang.Float ViewModelStyleGetRssDetailDateFontSize = null;
        com.renvolia.framework.player.DefaultService ViewModelOdItem = null;
        java.lang.Float ViewModelStyleGetOnDemandChannelDescriptionFontSize = null;
        java.lang.String ViewModelOdItemGetDescription = null;
        androidx.lifecycle.LiveData ViewModelDownloadableItemVMDownloadProgress = null;
        int viewModelDownloadableItemVMProgressGetValue = 0;
        com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState viewModelDownloadableItemVMPlayerStateGetValue = null;
        app.theme.PrimaryColor ViewModelOdItemVMPrimaryColor = null;
        java.lang.String ViewModelStringsGetAccessHomeMoreButton = null;
        java.lang.String ViewModelStyleGetRssDetailDateTextColor = null;
        java.lang.String ViewModelStyleGetPrimaryBackgroundColor = null;
        android.graphics.drawable.Drawable viewModelPlayerStateDrawable = null;
        java.lang.String ViewModelOdItemGetImageUrl = null;
        int viewModelDownloadedGetValueJavaLangObjectTrueVisible = 0;
        boolean viewModelPlayerStateNotPlaying = false;
        java.lang.String fabPlayPauseContentDescription = null;

        // 0x6f covers every input bit; inside it, each group of values is recomputed only when its
        // own bit, the view-model bit or the full-rebind bit is set.
        if ((dirtyFlags & 0x6fL) != 0) {

                // Item text, strings and style values depend only on the view model object itself,
                // so they are reread only on 0x20 or 0x40.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (ViewModel != null) {
                            // read viewModel.odItem
                            ViewModelOdItem = ViewModel.getOdItem();
                            // read viewModel.dateAndDuration
                            ViewModelDateAndDuration = ViewModel.getDateAndDuration();
                            // read viewModel.strings
                            ViewModelStrings = ViewModel.getStrings();
                            // read viewModel.style
                            ViewModelStyle = ViewModel.getStyle();
                        }

                        // Each nested read is guarded, so a null item, strings or style leaves its
                        // values null and the later setters receive null.
                        if(ViewModelOdItem != null) {
                            // read viewModel.odItem.getImageErrorRes()
                            ViewModelOdItemGetImageErrorRes = ViewModelOdItem.getImageErrorRes();
                            // read viewModel.odItem.title
                            ViewModelOdItemGetTitle = ViewModelOdItem.getTitle();
                            // read viewModel.odItem.imageErrorUrl
                            ViewModelOdItemGetImageErrorUrl = ViewModelOdItem.getImageErrorUrl();
                            // read viewModel.odItem.description
                            ViewModelOdItemGetDescription = ViewModelOdItem.getDescription();
                            // read viewModel.odItem.imageUrl
                            ViewModelOdItemGetImageUrl = ViewModelOdItem.getImageUrl();
                        }

                        if (ViewModelStrings != null) {
                            // read viewModel.strings.getAccess_home_more_button()
                            ViewModelStringsGetAccessHomeMoreButton = ViewModelStrings.getAccess_home_more_button();
                        }

                        if(ViewModelStyle != null) {
                            // read viewModel.style.getOnDemandChannelEpisodeFontColor()
                            ViewModelStyleGetOnDemandChannelEpisodeFontColor = ViewModelStyle.getOnDemandChannelEpisodeFontColor();
                            // read viewModel.style.getOnDemandChannelDescriptionFontColor()
                            ViewModelStyleGetOnDemandChannelDescriptionFontColor = ViewModelStyle.getOnDemandChannelDescriptionFontColor();
                            // read viewModel.style.getRssDetailDateTextColor()
                            ViewModelStyleGetRssDetailDateTextColor = ViewModelStyle.getRssDetailDateTextColor();
                            // read viewModel.style.getOnDemandChannelDescriptionFontSize()
                            ViewModelStyleGetOnDemandChannelDescriptionFontSize = ViewModelStyle.getOnDemandChannelDescriptionFontSize();
                            // read viewModel.style.getPrimaryBackgroundColor()
                            ViewModelStyleGetPrimaryBackgroundColor = ViewModelStyle.getPrimaryBackgroundColor();
                            // read viewModel.style.getRssDetailDateFontSize()
                            ViewModelStyleGetRssDetailDateFontSize = ViewModelStyle.getRssDetailDateFontSize();
                            // read viewModel.style.getOnDemandChannelEpisodeFontSize()
                            ViewModelStyleGetOnDemandChannelEpisodeFontSize = ViewModelStyle.getOnDemandChannelEpisodeFontSize();
                        }
                }


                // read viewModel.odItemVM
                if (ViewModel != null) {
                    // odItemVM is read outside the 0x60 guard because the LiveData groups below
                    // need its download view model even when only one of bits 0x1–0x8 is dirty.
                    ViewModelOdItemVM = ViewModel.getOdItemVM();
                }
                if ((dirtyFlags & 0x60L) != 0) {

                        if (ViewModelOdItemVM != null) {
                            // read viewModel.odItemVM.style
                            ViewModelOdItemVMStyle = ViewModelOdItemVM.getStyle();
                            // read viewModel.odItemVM.primaryColor
                            ViewModelOdItemVMPrimaryColor = ViewModelOdItemVM.getPrimaryColor();
                        }

                        // read viewModel.odItemVM.style.getListSeparatorColor()
                        if (ViewModelOdItemVMStyle != null) {
                            ViewModelStyleGetListSeparatorColor = ViewModelOdItemVMStyle.getListSeparatorColor();
                        }

                        // read viewModel.odItemVM.primaryColor.getColor()
                        if (ViewModelOdItemVMPrimaryColor != null) {
                            ViewModelOdItemVMPrimaryColorColor = ViewModelOdItemVMPrimaryColor.getColor();
                        }
                }


                if (ViewModelOdItemVM != null) {
                    ViewModelOdItemVMDownloadableItemVM = ViewModelOdItemVM.getDownloadableItemVM();
                }

                if ((dirtyFlags & 0x61L) != 0) {
                    if(ViewModelOdItemVMDownloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.downloadProgress
                        ViewModelDownloadableItemVMDownloadProgress = ViewModelOdItemVMDownloadableItemVM.getDownloadProgress();
                    }
                    // Each LiveData group re-registers its slot before reading the value. If the
                    // download view model or the LiveData is null, registering null drops the old
                    // observer and the value stays null.
                    updateLiveDataRegistration(0, ViewModelDownloadableItemVMDownloadProgress);


                    if(ViewModelDownloadableItemVMDownloadProgress != null) {
                        // read viewModel.odItemVM.downloadableItemVM.downloadProgress.getValue()
                        viewModelDownloadableItemVMDownloadProgressGetValue = (java.lang.Float) ViewModelDownloadableItemVMDownloadProgress.getValue();
                    }
                }
                if ((dirtyFlags & 0x62L) != 0) {
                    if(ViewModelOdItemVMDownloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.downloaded
                        ViewModelDownloadableItemVMDownloaded = ViewModelOdItemVMDownloadableItemVM.getDownloaded();
                    }
                    updateLiveDataRegistration(1, ViewModelDownloadableItemVMDownloaded);


                    // read viewModel.odItemVM.downloadableItemVM.downloaded.getValue()
                    boolean viewModelDownloadableItemVMDownloadedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDownloadableItemVMDownloaded != null ? (java.lang.Boolean) ViewModelDownloadableItemVMDownloaded.getValue() : null);
                if((dirtyFlags & 0x62L) != 0) {
                    if(viewModelDownloadableItemVMDownloadedGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                    // safeUnbox turns a null LiveData or a null value into false, so the icon
                    // stays INVISIBLE, still taking up layout space, until downloaded holds true.
                    viewModelDownloadedGetValueJavaLangObjectTrueVisible = ((viewModelDownloadableItemVMDownloadedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x64L) != 0) {
                    if(ViewModelOdItemVMDownloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.progress
                        ViewModelDownloadableItemVMProgress = ViewModelOdItemVMDownloadableItemVM.getProgress();
                    }
                    updateLiveDataRegistration(2, ViewModelDownloadableItemVMProgress);


                    // read viewModel.odItemVM.downloadableItemVM.progress.getValue()
                    viewModelDownloadableItemVMProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelDownloadableItemVMProgress != null ? (java.lang.Integer) ViewModelDownloadableItemVMProgress.getValue() : null);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                    if(ViewModelOdItemVMDownloadableItemVM != null) {
                        // read viewModel.odItemVM.downloadableItemVM.playerState
                        ViewModelDownloadableItemVMPlayerState = ViewModelOdItemVMDownloadableItemVM.getPlayerState();
                    }
                    updateLiveDataRegistration(3, ViewModelDownloadableItemVMPlayerState);


                    if(ViewModelDownloadableItemVMPlayerState != null) {
                        // read viewModel.odItemVM.downloadableItemVM.playerState.getValue()
                        viewModelDownloadableItemVMPlayerStateGetValue = (com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState) ViewModelDownloadableItemVMPlayerState.getValue();
                    }
                    // read viewModel.odItemVM.downloadableItemVM.playerState.getValue() != com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.PLAYING
                    viewModelPlayerStateNotPlaying = (viewModelDownloadableItemVMPlayerStateGetValue) != (com.renvolia.framework.base.player.AIMPlayerEvent.PlaybackState.PLAYING);

                // Any state other than PLAYING, null included, counts as not playing. For example,
                // a null state gives notPlaying true, which sets 0x400, picks the play icon and
                // makes the strings block below read the play-button text. PLAYING sets 0x200 and
                // picks the pause icon and text.
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelPlayerStateNotPlaying) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                        // play icon while not playing, pause icon while playing
                        viewModelPlayerStateDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fabPlayPause.getContext(), ((viewModelPlayerStateNotPlaying) ? (com.renvolia.templateapp.DrawableIds.aim_icon_big_play) : (com.renvolia.templateapp.DrawableIds.aim_icon_big_pause)));
                    }
        }
        // Runs after the player-state group, because the 0x200 and 0x400 bits exist only once that
        // group has run in this pass.
        if ((dirtyFlags & 0x600L) != 0) {

                // read viewModel.strings
                if (ViewModel != null) {
                    // Strings are read again because a pass started only by a player-state change
                    // skipped the 0x60 block that normally reads them.
                    ViewModelStrings = ViewModel.getStrings();
                }

                if ((dirtyFlags & 0x400L) != 0 && ViewModelStrings != null) {
                    // read viewModel.strings.getAccess_home_play_button()
                    ViewModelStringsGetAccessHomePlayButton = ViewModelStrings.getAccess_home_play_button();
                }
                if ((dirtyFlags & 0x200L) != 0 && ViewModelStrings != null) {
                    // read viewModel.strings.getAccess_home_pause_button()
                    ViewModelStringsGetAccessHomePauseButton = ViewModelStrings.getAccess_home_pause_button();
                }
        }
        if((dirtyFlags & 0x68L) != 0) {

                // When strings are null, the chosen description is null.
                fabPlayPauseContentDescription = ((viewModelPlayerStateNotPlaying) ? (ViewModelStringsGetAccessHomePlayButton) : (ViewModelStringsGetAccessHomePauseButton));
        }
        if ((dirtyFlags & 0x68L) != 0) {
                // getBuildSdkInt() gives the device's SDK level, so the content description is set
                // only on API level 4 and above.
                if(getBuildSdkInt() >= 4) {
                        this.fabPlayPause.setContentDescription(fabPlayPauseContentDescription);
                }

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.fabPlayPause, viewModelPlayerStateDrawable);
        }
        // Runs only on the full-rebind bit, which invalidateAll sets, including the call in the
        // constructor. Click listeners, rounded corners on the header and image frame, and a 1:1
        // aspect ratio are applied then, and not on single-value changes.
        if ((dirtyFlags & 0x40L) != 0) {

                    boolean roundCorners = true;

            this.fabPlayPause.setOnClickListener(mCallback1);
            this.imgBtOptions.setOnClickListener(mCallback2);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.headerLayout, roundCorners, null, null, null);
            this.odImageLayout.setAspectRatio(1.0f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.odImageLayout, roundCorners, null, null, null);

        }
        // All plain view-model values are pushed together on 0x20 or 0x40. The download icon tint
        // and both progress panels' backgrounds use the item's primary color, the progress
        // container uses the list separator color, and the remaining containers use the primary
        // background color.
        if ((dirtyFlags & 0x60L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.imgBtOptions.setContentDescription(ViewModelStringsGetAccessHomeMoreButton);
            }

            com.renvolia.framework.mvvvm.view.ImageViewBindingsKt.setImageIconColor(this.imgVwDownloadIcon, ViewModelOdItemVMPrimaryColorColor);
            images.ImageBindingAdapter.setImageUrl(this.imgVwOnDemand, ViewModelOdItemGetImageUrl, ViewModelOdItemGetImageErrorUrl, ViewModelOdItemGetImageErrorRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.imageContainer, ViewModelStyleGetPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.appBarLayout, ViewModelStyleGetPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progressContainer, ViewModelStyleGetListSeparatorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelImage, ViewModelOdItemVMPrimaryColorColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.scrollContainer, ViewModelStyleGetPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.contentLayout, ViewModelStyleGetPrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelDownload, ViewModelOdItemVMPrimaryColorColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDateDuration, ViewModelDateAndDuration);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDateDuration, ViewModelStyleGetRssDetailDateTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwDateDuration, ViewModelStyleGetRssDetailDateFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, ViewModelOdItemGetDescription);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDescription, ViewModelStyleGetOnDemandChannelDescriptionFontColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, ViewModelStyleGetOnDemandChannelDescriptionFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, ViewModelOdItemGetTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, ViewModelStyleGetOnDemandChannelEpisodeFontColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, ViewModelStyleGetOnDemandChannelEpisodeFontSize);
        }
        // Each LiveData-driven view is updated only when its own slot, the view model or a full
        // rebind is dirty: 0x2 drives the download icon visibility here.
        if ((dirtyFlags & 0x62L) != 0) {

            this.imgVwDownloadIcon.setVisibility(viewModelDownloadedGetValueJavaLangObjectTrueVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // 0x4 drives the image progress; a missing value was unboxed to 0 above.
            com.renvolia.framework.mvvvm.view.HorizontalProgressBindingsKt.setProgress(this.progPanelImage, viewModelDownloadableItemVMProgressGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // 0x1 drives the download panel; unlike progress, a missing value is passed on as
            // null, not 0.
            com.renvolia.framework.mvvvm.view.VerticalProgressBindingsKt.setPanelProgress(this.progPanelDownload, viewModelDownloadableItemVMDownloadProgressGetValue);
        }
    }

    /**
     * Dispatches clicks by source id: 1 toggles playback on the item view model and 2 calls the
     * screen view model's more-options handler. If the view model is null, or for id 1 its
     * odItemVM is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.renvolia.templateapp.viewmodel.fragment.ondemand.ondemanddetail.OnDemandDetailFragmentVM viewModel = this.viewModel;
        // viewModel.odItemVM
        com.renvolia.templateapp.viewmodel.adapter.od.ODItemVM viewModelOdItemVM = null;
        // viewModel.odItemVM != null
        boolean viewModelOdItemVMJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelOdItemVM = viewModel.getOdItemVM();

                    viewModelOdItemVMJavaLangObjectNull = (viewModelOdItemVM) != (null);
                    if (viewModelOdItemVMJavaLangObjectNull) {




                        viewModelOdItemVM.onPlaybackToggle();
                    }
                }
                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onMoreOptionSelected();
                }
                break;
            }
        }
    }
}
