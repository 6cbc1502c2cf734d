/*
 * Serves one in-memory PNG over loopback HTTP. The image is encoded once in the constructor, and
 * the server starts before the constructor returns. Each request is passed to the seen hook first,
 * then answered with the image or a 404.
 */
package com.android.moviecat;

import fi.iki.elonen.NanoHTTPD;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/** A loopback HTTP server for the image tests: a black PNG of the given size at one path, 404 for any other. */
public class PngServer extends NanoHTTPD {
    private final String path;
    private final byte[] png;

    public PngServer(String path, int width, int height) throws IOException {
        // Port 0 lets the system choose a free port, which tests read back through
        // getListeningPort.
        super("127.0.0.1", 0);
        this.path = path;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image has every pixel zero, so the encoded PNG is black.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        png = out.toByteArray();
        // Starts with a 5000 ms socket read timeout on a daemon thread, so the server does not
        // keep the JVM alive.
        start(5000, true);
    }

    /** Called with each request before it is answered. */
    protected void seen(IHTTPSession session) {
    }

    @Override
    public Response serve(IHTTPSession session) {
        seen(session);
        // Only an exact match with the path gets the image, sent with its byte length as the
        // content length.
        return session.getUri().equals(path)
                ? newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png), png.length)
                : newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "none");
    }
}
