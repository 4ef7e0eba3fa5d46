/*
 * Abstract data-binding class for the activity_video layout. It exposes the frame container view
 * and holds the VideoActivityVM variable, which only a concrete subclass's setViewModel assigns.
 * Each static bind or inflate overload resolves that layout through ViewDataBinding, using
 * DataBindingUtil's default component when none is passed, and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.renvolia.templateapp.R;
import com.renvolia.templateapp.viewmodel.activity.video.VideoActivityVM;

public abstract class VideoActivityBinding extends androidx.databinding.ViewDataBinding {

    public final FrameLayout frameContainer;

    /**
     * Null until set by the subclass; getViewModel returns it unchanged.
     */
    protected VideoActivityVM viewModel;

    /**
     * localFieldCount sizes the base class's observed-field table; frameLayout is the container
     * view taken from the inflated layout.
     */
    protected VideoActivityBinding(Object bindingComponent, View view, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, view, localFieldCount);
        this.frameContainer = frameLayout;
    }

    public static VideoActivityBinding bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VideoActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public VideoActivityVM getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(VideoActivityVM videoActivityVM);

    @Deprecated
    public static VideoActivityBinding bind(View view, Object bindingComponent) {
        // Throws ClassCastException if the binding registered for activity_video is not a subclass
        // of this type.
        return (VideoActivityBinding) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.activity_video);
    }

    @Deprecated
    public static VideoActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (VideoActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_video, viewGroup, attachToParent, bindingComponent);
    }

    public static VideoActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoActivityBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // With no parent and no attaching, the root comes back unattached for the caller to place.
        return (VideoActivityBinding) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_video, null, false, bindingComponent);
    }
}
