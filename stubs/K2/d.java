// Stand-in for an obfuscated DanmakuFlameMaster internal (the comment parser): it reads the comment XML of its data
// source, each <d p="seconds,type,size,color,...">text</d> one comment, and keeps its timer.
package K2;

import android.util.Xml;

import app.events.HolderWrapper;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class d {
    public HolderWrapper a;
    public Object b;

    public static final class Item {
        public long time;
        public int type;
        public float size;
        public int color;
        public String text;
    }

    /** The comments of the data source in document order; none without a source or after a read error. */
    public List<Item> parse() {
        List<Item> items = new ArrayList<>();
        if (a == null || !(a.target instanceof InputStream)) {
            return items;
        }
        try (InputStream in = (InputStream) a.target) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                String p = event == XmlPullParser.START_TAG && "d".equals(parser.getName()) ? parser.getAttributeValue(null, "p") : null;
                if (p == null) {
                    continue;
                }
                String[] values = p.split(",");
                Item item = new Item();
                item.time = (long) (Float.parseFloat(values[0]) * 1000);
                item.type = Integer.parseInt(values[1]);
                item.size = Float.parseFloat(values[2]);
                // The color keeps the number's own alpha bits, so 16777215 gives a fully
                // transparent white; DanmakuFlameMaster's parser ORs in 0xFF000000 to make it
                // opaque.
                item.color = (int) Long.parseLong(values[3]);
                item.text = parser.nextText();
                items.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
