// Stand-in for an obfuscated DanmakuFlameMaster internal (DrawHandler). It keeps what it is given and draws
// nothing; message 5 (prepare) has the parser read the comments and marks it prepared.
package X5;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class s_2 extends Handler {
    public Z5.d a;
    public r_2 b;
    public boolean f;
    public Object g;
    public Object h;
    public Object i;
    public boolean p;

    public s_2(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message message) {
        // Other messages are ignored here, whereas the real DrawHandler starts, updates, seeks and
        // pauses on them.
        if (message.what == 5) {
            if (i instanceof K2.d) {
                ((K2.d) i).parse();
            }
            f = true;
        }
    }
}
