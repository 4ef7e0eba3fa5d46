package vast.parser;

public abstract class TagEventSwitchMap1 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is indexed by ordinal, so its size follows the enum's current value count;
        // unmapped constants stay 0.
        int[] is = new int[com.obleno.core.f.c_2.values().length];
        try {
            // Catching NoSuchFieldError keeps class loading working if a constant no longer exists
            // in the enum.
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
