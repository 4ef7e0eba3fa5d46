/*
 * Holds two int constants. Callers inline them, so changing a value requires recompiling those
 * callers.
 */
package app.view.tags;

public final class PoolingContainerTags {
  public static final int is_pooling_container_tag = 2131428225;

  public static final int pooling_container_listener_holder_tag = 2131428737;

}
