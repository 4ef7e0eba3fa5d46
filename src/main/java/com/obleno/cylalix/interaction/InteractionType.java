/*
 * Maps each user interaction kind to the string code that toString returns, e.g.
 * INVITATION_ACCEPTED to "invitationAccept".
 */
package com.obleno.cylalix.interaction;

public enum InteractionType {
    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String value;

    InteractionType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
