/*
 * Binds one schedule episode item view. On each rebind it reads the episode's title, time,
 * widescreen image and fallback art, plus the style's colors and font sizes, from the view model
 * and writes them into the image and two text views. A click on the click area reaches
 * _internalCallbackOnClick, which forwards it to the view model's onItemSelected. Setters and
 * invalidateAll record what changed in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later consumes those flags to decide which views to update, so view writes
 * happen only there.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.renvolia.framework.mvvvm.ViewExtensionsKt;
import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.framework.mvvvm.view.TextViewBindingsKt;
import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import listeners.BindingClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeBraneTorItemViewThemeOneBinding extends BraneTorItemViewThemeOneBinding implements BindingClickListener.ClickCallback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // bit 0: viewModel changed, bit 1: full rebind
    private long mDirtyFlags = -1L;
    // views
    private final FrameLayout container;
    private final FrameLayout clickArea;
    // listeners
    private final View.OnClickListener clickListener;

    /**
     * mapBindings walks root and collects 5 views, indices 0 to 4, into the array used by the
     * private constructor. With no includes and no id-only views, both lookup tables are null.
     */
    public HomeBraneTorItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private HomeBraneTorItemViewThemeOneBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, so onFieldChange never gets a field to
        // handle. The image view and both text views, taken from bindings[2], [4] and [3], are
        // handed to the parent, which holds them as imgVwArt and the two text fields.
        super(bindingComponent, root, 0
                , (AIMImageView) bindings[2]
                , (AimTextView) bindings[4]
                , (AimTextView) bindings[3]
        );
        // Each mapped view's tag is cleared once mapping has used it to find the view.
        this.imgVwArt.setTag(null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.clickArea = (FrameLayout) bindings[1];
        this.clickArea.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);

        // Links the root view back to this binding so the binding can be looked up from the view.
        setRootTag(root);

        // listeners
        this.clickListener = new BindingClickListener(this, 1);
        // Sets mDirtyFlags to 2, replacing the -1 start value, so the first executeBindings both
        // attaches the listener and binds all content.
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // get the view model
        final BraneTorEpisodeVM viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onItemSelected();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the state with only bit 0 set that
            // setViewModel leaves.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel that runs after this point sets its
        // bit again and is handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // get the view model
        final BraneTorEpisodeVM viewModel = this.viewModel;

        // vars
        java.lang.String viewModelStyleComingUpTitleTextColor = null;
        java.lang.String viewModelEpisodeVMErrorWidescreenImage = null;
        java.lang.Integer viewModelEpisodeVMErrorWidescreenImageInt = null;
        java.lang.String viewModelEpisodeVMEpisodeEpisodeTitle = null;
        java.lang.Float viewModelStyleComingUpTimeFontSize = null;
        java.lang.Float viewModelStyleComingUpTitleFontSize = null;
        java.lang.String viewModelStyleComingUpTimeTextColor = null;
        java.lang.String viewModelEpisodeVMEpisodeWidescreenImage = null;
        java.lang.String viewModelEpisodeVMTime = null;

        // Mask 0x3 covers both bits: flags 1 after setViewModel and flags 2 after invalidateAll
        // both give a nonzero result, so content is rebound in either case.
        if ((dirtyFlags & 0x3L) != 0) {
            // sub props
            final Styles.Style viewModelStyle = (viewModel != null) ? viewModel.getStyle() : null;
            final ScheduleEpisodeVM viewModelEpisodeVM = (viewModel != null) ? viewModel.getEpisodeVM() : null;

            if (viewModelStyle != null) {
                // read style.comingUpTitleTextColor
                viewModelStyleComingUpTitleTextColor = viewModelStyle.getComingUpTitleTextColor();
                // read style.comingUpTimeFontSize
                viewModelStyleComingUpTimeFontSize = viewModelStyle.getComingUpTimeFontSize();
                // read style.comingUpTimeTextColor
                viewModelStyleComingUpTimeTextColor = viewModelStyle.getComingUpTimeTextColor();
                // read style.comingUpTitleFontSize
                viewModelStyleComingUpTitleFontSize = viewModelStyle.getComingUpTitleFontSize();
            }
            if (viewModelEpisodeVM != null) {
                // read episodeVM.scheduleErrorArtImageUrl
                viewModelEpisodeVMErrorWidescreenImage = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                // read episodeVM.scheduleErrorArtImageRes
                viewModelEpisodeVMErrorWidescreenImageInt = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                // read episodeVM.episode
                final Episode viewModelEpisodeVMEpisode = viewModelEpisodeVM.getEpisode();
                // read episodeVM.time
                viewModelEpisodeVMTime = viewModelEpisodeVM.getTime();

                // Title and widescreen image need a non-null episode, while time and error art
                // come from the episode view model even when the episode is null.
                if (viewModelEpisodeVMEpisode != null) {
                    // read episode.episodeTitle
                    viewModelEpisodeVMEpisodeEpisodeTitle = viewModelEpisodeVMEpisode.getEpisodeTitle();
                    // read episode.widescreenImage
                    viewModelEpisodeVMEpisodeWidescreenImage = viewModelEpisodeVMEpisode.getWidescreenImage();
                }


            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the widescreen image URL with the error URL and error resource as fallbacks;
            // the seven trailing options are left null.
            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, viewModelEpisodeVMEpisodeWidescreenImage, viewModelEpisodeVMErrorWidescreenImage, viewModelEpisodeVMErrorWidescreenImageInt
                    , null
                    , null
                    , null
                    , null
                    , null
                    , null
                    , null
            );
            TextViewBindingAdapter.setText(this.txtVwSubTitle, viewModelEpisodeVMTime);
            ViewExtensionsKt.setTextColor(this.txtVwSubTitle, viewModelStyleComingUpTimeTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, viewModelStyleComingUpTimeFontSize);
            TextViewBindingAdapter.setText(this.txtVwTitle, viewModelEpisodeVMEpisodeEpisodeTitle);
            ViewExtensionsKt.setTextColor(this.txtVwTitle, viewModelStyleComingUpTitleTextColor);
            TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, viewModelStyleComingUpTitleFontSize);
        }
        // Only bit 1 reaches this block. For example, flags 1 from setViewModel alone give 1 & 2 =
        // 0, so the listener and rounded corners are applied on a full invalidation, not on each
        // view model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clickArea.setOnClickListener(this.clickListener);

            app.image3.ViewExtensionsKt.setRoundedCorners(this.clickArea, Boolean.TRUE, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending bit 0 is dropped. Bit 1 alone still makes
            // executeBindings rebind all view model data through the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BindingIds.viewModel; any other id is left unset and reported
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((BraneTorEpisodeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BraneTorEpisodeVM viewModel) {
        // The field is written outside the lock. Bit 0 is ORed in so a pending full-rebind bit is
        // kept, e.g. 2 | 1 = 3.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then asks for executeBindings to run.
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields are registered, so every id returns false and causes no rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
