/*
 * HACapability implementation whose onEvent ignores all of its arguments, so no event is recorded
 * or sent.
 */
package credential;

import android.content.Context;

import com.huawei.wisesecurity.ucs.credential.outer.HACapability;

import report.EventData;

public class NoOpHaCapability implements HACapability {
    @Override
    public void onEvent(Context context, String s, EventData eventData) {

    }
}
