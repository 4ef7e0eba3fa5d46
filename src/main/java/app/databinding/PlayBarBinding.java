/*
 * Gives this layout its own binding class while reusing the shared phone and tablet play bar
 * binding unchanged. The constructor only forwards the binding component and root view to that
 * binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for the tablet portrait play bar (layout-sw720dp-port/playbar_expanded). That layout
 * holds the same bound views, in the same binding slots, as the default playbar_expanded, so the
 * phone and tablet binding's slot mapping and bindings apply unchanged; only the layout tag that
 * the mapper reads differs.
 */
public class PlayBarBinding extends PhoneAndTabletPlayBarBinding {

    public PlayBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
