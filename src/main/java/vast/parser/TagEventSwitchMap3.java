/*
 * Sizes an array to the XML event type count and stores case numbers 1 to 4 for start, next, text
 * and end, in that order. Unmapped ordinals read 0.
 */
package vast.parser;

public abstract class TagEventSwitchMap3 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[com.obleno.core.xml.XmlEventType.values().length];
        // A constant missing at run time triggers NoSuchFieldError, which is caught so that only
        // its slot stays 0.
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
