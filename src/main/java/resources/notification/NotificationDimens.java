/*
 * Holds named int constants in one class for lookup by name; all but one are compile-time
 * constants.
 */
package resources.notification;

public final class NotificationDimens {
    /**
     * These literals are constant expressions, so the compiler copies each value into any class
     * that reads it; a change here needs those classes recompiled.
     */
    public static final int compat_button_inset_horizontal_material = 0x7f070096;
    public static final int compat_button_inset_vertical_material = 0x7f070097;
    public static final int compat_button_padding_horizontal_material = 0x7f070098;
    public static final int compat_button_padding_vertical_material = 0x7f070099;
    public static final int compat_control_corner_material = 0x7f07009a;
    public static final int compat_notification_large_icon_max_height = 0x7f07009b;
    public static final int compat_notification_large_icon_max_width = 0x7f07009c;
    /**
     * Declared blank and assigned in the static block, so it is not a constant expression: readers
     * load it at run time, and reading it triggers this class's initialization.
     */
    public static final int def_drawer_elevation;
    public static final int notification_action_icon_size = 0x7f0704f3;
    public static final int notification_action_text_size = 0x7f0704f4;
    public static final int notification_big_circle_margin = 0x7f0704f5;
    public static final int notification_content_margin_start = 0x7f0704f6;
    public static final int notification_large_icon_height = 0x7f0704f7;
    public static final int notification_large_icon_width = 0x7f0704f8;
    public static final int notification_main_column_padding_top = 0x7f0704f9;
    public static final int notification_media_narrow_margin = 0x7f0704fa;
    public static final int notification_right_icon_size = 0x7f0704fb;
    public static final int notification_right_side_padding_top = 0x7f0704fc;
    public static final int notification_small_icon_background_padding = 0x7f0704fd;
    public static final int notification_small_icon_size_as_large = 0x7f0704fe;
    public static final int notification_subtext_size = 0x7f0704ff;
    public static final int notification_top_pad = 0x7f070500;
    public static final int notification_top_pad_large_text = 0x7f070501;

    static {
        // A blank static final must be assigned exactly once here, or the class does not compile.
        def_drawer_elevation = 0x7f0700a0;
    }
}
