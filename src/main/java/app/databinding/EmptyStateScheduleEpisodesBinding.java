/*
 * Declares the abstract data-binding base for a layout with an image view, a linear layout, a
 * schedule-episodes recycler and a text view, plus one nullable strings variable. Instances come
 * only from the static factories. The three public factories fetch DataBindingUtil's default
 * component and forward it to the deprecated overloads, which call inflateInternal or bind with
 * the fixed layout id. Nothing in this class assigns the strings field, so what getStrings returns
 * depends entirely on the subclass's setStrings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

/**
 * Base binding for the empty-state schedule episodes layout; the concrete subclass supplies
 * setStrings.
 */
public abstract class EmptyStateScheduleEpisodesBinding extends ViewDataBinding {

    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMImageView imgVwNoData;
    @NonNull
    public final android.widget.LinearLayout lytNoData;
    @NonNull
    public final com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView recyclerView;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txVwNoData;

    // variables
    protected com.renvolia.templateapp.core.languages.Languages.Language.Strings strings;

    /**
     * localFieldCount is handed to ViewDataBinding unchanged, and the four views must arrive in
     * the declared parameter order.
     */
    protected EmptyStateScheduleEpisodesBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , com.renvolia.framework.mvvvm.view.AIMImageView imgVwNoData
        , android.widget.LinearLayout lytNoData
        , com.renvolia.templateapp.view.view.ScheduleEpisodesRecyclerView recyclerView
        , com.renvolia.framework.mvvvm.view.AimTextView txVwNoData
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }
    /**
     * Strings may be null, and the layout is expected to cope with missing text.
     */
    public abstract void setStrings(@Nullable com.renvolia.templateapp.core.languages.Languages.Language.Strings Strings);
    @Nullable
    public com.renvolia.templateapp.core.languages.Languages.Language.Strings getStrings() {
        // Returns the field as it stands, which is null by default until something assigns it.
        return strings;
    }

    @NonNull
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, so custom adapters set there apply.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent given, this path ends in inflateInternal with a null root and false, so the
     * returned root view is detached and the caller must add it to a hierarchy.
     */
    @NonNull
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view tree that already exists instead of inflating a new one, and resolves the
     * component the same way as the public inflate overloads.
     */
    @NonNull
    public static EmptyStateScheduleEpisodesBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This layout id must match the XML, or inflateInternal will produce a binding of the
        // wrong type.
        return androidx.databinding.ViewDataBinding.<EmptyStateScheduleEpisodesBinding>inflateInternal(inflater, LayoutIds.empty_state_schedule_episodes_recycler_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static EmptyStateScheduleEpisodesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root also means any layout_ attributes on the layout's root are not applied
        // during inflation.
        return androidx.databinding.ViewDataBinding.<EmptyStateScheduleEpisodesBinding>inflateInternal(inflater, LayoutIds.empty_state_schedule_episodes_recycler_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static EmptyStateScheduleEpisodesBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast fails if the view was inflated from a different layout.
        return (EmptyStateScheduleEpisodesBinding)bind(component, view, LayoutIds.empty_state_schedule_episodes_recycler_view);
    }
}
