/*
 * Creates a lookup from XML event ordinals to case numbers, so that start gives 1, next 2, text 3
 * and end 4. Any other event type gives 0.
 */
package vast.parser;

public abstract class TagEventSwitchMap5 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[com.obleno.core.xml.XmlEventType.values().length];
        // Each store sits in its own try, so one absent constant leaves only its own slot at 0.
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
