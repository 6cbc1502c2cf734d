/*
 * Callback that receives a raw, untyped List once the items are ready.
 */
package app.util;

import java.util.List;

public interface ItemsCallback {
    void onItemsReady(List items);
}
