/*
 * Supplies default plugins by type and an inline mock maker.
 */
package mockmaker;

public interface MockMakerProvider {

    <T> T getDefaultPlugin(Class<T> pluginType);

    MockMaker getInlineMockMaker();

}
