/*
 * Single-method interface for any object that can be asked to refresh.
 */
package app.util;

public interface Refreshable {
    void refresh();
}
