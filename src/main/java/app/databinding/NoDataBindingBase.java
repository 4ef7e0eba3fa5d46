/*
 * Abstract binding base for the empty_state_news_recycler_view layout. The concrete subclass
 * passes four views to the constructor, an AIMImageView, a LinearLayout, a
 * NewsFeedItemsRecyclerView and an AimTextView, and they are kept in final public fields. One
 * variable holds a Languages.Language.Strings. Each static factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * LayoutIds.empty_state_news_recycler_view and casts the result, and the short overloads fill in
 * DataBindingUtil.getDefaultComponent().
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.NewsFeedItemsRecyclerView;

public abstract class NoDataBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final AIMImageView imgVwNoData;
    @NonNull
    public final LinearLayout lytNoData;
    @NonNull
    public final NewsFeedItemsRecyclerView recyclerView;
    @NonNull
    public final AimTextView txVwNoData;
    // variables
    protected Languages.Language.Strings strings;

    /**
     * All four views are non-null and assigned exactly once here. Subclasses pass them in the
     * order image, layout, recycler view, text.
     */
    protected NoDataBindingBase(final Object bindingComponent, @NonNull final View root,
                                final int localFieldCount,
                                @NonNull final AIMImageView imgVwNoData, @NonNull final LinearLayout lytNoData,
                                @NonNull final NewsFeedItemsRecyclerView recyclerView, @NonNull final AimTextView txVwNoData) {
        // localFieldCount goes to ViewDataBinding as the number of observable fields the concrete
        // subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }

    @NonNull
    public static NoDataBindingBase bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoDataBindingBase inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup root,
                                            final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoDataBindingBase inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final ViewGroup root,
                                            final boolean attachToRoot,
                                            @Nullable final Object bindingComponent) {
        // When attachToRoot is true the inflated view is added to root. Otherwise LayoutInflater
        // uses root only to build layout params.
        return (NoDataBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoDataBindingBase inflate(@NonNull final LayoutInflater inflater) {
        // Short form that uses the default component, which is null unless one has been set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static NoDataBindingBase inflate(@NonNull final LayoutInflater inflater,
                                            @Nullable final Object bindingComponent) {
        // Inflates with no parent, so the returned root is left detached.
        return (NoDataBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.empty_state_news_recycler_view, null, false, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static NoDataBindingBase bind(@NonNull final View view,
                                         @Nullable final Object bindingComponent) {
        // Binds a view that was already inflated from this layout.
        return (NoDataBindingBase) ViewDataBinding.bind(bindingComponent, view, LayoutIds.empty_state_news_recycler_view);
    }

    /**
     * Abstract; how the strings value is stored and applied is left to the subclass.
     */
    public abstract void setStrings(@Nullable Languages.Language.Strings strings);

    /**
     * Carries no nullness annotation, unlike the setter, yet it returns null until a strings value
     * has been set.
     */
    public Languages.Language.Strings getStrings() {
        return strings;
    }
}
