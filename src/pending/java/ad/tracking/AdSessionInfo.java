/*
 * Immutable record of one ad session: the ad opportunity id, the partner value, and the view,
 * captured from a live View when the record is built.
 */
package ad.tracking;

import android.view.View;

import com.obleno.cylalix.model.i_2;

import ui.ViewReference;

public final class AdSessionInfo {

    public final String adId;
    public final String viewClassName;
    public final i_2 partner;
    public final ViewReference viewRef;

    public AdSessionInfo(View view, i_2 partnerType, String adOpportunityId) {
        // The view itself is reachable only through ViewReference; its canonical class name is
        // taken now as a string and is null for anonymous or local view classes.
        viewRef = new ViewReference(view);
        viewClassName = view.getClass().getCanonicalName();
        partner = partnerType;
        adId = adOpportunityId;
    }

    public final String getAdId() {
        return adId;
    }

    public final i_2 getPartner() {
        return partner;
    }

    public final ViewReference getViewRef() {
        return viewRef;
    }

    public final String getViewClassName() {
        return viewClassName;
    }
}
