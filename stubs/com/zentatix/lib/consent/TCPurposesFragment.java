// Stand-in for the Commanders Act consent SDK's purpose list screen (the SDK is not served by the registry).
// Without the SDK there are no purposes to list, so the screen has no content.
package com.zentatix.lib.consent;

import androidx.fragment.app.Fragment;

public class TCPurposesFragment extends Fragment {
}
