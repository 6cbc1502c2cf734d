// Stand-in for an obfuscated androidx PagerAdapter whose observers are reached directly; members used by the first commit only.
package pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;

public abstract class PagerSource extends PagerAdapter {
    /** The pager's own observer: tells the ViewPager that the pages changed. */
    public DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };
    /**
     * Observers registered here are never reached by notifyDataSetChanged, which in PagerAdapter
     * notifies only the adapter's own private observable.
     */
    public final DataSetObservable observable = new DataSetObservable();

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
