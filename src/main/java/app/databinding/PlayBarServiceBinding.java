/*
 * Declares the binding type for the play-bar carousel service layout. It holds references to the
 * layout's two cards, four image buttons and service image, plus a view model field that
 * subclasses fill through setViewModel. Static bind and inflate methods create a binding for that
 * layout, either from an existing view or by inflating it. The overloads without a component
 * argument pass DataBindingUtil's default component to the deprecated overloads that take it
 * explicitly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renvolia.framework.mvvvm.view.AIMCardView;
import com.renvolia.framework.mvvvm.view.AIMImageButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.adapter.playbar.PlayBarItemVM;

/**
 * Abstract: a subclass supplies setViewModel and the actual binding of values to these views.
 */
public abstract class PlayBarServiceBinding extends ViewDataBinding {


    /**
     * Protected so a subclass's setViewModel can store the model it binds; getViewModel returns
     * this field unchanged.
     */
    @Nullable
    protected PlayBarItemVM mViewModel;
    @NonNull
    public final AIMCardView cardOne;
    @NonNull
    public final AIMCardView cardTwo;
    @NonNull
    public final AIMImageButton imgBtExpand;
    @NonNull
    public final AIMImageButton imgBtInfoOne;
    @NonNull
    public final AIMImageButton imgBtInfoTwo;
    @NonNull
    public final AIMImageButton imgBtOptionsOne;
    @NonNull
    public final ImageView imgVwService;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable slots the subclass
     * watches; each view reference is stored exactly as passed.
     */
    protected PlayBarServiceBinding(Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull AIMCardView cardOne
        , @NonNull AIMCardView cardTwo
        , @NonNull AIMImageButton imgBtExpand
        , @NonNull AIMImageButton imgBtInfoOne
        , @NonNull AIMImageButton imgBtInfoTwo
        , @NonNull AIMImageButton imgBtOptionsOne
        , @NonNull ImageView imgVwService
    ) {
        super(bindingComponent, root, localFieldCount);
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.imgBtExpand = imgBtExpand;
        this.imgBtInfoOne = imgBtInfoOne;
        this.imgBtInfoTwo = imgBtInfoTwo;
        this.imgBtOptionsOne = imgBtOptionsOne;
        this.imgVwService = imgVwService;
    }

    public @Nullable PlayBarItemVM getViewModel() {
        return mViewModel;
    }
    public abstract void setViewModel(@Nullable PlayBarItemVM viewModel);

    @NonNull
    public static PlayBarServiceBinding bind(@NonNull View view) {
        // Uses whatever default component is set on DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the same inflation inputs as {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     * with the default bindingComponent (or null using dynamic binding).
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean, Object)
     */
    @NonNull
    public static PlayBarServiceBinding inflate(@NonNull final LayoutInflater inflater
        , @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives the same inflation inputs as {@link #inflate(LayoutInflater)}
     * with the default bindingComponent (or null using dynamic binding).
     *
     * @see #inflate(LayoutInflater, Object)
     */
    @NonNull
    public static PlayBarServiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }



    @Deprecated
    @NonNull
    public static PlayBarServiceBinding bind(@NonNull View view
                                             , @Nullable Object androidBlocksBindingComponentObject) {
        // Binds the existing view as the playbar_carousel_service layout and casts the result to
        // this type.
        return (PlayBarServiceBinding) ViewDataBinding.bind(androidBlocksBindingComponentObject
                , view, LayoutIds.playbar_carousel_service);
    }

    /**
     * @see #inflate(LayoutInflater)
     */
    @Deprecated
    @NonNull
    public static PlayBarServiceBinding inflate(@NonNull final LayoutInflater inflater
        , @Nullable final ViewGroup root, final boolean attachToRoot
                                                , @Nullable Object androidBlocksBindingComponentObject) {
        // Inflates the layout with root as the parent; attachToRoot decides whether the new view
        // is added to root or only takes its layout parameters from it.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_service, root, attachToRoot, androidBlocksBindingComponentObject);
    }

    /**
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @Deprecated
    @NonNull
    public static PlayBarServiceBinding inflate(@NonNull final LayoutInflater inflater
                                                , @Nullable Object androidBlocksBindingComponentObject) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.playbar_carousel_service, null, false, androidBlocksBindingComponentObject);
    }


}
