package branetor;

/**
 * Supplies the fully qualified class name of BraneTorEpisodeVM as a plain string.
 */
public final class BraneTorEpisodeVMName {
  public static String provide() {
    return "com.renvolia.templateapp.viewmodel.adapter.home.veltario.items.schedule.BraneTorEpisodeVM";
  }
}
