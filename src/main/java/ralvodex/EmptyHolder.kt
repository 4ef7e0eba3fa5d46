/*
 * Declares a public class with no members, state or behavior.
 */
package ralvodex

class EmptyHolder {

}
