/*
 * Declares the abstract data-binding base for a podcasts hero header with nine views and a single
 * Podcasts1VM view-model variable. A concrete subclass passes the nine views to the protected
 * constructor, which stores them in final public fields, and it also implements setViewModel.
 * getViewModel only reads the protected field. The three public factories fetch DataBindingUtil's
 * default component and forward it to the deprecated overloads, which call inflateInternal or bind
 * with the home_hero_podcasts1 layout id. The two-argument inflate always inflates detached, while
 * the four-argument form lets the caller choose a parent and whether to attach.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renvolia.templateapp.LayoutIds;

/**
 * Base binding for the podcasts hero header, holding nine views that are final once constructed.
 */
public abstract class HomeHeroPodcasts1Binding2 extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton imgBtOptions;
    @NonNull
    public final android.widget.ImageButton imgBtnMoreInfo;
    @NonNull
    public final android.widget.ImageView imgVwArt;
    @NonNull
    public final android.widget.ImageView imgVwHeroBackground;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader;
    @NonNull
    public final android.widget.LinearLayout lytHeroDetailsWrapper;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwPlaybackType;
    @NonNull
    public final com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle;

    // variables
    protected com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM viewModel;

    /**
     * The nine view arguments must follow the subclass's bindings order, because views of the same
     * type could be swapped silently.
     */
    protected HomeHeroPodcasts1Binding2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.ImageButton imgBtOptions
        , android.widget.ImageButton imgBtnMoreInfo
        , android.widget.ImageView imgVwArt
        , android.widget.ImageView imgVwHeroBackground
        , com.renvolia.framework.mvvvm.view.AIMAspectRatioFrameLayout lytHeader
        , android.widget.LinearLayout lytHeroDetailsWrapper
        , com.renvolia.framework.mvvvm.view.AIMHorizontalProgressPanel progPanelHero
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwPlaybackType
        , com.renvolia.framework.mvvvm.view.AimTextView txtVwTitle
        ) {
        // localFieldCount passes to ViewDataBinding unchanged, and the nine view fields are
        // assigned only after the superclass has been set up with the root.
        super(bindingComponent, root, localFieldCount);
        this.imgBtOptions = imgBtOptions;
        this.imgBtnMoreInfo = imgBtnMoreInfo;
        this.imgVwArt = imgVwArt;
        this.imgVwHeroBackground = imgVwHeroBackground;
        this.lytHeader = lytHeader;
        this.lytHeroDetailsWrapper = lytHeroDetailsWrapper;
        this.progPanelHero = progPanelHero;
        this.txtVwPlaybackType = txtVwPlaybackType;
        this.txtVwTitle = txtVwTitle;
    }
    /**
     * Only a view model variable is declared, so all hero content comes from it.
     */
    public abstract void setViewModel(@Nullable com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM ViewModel);
    @Nullable
    public com.renvolia.templateapp.viewmodel.adapter.home.hero.podcasts1.Podcasts1VM getViewModel() {
        // Nothing in this class assigns viewModel, so the value here is whatever the subclass's
        // setter last stored, or null by default.
        return viewModel;
    }

    /**
     * Delegates to the four-argument overload, so this call and the deprecated one produce the
     * same binding for the same parent.
     */
    @NonNull
    public static HomeHeroPodcasts1Binding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Ends in the two-argument deprecated overload, so the hero root comes back with no parent and
     * is not attached anywhere.
     */
    @NonNull
    public static HomeHeroPodcasts1Binding2 inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates no views. It attaches a binding to a tree that was already inflated, using the same
     * default component as the inflate factories.
     */
    @NonNull
    public static HomeHeroPodcasts1Binding2 bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeHeroPodcasts1Binding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Bound to the home_hero_podcasts1 layout.
        return androidx.databinding.ViewDataBinding.<HomeHeroPodcasts1Binding2>inflateInternal(inflater, LayoutIds.home_hero_podcasts1, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static HomeHeroPodcasts1Binding2 inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false matches calling the four-argument inflate without a
        // parent, and layout_ attributes on the root are not applied.
        return androidx.databinding.ViewDataBinding.<HomeHeroPodcasts1Binding2>inflateInternal(inflater, LayoutIds.home_hero_podcasts1, null, false, component);
    }
    @NonNull
    @Deprecated
    public static HomeHeroPodcasts1Binding2 bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast requires a view from home_hero_podcasts1.
        return (HomeHeroPodcasts1Binding2)bind(component, view, LayoutIds.home_hero_podcasts1);
    }
}
