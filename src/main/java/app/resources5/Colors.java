/*
 * Holds int identifiers for named colors used in ripple, secondary text, call notification and
 * notification icon styling.
 */
package app.resources5;

/**
 * These compile-time constants are copied into every class that reads them, so changing a value
 * needs those classes recompiled.
 */
public final class Colors {
    public static final int androidx_core_ripple_material_light = 2131099675;

    public static final int androidx_core_secondary_text_default_material_light = 2131099676;

    public static final int call_notification_answer_color = 2131099702;

    public static final int call_notification_decline_color = 2131099703;

    public static final int notification_action_color_filter = 2131100599;

    public static final int notification_icon_bg_color = 2131100601;
}
