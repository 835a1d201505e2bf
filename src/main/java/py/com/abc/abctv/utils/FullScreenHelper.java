/*
 * Declares an empty class with no fields or methods.
 */
package py.com.abc.abctv.utils;

public class FullScreenHelper {
}
