/*
 * Routes each request by path prefix. /proxy hands the query parameters to Proxy.proxy. /file/
 * streams a local file and honours the start of a byte range. Anything else is opened from the
 * app's assets, with / mapped to index.html. A FileNotFoundException from any branch becomes a
 * 404, and any other exception becomes a 500 with the exception message as the body.
 */
package server;

import app.analytics2.FileUtils;

import com.android.moviecat.App;
import com.github.catvod.Proxy;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Map;

/**
 * The app's local HTTP server (see MediaUtils.rewriteLocalUrl): app assets at /, local files under /file/
 * (found by FileUtils.getLocalFile; one "bytes=start-" range honoured), and /proxy?.. through Proxy.proxy.
 */
public class LocalServer extends NanoHTTPD {

    public LocalServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if (uri.startsWith("/proxy")) {
                // This is a prefix match, so any path beginning with /proxy goes to the proxy.
                return proxy(session.getParms());
            }
            if (uri.startsWith("/file/")) {
                // The six characters of /file/ are stripped, and the Range header, if any, is
                // passed on.
                return file(uri.substring(6), session.getHeaders().get("range"));
            }
            // For example, /css/a.css opens the asset css/a.css, while / opens index.html.
            String path = uri.length() > 1 ? uri.substring(1) : "index.html";
            return newChunkedResponse(Response.Status.OK, getMimeTypeForFile(path), App.instance.getAssets().open(path));
        } catch (FileNotFoundException e) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, String.valueOf(e.getMessage()));
        }
    }

    private Response proxy(Map<String, String> params) throws Exception {
        // The result is read as status code, MIME type, body stream and an optional header map, in
        // that order; null means there is nothing to serve.
        Object[] result = Proxy.proxy(params);
        if (result == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not Found");
        }
        Response response = newChunkedResponse(Response.Status.lookup((Integer) result[0]), (String) result[1],
                (InputStream) result[2]);
        // A fourth element that is absent or null adds no headers; keys and values are converted
        // with String.valueOf.
        if (result.length > 3 && result[3] != null) {
            for (Map.Entry<?, ?> header : ((Map<?, ?>) result[3]).entrySet()) {
                response.addHeader(String.valueOf(header.getKey()), String.valueOf(header.getValue()));
            }
        }
        return response;
    }

    private Response file(String path, String range) throws Exception {
        File file = FileUtils.getLocalFile("file:" + path);
        if (!file.isFile()) {
            throw new FileNotFoundException(path);
        }
        String mime = getMimeTypeForFile(file.getName());
        long length = file.length();
        long start = 0;
        // Only the start of a bytes= range is read; any end value is ignored, and the reply always
        // runs to the end of the file.
        if (range != null && range.startsWith("bytes=")) {
            String from = range.substring(6).split("-")[0].trim();
            // An empty start, as in bytes=-500, means 0, and a start past the end is capped at
            // length, which gives an empty body. A non-numeric start throws and becomes a 500.
            // Example: for a 1000-byte file, bytes=200- starts at 200 and sends 800 bytes.
            start = from.isEmpty() ? 0 : Math.min(Long.parseLong(from), length);
        }
        FileInputStream in = new FileInputStream(file);
        // Positioning the channel skips the first start bytes of the stream handed to the
        // response.
        in.getChannel().position(start);
        // 206 is chosen whenever any Range header is present, otherwise 200; the declared length
        // is what remains after start.
        Response response = newFixedLengthResponse(range == null ? Response.Status.OK : Response.Status.PARTIAL_CONTENT,
                mime, in, length - start);
        if (range != null) {
            // For the 1000-byte example this gives bytes 200-999/1000.
            response.addHeader("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        response.addHeader("Accept-Ranges", "bytes");
        return response;
    }
}
