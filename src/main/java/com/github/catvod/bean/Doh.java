/*
 * Holds one DNS-over-HTTPS entry; the constructor fills only name and url and leaves ips null.
 */
package com.github.catvod.bean;

import java.util.List;

/** A DNS-over-HTTPS entry: a name, the resolver URL ("" for the system resolver) and bootstrap addresses. */
public class Doh {
    public String name;
    public String url;
    public List<String> ips;

    /** Kind 0: the default entry, the system resolver. */
    public Doh(int kind) {
        this.name = "System";
        this.url = "";
    }
}
