/*
 * Gives typed access to the views of the activity_splash_ad layout and holds a slot for a
 * SplashViewModel. Each static bind or inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. Those overloads call
 * ViewDataBinding.bind or inflateInternal with LayoutIds.activity_splash_ad and cast the result to
 * this type. setViewModel is abstract, so a concrete subclass decides how a new view model reaches
 * the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;
import app.splash.SplashViewModel;

public abstract class ActivitySplashAdBinding extends ViewDataBinding {

    public final FrameLayout lytRoot;

    public final ProgressBar progress;

    public final TextView txtVersion;

    /**
     * Read back by getViewModel; it is null until a subclass stores a value here.
     */
    protected SplashViewModel viewModel;

    protected ActivitySplashAdBinding(Object _bindingComponent, View view, int fieldCount, FrameLayout lytRoot, ProgressBar progress, TextView txtVersion) {
        super(_bindingComponent, view, fieldCount);
        this.lytRoot = lytRoot;
        this.progress = progress;
        this.txtVersion = txtVersion;
    }

    public static ActivitySplashAdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(SplashViewModel viewModel);

    public SplashViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    public static ActivitySplashAdBinding bind(View view, Object component) {
        return (ActivitySplashAdBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_splash_ad);
    }

    /**
     * With no parent, inflation uses a null root and attachToRoot false, so the caller must add
     * the returned root view to a hierarchy itself.
     */
    public static ActivitySplashAdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashAdBinding inflate(LayoutInflater inflater, Object component) {
        return (ActivitySplashAdBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_splash_ad, null, false, component);
    }

    @Deprecated
    public static ActivitySplashAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ActivitySplashAdBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_splash_ad, root, attachToRoot, component);
    }
}
