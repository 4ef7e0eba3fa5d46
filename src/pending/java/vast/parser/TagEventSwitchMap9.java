package vast.parser;

public abstract class TagEventSwitchMap9 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Indexed by ordinal; sized to the enum so any constant's ordinal fits.
        int[] is = new int[com.obleno.core.f.c_2.values().length];
        try {
            // A missing constant raises NoSuchFieldError, ignored here so the rest still map.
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
