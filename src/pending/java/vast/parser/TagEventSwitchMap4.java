package vast.parser;

public abstract class TagEventSwitchMap4 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // One slot per enum constant; 0 marks any constant with no case here.
        int[] is = new int[com.obleno.core.f.c_2.values().length];
        try {
            // Guarded per constant so one missing enum field does not abort the static
            // initializer.
            is[com.obleno.core.f.c_2.START_TAG_EVENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.f.c_2.NEXT_TAG_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.f.c_2.TEXT_TAG_EVENT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[com.obleno.core.f.c_2.END_TAG_EVENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
