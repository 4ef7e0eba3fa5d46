/*
 * Declares the binding for the empty-state favourite tracks layout. It holds direct references to
 * the layout's image, wrapper, list and text views, plus one bindable strings variable. Static
 * factories either inflate the layout or attach to a view already inflated from it. A subclass
 * implements setStrings and fills the protected strings field, which getStrings only reads back.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.renvolia.framework.mvvvm.view.AIMImageView;
import com.renvolia.framework.mvvvm.view.AimTextView;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.core.languages.Languages;
import com.renvolia.templateapp.view.view.FavouriteTrackItemsRecyclerView;

public abstract class EmptyStateFavouriteTracksBinding extends androidx.databinding.ViewDataBinding {
    public final AIMImageView imgVwNoData;
    public final LinearLayout lytNoData;
    public final FavouriteTrackItemsRecyclerView recyclerView;
    public final AimTextView txVwNoData;
    /**
     * Last value stored by the subclass's setStrings; it stays null until one is stored, and
     * getStrings returns it unchanged.
     */
    protected Languages.Language.Strings strings;
    protected EmptyStateFavouriteTracksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AIMImageView imgVwNoData
        , LinearLayout lytNoData
        , FavouriteTrackItemsRecyclerView recyclerView
        , AimTextView txVwNoData
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgVwNoData = imgVwNoData;
        this.lytNoData = lytNoData;
        this.recyclerView = recyclerView;
        this.txVwNoData = txVwNoData;
    }
    /**
     * The concrete subclass decides how the value is stored and applied to the views; this class
     * only reads the strings field back.
     */
    public abstract void setStrings(Languages.Language.Strings Strings);
    public Languages.Language.Strings getStrings() {
        return strings;
    }
    /**
     * Uses DataBindingUtil's default component. attachToRoot keeps LayoutInflater's meaning, so
     * with false the root only supplies layout params.
     */
    public static EmptyStateFavouriteTracksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyStateFavouriteTracksBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EmptyStateFavouriteTracksBinding)inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_view, root, attachToRoot, bindingComponent);
    }
    public static EmptyStateFavouriteTracksBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyStateFavouriteTracksBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates with no parent and without attaching, so the returned root carries no layout
        // params from a container.
        return (EmptyStateFavouriteTracksBinding)inflateInternal(inflater, LayoutIds.empty_state_favourite_tracks_view, null, false, bindingComponent);
    }
    public static EmptyStateFavouriteTracksBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EmptyStateFavouriteTracksBinding bind(View view, Object bindingComponent) {
        // Works on a view already inflated from this layout; the layout id tells the data binding
        // library which binding type to create for it.
        return (EmptyStateFavouriteTracksBinding)bind(bindingComponent, view, LayoutIds.empty_state_favourite_tracks_view);
    }
}
