/*
 * Maps each XML event type's ordinal to a case number: START 1, NEXT 2, TEXT 3, END 4. The table
 * is built once, when the class loads, and any type not listed stays 0.
 */
package vast.parser;

public abstract class TagEventSwitchMap1 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[com.obleno.core.xml.XmlEventType.values().length];
        // If a constant is missing from the enum at run time, it is skipped, and its slot stays 0.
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
