/*
 * Binds the views of a schedule-detail layout to a lifecycle owner and a ScheduleDetailFragmentVM,
 * keeping a bit mask of which inputs have changed. The two setters OR a bit into mDirtyFlags and
 * request a rebind. executeBindings then takes and clears that mask under the object lock, reads
 * the episode, style, strings, colour and catch-up list from the view model, and writes to the
 * views only the groups whose bits are set. A click on the play/pause button goes through a
 * BindingClickListener into _internalCallbackOnClick, which toggles playback on the view model's
 * player controls. The constructor ends with invalidateAll so that the first pass also performs
 * the one-time setup under bit 0x4.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.view.view.CatchupItemsCallback;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;

import listeners.BindingClickListener;
import app.download2.PlayerControlsViewModel;
import app.theme.PrimaryColor;

import java.util.List;

public class ScheduleDetailBinding extends ScheduleDetailFragmentBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Registers the lytBackground view id at slot 14, so mapBindings finds that view by id and
        // stores it at bindings[14], where the constructor passes it as the CoordinatorLayout.
        sViewsWithIds.put(com.renvolia.templateapp.ViewIds.lytBackground, 14);
    }


    // 0x1: lso, 0x2: viewModel, 0x4: invalidate all; higher bits mark branches taken in executeBindings
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout frameRoot;
    @NonNull
    private final com.renvolia.templateapp.view.view.CatchupItemRecyclerView catchupList;
    @NonNull
    private final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbar;
    @Nullable
    private final View.OnClickListener mOnClickListener;

    public ScheduleDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array (indices 0 to 14) with the views under root, and the
        // private constructor casts that array into typed fields.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ScheduleDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[]bindings) {
        // Each index selects the view that mapBindings stored at that slot, in the superclass's
        // parameter order. An index pointing at a view of another type fails with
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout) bindings[3]
            , (com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel) bindings[10]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[7]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[8]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[9]
            , (com.renvolia.framework.mvvvm.view.AimTextView) bindings[6]
            );
        // Clears the tag that each bound view carried when it was located, so the tags do not stay
        // on the views once they are held in fields.
        this.fabPlayPause.setTag(null);
        this.imgVwSchedule.setTag(null);
        this.lytAppBar.setTag(null);
        this.lytDescriptionWrapper.setTag(null);
        this.lytFragBackground.setTag(null);
        this.lytHeader.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[0];
        this.frameRoot.setTag(null);
        this.catchupList = (com.renvolia.templateapp.view.view.CatchupItemRecyclerView) bindings[13];
        this.catchupList.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2];
        this.collapsingToolbar.setTag(null);
        this.progPanelHero.setTag(null);
        this.txtVwDate.setTag(null);
        this.txtVwDescription.setTag(null);
        this.txtVwLatestEpisodes.setTag(null);
        this.txtVwTitle.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new BindingClickListener(this, 1);
        // Sets the mask to 0x4 so the first executeBindings performs the one-time setup and also
        // every view-model-driven update, because 0x4 passes both the 0x6 and the 0x7 tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR: any pending 0x1 or 0x2 bits are
                // replaced, but 0x4 alone already triggers every branch of executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever a setter or invalidateAll has run since the last executeBindings
            // zeroed the field; the branch bits above 0x4 are only set on executeBindings' local
            // copy.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this binding does not own, so the caller can tell the variable was
        // ignored. A matching id with an object of the wrong type throws ClassCastException on the
        // cast.
        boolean variableSet = true;
        if (BindingIds.lso == variableId) {
            setLso((androidx.lifecycle.LifecycleOwner) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setViewModel((com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLso(@Nullable androidx.lifecycle.LifecycleOwner LSO) {
        this.lso = LSO;
        synchronized(this) {
            // Bit 0x1 is only matched by the 0x7 test, so a new lifecycle owner refreshes the
            // catch-up list and leaves the other views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.lso);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 matches both the 0x6 and the 0x7 tests, so a new view model refreshes every
            // view that depends on it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never mark this binding dirty;
        // updates arrive only through the setters or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // new bits that schedule another pass, instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep this pass on one lifecycle owner and one view model even if a setter
        // replaces the fields partway through.
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lso;
        com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM viewModel = this.viewModel;
        String styleRssDetailBackgroundColor = null;
        String styleRssDetailDateTextColor = null;
        java.lang.Float styleRssDetailTitleFontSize = null;
        String stylePrimaryBackgroundColor = null;
        String styleRssDetailTitleTextColor = null;
        java.lang.Float styleRssDetailBodyFontSize = null;
        String styleRssDetailBodyTextColor = null;
        java.lang.Float styleRssDetailDateFontSize = null;
        String viewModelPrimaryColorGetColor = null;
        String stringCatchup_latest_episodesgetStringstrings = null;
        String viewModelDateTime = null;
        String episodeErrorArtImageUrl = null;
        Integer episodeErrorArtImageRes = null;
        String episodeWidescreenImage = null;
        String episodeEpisodeTitle = null;
        String episodeDescription_Html = null;
        boolean episodeInPast = false;
        boolean viewModelCatchupEpisodesNull = false;
        boolean hasCatchupAudio = false;
        boolean catchupEpisodesEmpty = false;
        int fabPlayPauseVisibility = 0;
        int latestEpisodesVisibility = 0;
        List<Episode> viewModelCatchupEpisodes = null;
        CatchupItemsCallback viewModelCallback = null;
        Episode episode = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // The list and the callback are read for any dirty bit, because
                    // setCatchupItems below depends on both the view model and the lifecycle owner
                    // (bit 0x1).
                    if (viewModel != null) {
                        // read viewModel.catchupEpisodes
                        viewModelCatchupEpisodes = viewModel.getCatchupEpisodes();
                        // read viewModel.callback
                        viewModelCallback = viewModel.getCallback();
                    }

            // Records the null check as a branch bit: 0x40 for a null list, 0x20 for a non-null
            // one. Bit 0x20 later gates the size() call so that size() is never reached on null.
            if((dirtyFlags & 0x6L) != 0) {
                    // read viewModel.catchupEpisodes == null
                    viewModelCatchupEpisodesNull = (viewModelCatchupEpisodes) == (null);
                if(viewModelCatchupEpisodesNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                    PrimaryColor viewModelPrimaryColor = null;
                    ScheduleEpisodeVM viewModelEpisodeVM = null;
                    Languages.Language.Strings stringStrings = null;
                    Styles.Style style = null;

                    // Every nested read is guarded. When the view model, its episode VM, its style
                    // or its episode is null, the values from that level stay null or false and
                    // are passed to the views that way.
                    if (viewModel != null) {
                        // read viewModel.primaryColor
                        viewModelPrimaryColor = viewModel.getPrimaryColor();
                        // read viewModel.episodeVM
                        viewModelEpisodeVM = viewModel.getEpisodeVM();
                        // read viewModel.strings
                        stringStrings = viewModel.getStrings();
                        // read viewModel.style
                        style = viewModel.getStyle();
                        // read viewModel.dateTime
                        viewModelDateTime = viewModel.getDateTime();
                    }


                    if (viewModelPrimaryColor != null) {
                        // read viewModel.primaryColor.getColor()
                        viewModelPrimaryColorGetColor = viewModelPrimaryColor.getColor();
                    }

                    if (viewModelEpisodeVM != null) {
                        // read viewModel.episodeVM.getScheduleErrorArtImageUrl()
                        episodeErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                        // read viewModel.episodeVM.getScheduleErrorArtImageRes()
                        episodeErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                        // read viewModel.episodeVM.getEpisode()
                        episode = viewModelEpisodeVM.getEpisode();
                    }

                    if (stringStrings != null) {
                        // read viewModel.strings.getCatchup_latest_episodes()
                        stringCatchup_latest_episodesgetStringstrings = stringStrings.getCatchup_latest_episodes();
                    }

                if(style != null) {
                    // read viewModel.style.getRssDetailDateTextColor()
                    styleRssDetailDateTextColor = style.getRssDetailDateTextColor();
                    // read viewModel.style.getRssDetailTitleFontSize()
                    styleRssDetailTitleFontSize = style.getRssDetailTitleFontSize();
                    // read viewModel.style.getPrimaryBackgroundColor()
                    stylePrimaryBackgroundColor = style.getPrimaryBackgroundColor();
                    // read viewModel.style.getRssDetailTitleTextColor()
                    styleRssDetailTitleTextColor = style.getRssDetailTitleTextColor();
                    // read viewModel.style.getRssDetailBodyFontSize()
                    styleRssDetailBodyFontSize = style.getRssDetailBodyFontSize();
                    // read viewModel.style.getRssDetailBodyTextColor()
                    styleRssDetailBodyTextColor = style.getRssDetailBodyTextColor();
                    // read viewModel.style.getRssDetailDateFontSize()
                    styleRssDetailDateFontSize = style.getRssDetailDateFontSize();
                    // read viewModel.style.getRssDetailBackgroundColor()
                    styleRssDetailBackgroundColor = style.getRssDetailBackgroundColor();
                }

                if(episode != null) {
                    // read viewModel.episodeVM.getEpisode().getEpisodeTitle()
                    episodeEpisodeTitle = episode.getEpisodeTitle();
                    // read viewModel.episodeVM.getEpisode().getEpisodeDescription()
                    episodeDescription_Html = episode.getEpisodeDescription();
                    // read viewModel.episodeVM.getEpisode().getWidescreenImage()
                    episodeWidescreenImage = episode.getWidescreenImage();
                    // read viewModel.episodeVM.getEpisode().isInPast()
                    episodeInPast = episode.isInPast();
                }

                 // Bit 0x10 marks a past episode and 0x8 one that is not past. A null episode
                 // leaves episodeInPast false, so it takes the 0x8 branch.
                 if(episodeInPast) {
                             dirtyFlags |= 0x10L;
                }
                 else {
                             dirtyFlags |= 0x8L;
                }
            }
        }
        // Reads the catch-up audio URL only for past episodes. When only 0x1 is dirty, the 0x6
        // block never runs, so 0x10 stays clear and this check is skipped.
        if ((dirtyFlags & 0x10L) != 0) {
                    // read viewModel.episodeVM.getEpisode().getCatchupAudioUrl() != null
                    hasCatchupAudio = (episode != null ? episode.getCatchupAudioUrl() : null) != null;
        }

            // Example: a list of 3 episodes gives false, so the header is shown; an empty list
            // gives true.
            if ((dirtyFlags & 0x20L) != 0) {
                    // read viewModel.catchupEpisodes.size() == 0
                    catchupEpisodesEmpty = (viewModelCatchupEpisodes != null ? viewModelCatchupEpisodes.size() : 0) == 0;
            }
        if ((dirtyFlags & 0x6L) != 0) {

                    // Resolves the branches that skipped their checks. Example: an upcoming
                    // episode that has an audio URL still ends with hasCatchupAudio false and the
                    // button GONE, because only past episodes reach the URL check.
                    if (!episodeInPast) {
                        hasCatchupAudio = false;
                    }
                    // A null list counts as empty, which hides the header. Example: with a null
                    // view model the list is null, so txtVwLatestEpisodes becomes GONE.
                    if (viewModelCatchupEpisodesNull) {
                        catchupEpisodesEmpty = true;
                    }
                // Records the audio outcome as 0x400 when audio is present and 0x200 when it is
                // not, in the same way the earlier null and past checks were recorded.
                if((dirtyFlags & 0x6L) != 0) {
                    if(hasCatchupAudio) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(catchupEpisodesEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // play/pause is only shown for past episodes that have catch-up audio
                fabPlayPauseVisibility = hasCatchupAudio ? View.VISIBLE : View.GONE;
                // "latest episodes" header is hidden when there are no catch-up episodes
                latestEpisodesVisibility = catchupEpisodesEmpty ? View.GONE : View.VISIBLE;
        }
        // Runs only when bit 0x4 is set, that is after invalidateAll. These settings do not depend
        // on either variable, so they are applied once, not on every rebind.
        if ((0x4L & dirtyFlags) != 0) {

            this.fabPlayPause.setOnClickListener(mOnClickListener);
            // Fixes the header's aspect ratio at 1.6f; it does not depend on the view model.
            this.lytHeader.setAspectRatio(1.6f);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.collapsingToolbar, java.lang.Boolean.TRUE, null, null, null);
        }
        // With a null view model every value here is null, false or 0, so the views receive nulls,
        // and both the play/pause button and the latest-episodes header end up GONE.
        if ((0x6L & dirtyFlags) != 0) {

            this.fabPlayPause.setVisibility(fabPlayPauseVisibility);
                // Passes the episode's widescreen image together with the schedule error-art URL
                // and resource, and leaves the remaining adapter arguments null.
                images.ImageBindingAdapter.setImageUrl(this.imgVwSchedule, episodeWidescreenImage, episodeErrorArtImageUrl, episodeErrorArtImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytAppBar, stylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytDescriptionWrapper, styleRssDetailBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytFragBackground, stylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.frameRoot, stylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.progPanelHero, viewModelPrimaryColorGetColor);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDate, styleRssDetailDateTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwDate, styleRssDetailDateFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDate, viewModelDateTime);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwDescription, styleRssDetailBodyTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwDescription, styleRssDetailBodyFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwDescription, episodeDescription_Html);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwLatestEpisodes, styleRssDetailTitleTextColor);
            // The latest-episodes header takes the title text colour and the body font size from
            // the style.
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwLatestEpisodes, styleRssDetailBodyFontSize);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwLatestEpisodes, stringCatchup_latest_episodesgetStringstrings);
            this.txtVwLatestEpisodes.setVisibility(latestEpisodesVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, episodeEpisodeTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, styleRssDetailTitleTextColor);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, styleRssDetailTitleFontSize);
        }
        // Also runs when only the lifecycle owner changed (bit 0x1), so the list is set again with
        // the new owner. The final true is passed through unchanged.
        if ((0x7L & dirtyFlags) != 0) {

            com.renvolia.templateapp.view.view.CatchupItemsKt.setCatchupItems(this.catchupList, viewModelCatchupEpisodes, lifecycleOwner, viewModelCallback, true);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelNotNull = false;
        com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM viewModel = this.viewModel;
        boolean viewModelPlayableItemVMnotNull = false;
        PlayerControlsViewModel viewModelPlayableItemVM = null;

        // A click before setViewModel, or while the view model has no player controls, does
        // nothing.
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {


                    if (viewModel != null) {
                        // read viewModel.playableItemVM
                        viewModelPlayableItemVM = viewModel.getPlayableItemVM();
                    }


                    // read viewModel.playableItemVM != null
                    viewModelPlayableItemVMnotNull = (viewModelPlayableItemVM) != (null);
            if (viewModelPlayableItemVMnotNull) {


                // The click handler itself does not check whether the episode is past or has
                // audio. It relies on the button being GONE in those cases.
                viewModelPlayableItemVM.onPlaybackToggle();
            }
        }
    }
}
