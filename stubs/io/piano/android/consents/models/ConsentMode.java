// Stand-in for Piano's consent modes (io.piano.android:consents), which the registry does not
// serve: the modes and their wire aliases.
package io.piano.android.consents.models;

public enum ConsentMode {
    ESSENTIAL("essential"),
    OPT_IN("opt-in"),
    OPT_OUT("opt-out"),
    CUSTOM("custom"),
    NOT_ACQUIRED("not-acquired");

    private final String alias;

    ConsentMode(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
