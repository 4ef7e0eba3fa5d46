/*
 * Declares the abstract binding for the play bar carousel now-playing layout. It exposes its
 * cards, buttons and artwork view as public final fields and keeps the PlayBarItemVM in a
 * protected field that a subclass sets. Static inflate and bind helpers come in pairs: the
 * overloads without a component pass the default data binding component to the deprecated ones,
 * which do the work through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;

public abstract class PlayBarItemBindingBase extends ViewDataBinding {

    public final AIMCardView cardOne;
    public final AIMCardView cardTwo;
    public final AIMImageButton imgBtExpand;
    public final AIMImageButton imgBtInfoOne;
    public final AIMImageButton imgBtInfoTwo;
    public final AIMImageButton imgBtOptionsOne;
    public final ImageView imgVwArtOne;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observed fields the concrete
     * subclass tracks.
     */
    protected PlayBarItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AIMCardView cardOne,
            AIMCardView cardTwo,
            AIMImageButton imgBtExpand,
            AIMImageButton imgBtInfoOne,
            AIMImageButton imgBtInfoTwo,
            AIMImageButton imgBtOptionsOne,
            ImageView imgVwArtOne
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imgBtExpand = imgBtExpand;
        this.imgBtInfoOne = imgBtInfoOne;
        this.imgBtInfoTwo = imgBtInfoTwo;
        this.imgBtOptionsOne = imgBtOptionsOne;
        this.imgVwArtOne = imgVwArtOne;

    }


    // layouts inflate

    public static PlayBarItemBindingBase inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the layout gets no container layout params and is not
        // attached anywhere.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarItemBindingBase inflate(LayoutInflater inflater,
                                                Object component) {
        return (PlayBarItemBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_now_playing,
                null, false, component);
    }

    public static PlayBarItemBindingBase inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarItemBindingBase inflate(LayoutInflater inflater,
                                                 ViewGroup root,
                                                 boolean attachToRoot,
                                                 Object component) {
        // The cast assumes that the binding created for this layout id is a subclass of this type.
        return (PlayBarItemBindingBase) ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_now_playing, root, attachToRoot, component);
    }


    // layouts bind

    public static PlayBarItemBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayBarItemBindingBase bind(View view, Object component) {
        // Binds a view that was already inflated from this layout, with the same cast as inflate.
        return (PlayBarItemBindingBase) ViewDataBinding.bind(component, view,
                LayoutIds.playbar_carousel_now_playing);
    }


    // variables

    protected PlayBarItemVM viewModel;


    /**
     * Subclasses store the model in viewModel and schedule a rebind. getViewModel returns whatever
     * was stored last, or null if nothing has been stored.
     */
    public abstract void setViewModel(PlayBarItemVM viewModel);

    public PlayBarItemVM getViewModel() {
        return viewModel;
    }
}
