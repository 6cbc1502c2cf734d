/*
 * Implementers receive one text at a time through onText.
 */
package app.fragment;

/** A screen that takes a text (dispatch TaskRunner 25). */
public interface TextTarget {
    void onText(String text);
}
