/*
 * All three lists start as null, so holders must create them before use.
 */
package app.support;

import java.util.ArrayList;

/** Three lists kept together. */
public final class ListBuffers {
    public ArrayList<Object> first;
    public ArrayList<Object> second;
    public ArrayList<Object> third;
}
