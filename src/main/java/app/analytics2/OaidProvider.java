/*
 * Each implementation takes a context and returns the OAID string from its vendor.
 */
package app.analytics2;

import android.content.Context;

/**
 * Reads the device's OAID from a vendor's id service.
 */
public interface OaidProvider {
    String getOaid(Context context);
}
