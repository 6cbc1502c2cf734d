/*
 * A two-way contract in which the host supplies the rows and is told which row was chosen.
 */
package app.dialog;

import java.util.List;

/**
 * An activity or fragment that opens a list dialog: it gives the rows and hears which one was picked.
 */
public interface DialogHost {
    List<?> getDialogItems();

    void onDialogItemClick(Object item);
}
