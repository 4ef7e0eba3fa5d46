/*
 * Binds the theme-one schedule item layout to a BraneTorEpisodeVM. Callers get an instance from
 * inflate, which builds the view tree, or from bind, which wraps a view that is already inflated.
 * Either way, the constructor receives the art image and the two text views, and an implementation
 * of setViewModel then pushes the episode model into them. Each convenience overload only fetches
 * DataBindingUtil's default component, which may be null if none was set, and hands off to its
 * deprecated twin, which names the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM;

public abstract class BraneTorItemViewThemeOneBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and final, so it refers to the same view instance for the life
     * of the binding.
     */
    public final AIMImageView imgVwArt;

    public final AimTextView txtVwSubTitle;

    public final AimTextView txtVwTitle;

    protected BraneTorEpisodeVM viewModel;

    /**
     * Stores the views exactly as passed and does no lookup of its own; _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected BraneTorItemViewThemeOneBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AIMImageView imgVwArt, AimTextView txtVwSubTitle,
            AimTextView txtVwTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwArt = imgVwArt;
        this.txtVwSubTitle = txtVwSubTitle;
        this.txtVwTitle = txtVwTitle;
    }

    public abstract void setViewModel(BraneTorEpisodeVM viewModel);

    /**
     * Reads the protected field, which stays null until setViewModel stores a model in it.
     */
    public BraneTorEpisodeVM getViewModel() {
        return viewModel;
    }

    public static BraneTorItemViewThemeOneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated root is added to root; with false and a non-null
        // root it only takes that parent's layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BraneTorItemViewThemeOneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static BraneTorItemViewThemeOneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BraneTorItemViewThemeOneBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // All three deprecated factories name home_content_belt_schedule_item_view_theme_one
        // themselves, so a change of layout has to be made in each of them.
        return ViewDataBinding.<BraneTorItemViewThemeOneBinding>inflateInternal(inflater,
                LayoutIds.home_content_belt_schedule_item_view_theme_one, root, attachToRoot, component);
    }

    @Deprecated
    public static BraneTorItemViewThemeOneBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<BraneTorItemViewThemeOneBinding>inflateInternal(inflater, LayoutIds.home_content_belt_schedule_item_view_theme_one, null, false, component);
    }

    @Deprecated
    public static BraneTorItemViewThemeOneBinding bind(View view,
            Object component) {
        return (BraneTorItemViewThemeOneBinding)bind(component, view, LayoutIds.home_content_belt_schedule_item_view_theme_one);
    }
}
