/*
 * Declares the binding type for the schedule episode row layout. It holds nine row views handed in
 * by a subclass constructor, plus a protected ScheduleEpisodeListItemVM that subclasses assign
 * through setViewModel. The short bind and inflate forms pass the default binding component to the
 * deprecated forms. Those call ViewDataBinding's bind or inflateInternal with the
 * schedule_episode_item layout and cast the result to this type. The cast holds only if that
 * layout's binding extends this class.
 */
package app.databinding;

import android.view.View;

import com.renvolia.templateapp.viewmodel.adapter.schedule.ScheduleEpisodeListItemVM;

public abstract class ScheduleEpisodeItemBinding extends androidx.databinding.ViewDataBinding {

    protected ScheduleEpisodeItemBinding(Object bindingComponent, View root, int localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageButton imgBtnPlay
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt
        , android.widget.FrameLayout listDivider
        , android.widget.RelativeLayout lytImageFrame
        , android.widget.LinearLayout lytScheduleRowWrapper
        , com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelShowProgress
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwNowPlaying
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
    ) {
        // The base class uses localFieldCount as the number of observable fields the subclass
        // tracks.
        super(bindingComponent, root, localFieldCount);
        this.imgBtnPlay = imgBtnPlay;
        this.imgVwArt = imgVwArt;
        this.listDivider = listDivider;
        this.lytImageFrame = lytImageFrame;
        this.lytScheduleRowWrapper = lytScheduleRowWrapper;
        this.progPanelShowProgress = progPanelShowProgress;
        this.txtVwNowPlaying = txtVwNowPlaying;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    /**
     * Final references to the row's views, fixed at construction and exposed so callers can reach
     * each view directly.
     */
    public final com.renvolia.framework.mvvvm.view.AIMImageButton imgBtnPlay;
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwArt;
    public final android.widget.FrameLayout listDivider;
    public final android.widget.RelativeLayout lytImageFrame;
    public final android.widget.LinearLayout lytScheduleRowWrapper;
    public final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelShowProgress;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwNowPlaying;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwSubTitle;
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    /**
     * Bind to {@code View}
     */
    public static ScheduleEpisodeItemBinding bind(View root) {
                    // root must be a view inflated from the schedule_episode_item layout for the
                    // lookup to yield this binding.
                    return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                }

    /**
     * Inflating layout
     */
    public static ScheduleEpisodeItemBinding inflate(android.view.LayoutInflater inflater
            , android.view.ViewGroup root , boolean attachToRoot) {
                    // Follows LayoutInflater rules: when attachToRoot is false, root only supplies
                    // layout parameters and the row is not added to it.
                    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
                                }

    public ScheduleEpisodeListItemVM getViewModel() {
        // Returns whatever the subclass last stored, or null if nothing was assigned.
        return mViewModel;
    }

    /**
     * Implemented by the concrete binding; this class only declares it.
     */
    public abstract void setViewModel( ScheduleEpisodeListItemVM viewModel);

    @Deprecated
    public static ScheduleEpisodeItemBinding bind(View root, Object bindingComponent) {
        // The cast assumes the layout id maps to a subclass of this binding; otherwise it throws
        // ClassCastException.
        return (ScheduleEpisodeItemBinding)androidx.databinding.ViewDataBinding.bind(bindingComponent, root, com.renvolia.templateapp.LayoutIds.schedule_episode_item);
    }

    @Deprecated
    public static ScheduleEpisodeItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ScheduleEpisodeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,com.renvolia.templateapp.LayoutIds.schedule_episode_item, root, attachToRoot, bindingComponent);
    }


    protected ScheduleEpisodeListItemVM mViewModel;

    public static ScheduleEpisodeItemBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the row to a
        // container itself.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ScheduleEpisodeItemBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
        return (ScheduleEpisodeItemBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.renvolia.templateapp.LayoutIds.schedule_episode_item, null, false, bindingComponent);
    }
}
