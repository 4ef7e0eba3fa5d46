/*
 * Binds one BraneTorEpisodeVM to a schedule item row: the artwork, a title wrapper background, a
 * time subtitle and an episode title. A tap on the inner frame calls the view model's
 * onItemSelected. setViewModel and invalidateAll only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the instance lock and pushes the
 * values into the views, so no view changes until that pass runs. The background colour depends on
 * the style type, which is resolved first and then decides which of two colours is read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.BR;
import com.renvolia.templateapp.core.schedule.Episode;
import com.renvolia.templateapp.core.styles.Styles;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;
import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeVM;
import listeners.BindingClickListener;

/**
 * Implements ClickCallback so BindingClickListener can send each click back here along with the id
 * it was created with.
 */
public class HomeBraneTorItemViewThemeThreeBinding extends BraneTorItemViewThreeBinding implements BindingClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Both lookup tables are null, so mapBindings works with no included layouts and no views
        // mapped by id alone.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * The root and inner frames have no field in the parent binding; the inner frame is the one
     * that gets the click listener and rounded corners.
     */
    private final FrameLayout mboundView0;

    private final FrameLayout mboundView1;

    @Nullable
    private final View.OnClickListener mCallback3;

    public HomeBraneTorItemViewThemeThreeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views from the inflated root into slots 0 to 5, which the private constructor
        // then hands out by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private HomeBraneTorItemViewThemeThreeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers; with none,
        // onFieldChange never has a change to report.
        super(bindingComponent, root, 0
                , (AIMImageView) bindings[2]
                , (LinearLayout) bindings[3]
                , (AimTextView) bindings[5]
                , (AimTextView) bindings[4]
        );
        // mapBindings found these views through their tags, so the tags are cleared once the views
        // are held in fields.
        this.imgVwArt.setTag(null);
        this.lytTitleWrapper.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.txtVwSubTitle.setTag(null);
        this.txtVwTitle.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback3 = new BindingClickListener(this, 1);
        // Replaces the all-ones starting value of the flags with 0x2 and schedules the first
        // executeBindings, which also attaches the click listener.
        invalidateAll();
    }

    /**
     * Reads mViewModel at tap time, so a view model set by setViewModel is used at once, even
     * before the next bind pass; with no view model the tap does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        BraneTorEpisodeVM viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onItemSelected();
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means setViewModel or invalidateAll has run since the last executeBindings
        // cleared the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setViewModel call that arrives
        // during this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field name
        String widescreenImage = null;
        // field retrieve name
        Float comingUpTitleFontSize = null;
        // field name
        boolean isDarkTheme = false;
        // field retrieve name
        String episodeVMScheduleErrorArtImageUrl = null;
        // field retrieve name
        Integer episodeVMScheduleErrorArtImageRes = null;
        // field retrieve name
        String comingUpTitleTextColorInverse = null;
        // field retrieve name
        Float comingUpTimeFontSize = null;
        // field retrieve name
        String comingUpTimeTextColorInverse = null;
        // field name
        String backgroundColor = null;
        // field retrieve name
        String episodeVMTime = null;
        // field retrieve name
        String episodeVMEpisodeEpisodeTitle = null;
        // viewModel.getStyle()
        Styles.Style style = null;
        // viewModel
        BraneTorEpisodeVM viewModel = mViewModel;

        // 0x3 covers a new view model (0x1) or a full invalidation (0x2); either way every
        // displayed value is recomputed, and a null anywhere along a chain leaves that value null.
        if ((dirtyFlags & 0x3L) != 0) {
            // viewModel.getEpisodeVM()
            ScheduleEpisodeVM viewModelEpisodeVM = null;
            // viewModel.getEpisodeVM().getEpisode()
            Episode episode = null;
            // viewModel.getStyle().getType()
            Styles.StyleType styleStyleType = null;

            if (viewModel != null) {
                // read viewModel.getEpisodeVM()
                viewModelEpisodeVM = viewModel.getEpisodeVM();
                // read viewModel.getStyle()
                style = viewModel.getStyle();
            }


            if (viewModelEpisodeVM != null) {
                // read viewModel.getEpisodeVM().getScheduleErrorArtImageUrl()
                episodeVMScheduleErrorArtImageUrl = viewModelEpisodeVM.getScheduleErrorArtImageUrl();
                // read viewModel.getEpisodeVM().getScheduleErrorArtImageRes()
                episodeVMScheduleErrorArtImageRes = viewModelEpisodeVM.getScheduleErrorArtImageRes();
                // read viewModel.getEpisodeVM().getEpisode()
                episode = viewModelEpisodeVM.getEpisode();
                // read viewModel.getEpisodeVM().getTime()
                episodeVMTime = viewModelEpisodeVM.getTime();
            }
            if (style != null) {
                // read viewModel.getStyle().getType()
                styleStyleType = style.getType();
                // read viewModel.getStyle().getComingUpTimeFontSize()
                comingUpTimeFontSize = style.getComingUpTimeFontSize();
                // read viewModel.getStyle().getComingUpTitleFontSize()
                comingUpTitleFontSize = style.getComingUpTitleFontSize();
                // read viewModel.getStyle().getComingUpTimeTextColorInverse()
                comingUpTimeTextColorInverse = style.getComingUpTimeTextColorInverse();
                // read viewModel.getStyle().getComingUpTitleTextColorInverse()
                comingUpTitleTextColorInverse = style.getComingUpTitleTextColorInverse();
            }
            if (episode != null) {
                // read viewModel.getEpisodeVM().getEpisode().getEpisodeTitle()
                episodeVMEpisodeEpisodeTitle = episode.getEpisodeTitle();
                // read viewModel.getEpisodeVM().getEpisode().getWidescreenImage()
                widescreenImage = episode.getWidescreenImage();
            }
            // read viewModel.getStyle().getType() == StyleType.DARK
            isDarkTheme = styleStyleType == Styles.StyleType.DARK;
            // The style type picks one colour bit: DARK sets 0x8 so only the secondary background
            // colour is read; any other type, including a null style, sets 0x4 for the primary
            // colour.
            if ((dirtyFlags & 0x3L) != 0) {

                if (isDarkTheme) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
        }
        // read viewModel.getStyle().getPrimaryBackgroundColor()
        String primaryBackgroundColor = ((dirtyFlags & 0x4L) != 0 && style != null) ? style.getPrimaryBackgroundColor() : null;
        // read viewModel.getStyle().getSecondaryBackgroundColor()
        String secondaryBackgroundColor = ((dirtyFlags & 0x8L) != 0 && style != null) ? style.getSecondaryBackgroundColor() : null;

        if ((dirtyFlags & 0x3L) != 0) {
            // read (viewModel.getStyle().getType() == StyleType.DARK) ? viewModel.getStyle().getSecondaryBackgroundColor() : viewModel.getStyle().getPrimaryBackgroundColor()
            backgroundColor = (isDarkTheme) ? (secondaryBackgroundColor) : (primaryBackgroundColor);
        }

        // Every value is passed even when it is null; what a null does to each view is left to the
        // adapter that receives it.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            images.ImageBindingAdapter.setImageUrl(this.imgVwArt, widescreenImage, episodeVMScheduleErrorArtImageUrl, episodeVMScheduleErrorArtImageRes, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.lytTitleWrapper, backgroundColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwSubTitle, episodeVMTime);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwSubTitle, comingUpTimeTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwSubTitle, comingUpTimeFontSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtVwTitle, episodeVMEpisodeEpisodeTitle);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setTextColor(this.txtVwTitle, comingUpTitleTextColorInverse);
            com.renvolia.framework.mvvvm.view.TextViewBindingsKt.setTextSizeSP(this.txtVwTitle, comingUpTitleFontSize);
        }
        // Only a full invalidation (0x2) attaches the click listener and rounded corners;
        // setViewModel sets only 0x1, which is enough because the listener reads mViewModel when
        // tapped.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback3);
            app.image3.ViewExtensionsKt.setRoundedCorners(this.mboundView1, Boolean.TRUE, null, null, null);
        }
    }

    /**
     * Assigns rather than ORs, which drops a pending 0x1; 0x2 alone still passes the 0x3 check, so
     * every value is rebound.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted, and its value must be a BraneTorEpisodeVM or
        // null; any other id returns false so the caller knows nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((BraneTorEpisodeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BraneTorEpisodeVM ViewModel) {
        // The field is written before the flag; the 0x1 bit is what makes the next executeBindings
        // read the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so there is never a field change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.style.type == StyleType.DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
        flag 3 (0x8L): viewModel.style.type == StyleType.DARK ? viewModel.style.secondaryBackgroundColor : viewModel.style.primaryBackgroundColor
    flag mapping end*/
}
