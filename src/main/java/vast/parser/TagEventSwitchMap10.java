/*
 * Builds a table, once at class load, from the ordinal of each XML event type to a switch case
 * number: start 1, next 2, text 3, end 4. Every other ordinal stays 0.
 */
package vast.parser;

public abstract class TagEventSwitchMap10 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[com.obleno.core.xml.XmlEventType.values().length];
        // A constant absent at run time is passed over, so its slot keeps the value 0.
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
