/*
 * Appends the code, unencoded, to a fixed documentation base address.
 */
package app.docs;

/** Help links for the analytics diagnostics. */
public final class DocLinks {

    public static String forCode(String code) {
        return "https://developer.umeng.com/docs/119267/detail/" + code;
    }
}
