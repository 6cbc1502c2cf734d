/*
 * Creates one shared ListBuffers at class load, setting its first, second and third fields to new
 * empty ArrayLists before publishing it.
 */
package app.analytics2;

import app.support.ListBuffers;
import java.util.ArrayList;

public abstract class BufferHolder {
    public static final ListBuffers buffers;

    static {
        ListBuffers holder = new ListBuffers();
        holder.first = new ArrayList<>();
        holder.second = new ArrayList<>();
        holder.third = new ArrayList<>();
        buffers = holder;
    }
}
