/*
 * Keeps one lazily built OkHttp client whose proxy and DNS come from settings. Each settings
 * change clears the client, so the next client() call rebuilds it with the new values.
 * client(timeoutMs) derives a variant from the shared client, and cancel stops the shared
 * dispatcher's queued and running calls by tag. fetchBytes and fetchText make blocking calls, so
 * they belong off the main thread.
 */
package app.net;

import com.github.catvod.bean.Doh;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.CookieHolder;
import okhttp3.Call;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.dnsoverhttps.DnsOverHttps;

/** The app's one OkHttp client, with the proxy and DNS-over-HTTPS set from the preferences. */
public final class HttpClients {
    public static final HttpSettings settings = new HttpSettings();
    /**
     * Null until the first client() call, and again after every setProxy or setDoh.
     */
    private static OkHttpClient client;

    public static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder().proxy(settings.proxy).dns(settings.dns).cookieJar(CookieHolder.jar).build();
        }
        return client;
    }

    /**
     * Carries over the shared client's proxy, DNS and cookie jar and sets all three timeouts to
     * timeoutMs, e.g. 15000 for 15 s.
     */
    public static OkHttpClient client(long timeoutMs) {
        return client().newBuilder().connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS).writeTimeout(timeoutMs, TimeUnit.MILLISECONDS).build();
    }

    public static void cancel(Object tag) {
        // Copies the queued list, then adds the running calls, so cancelling does not touch the
        // dispatcher's own lists mid-loop; a call without a tag never matches.
        List<Call> calls = new ArrayList<>(client().dispatcher().queuedCalls());
        calls.addAll(client().dispatcher().runningCalls());
        for (Call call : calls) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /** The body; an answer other than 2xx throws an IOException. */
    public static byte[] fetchBytes(String url) throws IOException {
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            // isSuccessful covers only 200 to 299, so a 404 throws "HTTP 404".
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().bytes();
        }
    }

    /** The body as text, or "" when the request fails. */
    public static String fetchText(String url) {
        // The status is not checked here, so a 404 page's body comes back as text; only a thrown
        // error gives "".
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        } catch (Exception e) {
            return "";
        }
    }

    public static final class HttpSettings {
        Proxy proxy = Proxy.NO_PROXY;
        Dns dns = Dns.SYSTEM;

        /** "http://host:port" or "socks5://host:port"; null or "" means a direct connection. */
        public void setProxy(String url) {
            // Resetting to a direct connection first lets null or "" clear an earlier proxy.
            proxy = Proxy.NO_PROXY;
            if (url != null && !url.isEmpty()) {
                URI uri = URI.create(url);
                // Any scheme starting with "socks" selects SOCKS and every other scheme selects
                // HTTP. A URL with no port gives -1, which InetSocketAddress rejects with an
                // exception.
                Proxy.Type type = uri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
                proxy = new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort()));
            }
            reset();
        }

        /** An entry with no URL means the system resolver. */
        public void setDoh(Doh doh) {
            dns = Dns.SYSTEM;
            if (doh.url != null && !doh.url.isEmpty()) {
                List<InetAddress> hosts = new ArrayList<>();
                if (doh.ips != null) {
                    for (String ip : doh.ips) {
                        try {
                            // An entry that is not a valid address is skipped, and the remaining
                            // ones bootstrap the lookup of the DoH host itself.
                            hosts.add(InetAddress.getByName(ip));
                        } catch (IOException ignored) {
                        }
                    }
                }
                // The bootstrap client uses the proxy that is set at this moment, so setProxy must
                // come before setDoh for DNS queries to go through the proxy.
                OkHttpClient bootstrap = new OkHttpClient.Builder().proxy(proxy).build();
                dns = new DnsOverHttps.Builder().client(bootstrap).url(HttpUrl.get(doh.url)).bootstrapDnsHosts(hosts).build();
            }
            reset();
        }

        private static synchronized void reset() {
            // Clients already handed out keep their old proxy and DNS.
            client = null;
        }
    }
}
