/*
 * Holds int identifiers for layouts covering a custom dialog, split test activities and
 * notification action and template parts. Like the other constant classes, their values are
 * inlined into readers at compile time.
 */
package app.resources5;

public final class Layouts {
    public static final int custom_dialog = 2131624012;

    /**
     * The two split test activity layouts have adjacent but separate identifiers.
     */
    public static final int ime_base_split_test_activity = 2131624268;

    public static final int ime_secondary_split_test_activity = 2131624269;

    public static final int notification_action = 2131624417;

    public static final int notification_action_tombstone = 2131624418;

    public static final int notification_template_custom_big = 2131624425;

    public static final int notification_template_icon_group = 2131624426;

    public static final int notification_template_part_chronometer = 2131624430;

    public static final int notification_template_part_time = 2131624431;
}
