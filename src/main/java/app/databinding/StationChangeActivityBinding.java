/*
 * Binds the station change screen to a StationChangeActivityVM. The station's switcher selected
 * logo URL goes to the station image, the style's primary background colour to the root layout,
 * and the primary colour to the progress bar. Nothing is observed, so the views update only when
 * setViewModel or invalidateAll sets a dirty bit and a rebind runs. Bit 0x1 marks a new view model
 * and 0x2 a full invalidate, which also rounds the station image's corners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvolia.templateapp.BindingIds;
import com.renvolia.templateapp.viewmodel.activity.stationchange.StationChangeActivityVM;
import app.theme.PrimaryColor;
import images.ImageBindingAdapter;

public class StationChangeActivityBinding extends ActivityStationChangeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are listed for lookup by id; the three slots come from mapBindings with a null
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final com.renvolia.framework.mvvvm.view.AIMProgressBar progressBar;
    // state
    private long mDirtyFlags = -1L;
    // constructor
    public StationChangeActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StationChangeActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields: none are registered, so onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.renvolia.framework.mvvvm.view.AIMImageView) bindings[1]
            );
        this.imgVwStation.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (com.renvolia.framework.mvvvm.view.AIMProgressBar) bindings[2];
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2; both groups in executeBindings include that bit, so a full
                // invalidate redoes everything.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((StationChangeActivityVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable StationChangeActivityVM ViewModel) {
        // Changes inside the view model are not observed; reapplying its values takes another
        // setViewModel call or invalidateAll.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change made during binding schedules
        // a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelPrimaryColorColor = null;
        java.lang.String viewModelLorraTecSelectedLogoUrl = null;
        java.lang.String viewModelStylePrimaryBackgroundColor = null;
        PrimaryColor viewModelPrimaryColor = null;
        StationChangeActivityVM viewModel = this.viewModel;
        com.renvolia.templateapp.core.startup.Startup.Station viewModelStation = null;
        com.renvolia.templateapp.core.styles.Styles.Style viewModelStyle = null;

        if ((dirtyFlags & 0x3L) != 0) {



            if((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves style, station and primary colour null, and each string
                // derived from them below becomes null before reaching the adapters.
                if(viewModel != null) {
                    // read viewModel.style
                    viewModelStyle = viewModel.getStyle();
                    // read viewModel.station
                    viewModelStation = viewModel.getStation();
                    // read viewModel.primaryColor
                    viewModelPrimaryColor = viewModel.getPrimaryColor();
                }
            }


                // read viewModel.style.primaryBackgroundColor
                viewModelStylePrimaryBackgroundColor = viewModelStyle != null ? viewModelStyle.getPrimaryBackgroundColor() : null;


                // read viewModel.station.switcherSelectedLogoUrl
                viewModelLorraTecSelectedLogoUrl = viewModelStation != null ? viewModelStation.getSwitcherSelectedLogoUrl() : null;


                // read viewModel.primaryColor.color
                viewModelPrimaryColorColor = viewModelPrimaryColor != null ? viewModelPrimaryColor.getColor() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the station logo from its URL, with every other image argument null.
            ImageBindingAdapter.setImageUrl(this.imgVwStation, viewModelLorraTecSelectedLogoUrl, null, null, null, null, null, null, null, null, null);
            com.renvolia.framework.mvvvm.ViewExtensionsKt.setBackgroundColor(this.rootLayout, viewModelStylePrimaryBackgroundColor);
            com.renvolia.framework.mvvvm.view.ProgressColorBindings.setColor(this.progressBar, viewModelPrimaryColorColor);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Rounded corners are applied only on a full invalidate, since they do not depend on
            // the view model.
            app.image3.ViewExtensionsKt.setRoundedCorners(this.imgVwStation, Boolean.TRUE, null, null, null);
        }
    }
}
