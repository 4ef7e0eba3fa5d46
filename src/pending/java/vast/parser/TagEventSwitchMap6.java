package vast.parser;

public abstract class TagEventSwitchMap6 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Ordinal-indexed table; constants without a mapping read as 0.
        int[] is = new int[com.obleno.core.f.c_2.values().length];
        try {
            // Each mapping is guarded, so the class still loads if this constant is absent.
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
