/*
 * Typed binding for the news gallery item fragment layout. It exposes one view, the
 * play-and-progress button imgBtOdPlay, and two variables: the hosting Fragment and its
 * NewsGalleryItemFragmentVM. Callers obtain an instance through inflate, which builds the layout
 * fresh, or through bind, which wraps a root view already inflated from
 * LayoutIds.fragment_news_gallery_item. The overloads without a component argument substitute
 * DataBindingUtil's default.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.renvolia.framework.mvvvm.view.AIMPlayAndProgressButton;
import com.renvolia.templateapp.LayoutIds;
import com.renvolia.templateapp.viewmodel.fragment.news.gallery.NewsGalleryItemFragmentVM;

@SuppressWarnings({"unchecked", "deprecation"})
public abstract class NewsGalleryItemFragmentBinding extends ViewDataBinding {


    // Final and set once in the constructor, so it refers to the same view object for the
    // binding's whole life.
    public final AIMPlayAndProgressButton imgBtOdPlay;
    // Protected so a subclass setter can write them; the getters below just return whatever was
    // last stored, or null.
    protected Fragment fragment;
    protected NewsGalleryItemFragmentVM viewModel;

    protected NewsGalleryItemFragmentBinding(Object _internalDataBindingComponent, View root, int localFieldCount
            , AIMPlayAndProgressButton imgBtOdPlay) {
        super(_internalDataBindingComponent, root, localFieldCount);
        this.imgBtOdPlay = imgBtOdPlay;
    }

    @Deprecated
    public static NewsGalleryItemFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot, final Object bindingComponent) {
        return (NewsGalleryItemFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_news_gallery_item, root, attachToRoot, bindingComponent);
    }

    public static NewsGalleryItemFragmentBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsGalleryItemFragmentBinding inflate(final LayoutInflater inflater, final Object bindingComponent) {
        return (NewsGalleryItemFragmentBinding) inflateInternal(inflater, LayoutIds.fragment_news_gallery_item, null, false, bindingComponent);
    }

    public static NewsGalleryItemFragmentBinding inflate(final LayoutInflater inflater, final ViewGroup root, final boolean attachToRoot) {
        // Forwards with the default component, so this three-argument form behaves like the
        // deprecated four-argument one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewsGalleryItemFragmentBinding bind(final View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NewsGalleryItemFragmentBinding bind(final View root, final Object bindingComponent) {
        return (NewsGalleryItemFragmentBinding) ViewDataBinding.bind(bindingComponent, root, LayoutIds.fragment_news_gallery_item);
    }

    // Abstract, so what setting the fragment changes in the views depends on the subclass.
    public abstract void setFragment(Fragment fragment);

    public Fragment getFragment() {
        return fragment;
    }

    public abstract void setViewModel(NewsGalleryItemFragmentVM viewModel);

    public NewsGalleryItemFragmentVM getViewModel() {
        return viewModel;
    }

}
