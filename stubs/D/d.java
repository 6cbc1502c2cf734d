// Stand-in for an obfuscated library internal that R8 merged: media3's RTSP message sender and RTSP response, and
// a JSON parser's state (HolderWrapper.parseJson); members used by the first commit only.
package D;

import android.net.Uri;

import app.events.HolderWrapper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import I0.D_2;
import I0.n_2;

public class d {
    /** Sender: the RTSP client. Response: the body. Parser: the tokener. */
    public Object m_3;
    /** Response: the headers. */
    public Object l;
    /** Sender: the next CSeq. Response: the status. Parser: the current token, 0 at the end. */
    public int i;
    private D_2 last;
    private Object value;

    public d() {
    }

    public d(int status, I0.o_2 headers, String body) {
        this.i = status;
        this.l = headers;
        this.m_3 = body;
    }

    /** A request with User-Agent, CSeq, Session (when set) and the given headers. */
    public D_2 m(int method, String sessionId, Map extra, Uri uri) {
        HolderWrapper headers = new HolderWrapper(((n_2) m_3).m, sessionId, i++);
        for (Object entry : extra.entrySet()) {
            headers.addHeader((String) ((Map.Entry) entry).getKey(), (String) ((Map.Entry) entry).getValue());
        }
        return new D_2(uri, method, new I0.o_2(headers));
    }

    /** Sends the request and keeps it pending under its CSeq. */
    public void z(D_2 request) {
        n_2 client = (n_2) m_3;
        // A CSeq that is already pending is overwritten here; media3's sender fails a state check
        // instead.
        client.p.put(Integer.parseInt(request.c.b("CSeq")), request);
        List<String> message = new ArrayList<>();
        message.add(I0.C_2.g(request.b) + " " + request.a + " RTSP/1.0");
        for (Iterator<String> names = request.c.a.n.keySet().g_3(); names.hasNext(); ) {
            String name = names.next();
            for (Object headerValue : request.c.a.d(name)) {
                message.add(name + ": " + headerValue);
            }
        }
        message.add("");
        message.add("");
        client.s.e(message);
        last = request;
    }

    /** Sends the last request again under a new CSeq. */
    public void y() {
        // Only the common headers go out again here; media3 also copies the last request's other
        // headers, such as Transport.
        z(m(last.b, ((n_2) m_3).u, Collections.emptyMap(), last.a));
    }

    /** Moves to the next value of the input: 1 for a value, 0 at the end. */
    public int c(boolean allowComma, boolean allowColon) throws F4.c_2 {
        if (value == null && i == 0) {
            try {
                // Gson reads the whole input as one value here, whereas nanojson's tokener steps
                // through it token by token.
                value = new Gson().fromJson(((F4.e_2) m_3).reader, Object.class);
            } catch (JsonParseException e) {
                throw ((F4.e_2) m_3).e(e.getMessage(), true, e);
            }
            i = 1;
            return i;
        }
        i = 0;
        return i;
    }

    /** The value read by the last move. */
    public Object h() {
        return value;
    }
}
