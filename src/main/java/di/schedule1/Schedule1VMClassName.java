/*
 * Supplies the fully qualified class name of Schedule1VM as a constant string.
 */
package di.schedule1;

public final class Schedule1VMClassName {
    public static String provide() {
        return "com.renvolia.templateapp.viewmodel.adapter.home.hero.schedule1.Schedule1VM";
    }
}
