// Stand-in for a renamed analytics SDK internal (hands a message code to a handler on the work thread); members used by the first commit only.
package reporting;

import android.content.Context;
import android.os.Message;

import dispatch.Dispatcher;
import dispatch.MessageHandler;

public final class EventSender {

    public static void send(Context context, int what, MessageHandler target, Object payload) {
        sendDelayed(context, 0, what, target, payload, 0L);
    }

    /** A non-zero id replaces a pending message with the same id. */
    public static void sendDelayed(Context context, int id, int what, MessageHandler target, Object payload, long delay) {
        if (target == null) {
            return;
        }
        Dispatcher.ensureStarted(context);
        Message message = Message.obtain(Dispatcher.handler, () -> target.handleMessage(what, payload));
        message.what = id;
        if (id != 0) {
            Dispatcher.handler.removeMessages(id);
        }
        Dispatcher.handler.sendMessageDelayed(message, delay);
    }
}
