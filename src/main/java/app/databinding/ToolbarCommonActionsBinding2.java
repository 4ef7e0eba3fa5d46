/*
 * Abstract data-binding class for the toolbar_common_actions layout. It exposes the media route
 * button and holds two bound variables: an action colour string and a ToolbarViewVM. The static
 * bind and inflate overloads resolve that layout through ViewDataBinding, using the default
 * component unless one is passed, and cast the result to this type. The concrete subclass
 * implements both setters, and the getters only read the protected fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvolia.framework.cast.v3.view.mediarouter.ThemeableMediaRouteButton;
import com.renvolia.templateapp.R;
import com.renvolia.templateapp.viewmodel.view.toolbar.ToolbarViewVM;

public abstract class ToolbarCommonActionsBinding2 extends androidx.databinding.ViewDataBinding {

    public final ThemeableMediaRouteButton mediaRouterButton;

    /**
     * Null until a subclass's setActionColor stores it; getActionColor returns it unchanged.
     */
    protected String actionColor;

    /**
     * Read through getViewModel, which returns it unchanged; it is null until the subclass's
     * setViewModel assigns it.
     */
    protected ToolbarViewVM toolbarViewModel;

    /**
     * localFieldCount is forwarded to the base class; the route button comes from the
     * already-inflated layout.
     */
    protected ToolbarCommonActionsBinding2(Object bindingComponent, View view, int localFieldCount, ThemeableMediaRouteButton themeableMediaRouteButton) {
        super(bindingComponent, view, localFieldCount);
        this.mediaRouterButton = themeableMediaRouteButton;
    }

    public static ToolbarCommonActionsBinding2 bind(View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ToolbarCommonActionsBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public String getActionColor() {
        return actionColor;
    }

    public ToolbarViewVM getViewModel() {
        return toolbarViewModel;
    }

    public abstract void setActionColor(String actionColor);

    public abstract void setViewModel(ToolbarViewVM toolbarViewVM);

    @Deprecated
    public static ToolbarCommonActionsBinding2 bind(View view, Object bindingComponent) {
        // The cast succeeds only if the binding registered for this layout is a subclass of this
        // type; otherwise it throws ClassCastException.
        return (ToolbarCommonActionsBinding2) androidx.databinding.ViewDataBinding.bind(bindingComponent, view, R.layout.toolbar_common_actions);
    }

    @Deprecated
    public static ToolbarCommonActionsBinding2 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        return (ToolbarCommonActionsBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.toolbar_common_actions, viewGroup, attachToParent, bindingComponent);
    }

    public static ToolbarCommonActionsBinding2 inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarCommonActionsBinding2 inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // A null parent with attachToParent false returns an unattached root for the caller to
        // place.
        return (ToolbarCommonActionsBinding2) androidx.databinding.ViewDataBinding.inflateInternal(layoutInflater, R.layout.toolbar_common_actions, null, false, bindingComponent);
    }
}
