/*
 * Reads an application-wide boolean flag through an entry point, and falls back to a default when
 * nothing is bound.
 */
package app.fragment.contextfix;

import android.content.Context;

import app.viewmodel.clearable.EntryPointAccessors;
import checks.Preconditions;

import java.util.Set;

public final class FragmentContextFix {

    public interface ContextFixEntryPoint {
        Set<Boolean> getDisableFragmentGetContextFix();
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        Set<Boolean> flags = EntryPointAccessors.fromApplication(context, ContextFixEntryPoint.class)
                .getDisableFragmentGetContextFix();
        // Because the flags are held in a Set, equal values collapse into one entry. Only
        // conflicting true and false bindings reach size two and fail here with an
        // IllegalStateException.
        Preconditions.checkState(
                flags.size() <= 1, "Cannot bind the flag @DisableFragmentGetContextFix more than once.");
        // With no flag bound, the fix counts as disabled.
        return flags.isEmpty() ? true : flags.iterator().next();
    }
}
