/*
 * Typed binding for the schedule detail fragment layout. It keeps references to twelve views, from
 * the app bar, header and hero progress panel down to the play/pause button and the title, date,
 * description and latest-episodes texts. It also holds the lso and ScheduleDetailFragmentVM
 * variables. Instances come from inflate, which builds LayoutIds.fragment_schedule_detail, or from
 * bind, which wraps an existing root. The concrete subclass receives lso and the view model
 * through the abstract setters, and the getters return the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.schedule.scheduledetail.ScheduleDetailFragmentVM;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class ScheduleDetailFragmentBinding extends ViewDataBinding {


    // All twelve view fields are final and public and are set once in the constructor, so callers
    // can use them directly but cannot replace them.
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayPause;
    public final android.widget.ImageView imgVwSchedule;
    public final com.google.android.material.appbar.AppBarLayout lytAppBar;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout lytBackground;
    public final android.widget.LinearLayout lytDescriptionWrapper;
    public final android.widget.RelativeLayout lytFragBackground;
    public final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader;
    public final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDate;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwLatestEpisodes;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;
    // Unlike the view fields, these are mutable and protected, and they stay null until assigned.
    protected androidx.lifecycle.LifecycleOwner lso;
    protected ScheduleDetailFragmentVM viewModel;

    // The parameters arrive in the same alphabetical order as the fields; swapping two arguments
    // of the same type, such as the four text views, would still compile but would wire the wrong
    // view.
    protected ScheduleDetailFragmentBinding(Object _internalDataBindingComponent, View root, int localFieldCount
            , com.google.android.material.floatingactionbutton.FloatingActionButton fabPlayPause
            , android.widget.ImageView imgVwSchedule
            , com.google.android.material.appbar.AppBarLayout lytAppBar
            , androidx.coordinatorlayout.widget.CoordinatorLayout lytBackground
            , android.widget.LinearLayout lytDescriptionWrapper
            , android.widget.RelativeLayout lytFragBackground
            , com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader
            , com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero
            , com.renvolia.framework.mvvvm.view.AimTextView txtVwDate
            , com.renvolia.framework.mvvvm.view.AimTextView txtVwDescription
            , com.renvolia.framework.mvvvm.view.AimTextView txtVwLatestEpisodes
            , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.fabPlayPause = fabPlayPause;
        this.imgVwSchedule = imgVwSchedule;
        this.lytAppBar = lytAppBar;
        this.lytBackground = lytBackground;
        this.lytDescriptionWrapper = lytDescriptionWrapper;
        this.lytFragBackground = lytFragBackground;
        this.lytHeader = lytHeader;
        this.progPanelHero = progPanelHero;
        this.txtVwDate = txtVwDate;
        this.txtVwDescription = txtVwDescription;
        this.txtVwLatestEpisodes = txtVwLatestEpisodes;
        this.txtVwTitle = txtVwTitle;
    }

    @Deprecated
    public static ScheduleDetailFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (ScheduleDetailFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_schedule_detail, root, attachToRoot, bindingComponent);
    }

    // Creates a detached layout with the default component; the caller adds the root view to its
    // container.
    public static ScheduleDetailFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDetailFragmentBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        // The deprecated overloads take the component explicitly; the non-deprecated ones supply
        // DataBindingUtil.getDefaultComponent() and land here or in the four-argument form.
        return (ScheduleDetailFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_schedule_detail, null, false, bindingComponent);
    }

    public static ScheduleDetailFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScheduleDetailFragmentBinding bind(final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleDetailFragmentBinding bind(final View root, final Object bindingComponent) {
        // Wraps a root already inflated from fragment_schedule_detail; the cast relies on the
        // library returning the binding class registered for that layout id.
        return (ScheduleDetailFragmentBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.fragment_schedule_detail);
    }

    // Abstract, like setViewModel below: the subclass applies the new value, while getLso only
    // returns the protected field.
    public abstract void setLso(androidx.lifecycle.LifecycleOwner lso);

    public androidx.lifecycle.LifecycleOwner getLso() {
        return lso;
    }

    public abstract void setViewModel(ScheduleDetailFragmentVM viewModel);

    public ScheduleDetailFragmentVM getViewModel() {
        return viewModel;
    }

}
