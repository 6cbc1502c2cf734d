/*
 * Answers a proxy call with status 200, a text/plain type and a stream of the UTF-8 bytes of the
 * do parameter.
 */
package com.github.catvod.spider;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** The proxy class a spider jar carries (see Init): answers /proxy?do=.. with the value of do. */
public class Proxy {
    public static Object[] proxy(Map<String, String> params) {
        return new Object[]{200, "text/plain", new ByteArrayInputStream(params.get("do").getBytes(StandardCharsets.UTF_8))};
    }
}
