/*
 * Translates XML event type ordinals into switch case numbers: start 1, next 2, text 3, end 4. The
 * table is sized to all enum values and filled once at class load.
 */
package vast.parser;

public abstract class TagEventSwitchMap12 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[com.obleno.core.xml.XmlEventType.values().length];
        // A NoSuchFieldError for a removed constant is swallowed, so the table still builds and
        // that slot stays 0.
        try {
            is[com.obleno.core.xml.XmlEventType.START_TAG_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.xml.XmlEventType.NEXT_TAG_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.xml.XmlEventType.TEXT_TAG_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.xml.XmlEventType.END_TAG_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
