package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DialogHost;
import app.ui.binding.RecyclerBinding;

import com.android.moviecat.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LogDialogTest extends AppTestBase {

    public static class Host extends AppCompatActivity implements DialogHost {
        @Override
        public List<?> getDialogItems() {
            return Arrays.asList("entry one", "entry two");
        }

        @Override
        public void onDialogItemClick(Object item) {
        }
    }

    public static class HostFragment extends Fragment implements DialogHost {
        @Override
        public List<?> getDialogItems() {
            return Collections.emptyList();
        }

        @Override
        public void onDialogItemClick(Object item) {
        }
    }

    @Test
    public void dialogListsTheHostsItems() {
        CacheJournal journal = new CacheJournal(Robolectric.buildActivity(Host.class).setup().get());
        journal.showDialog();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(journal.dialog, dialog);
        assertTrue(dialog.isShowing());
        RecyclerView list = ((RecyclerBinding) journal.binding).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("entry one", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void noItemsShowNoDialog() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HostFragment fragment = new HostFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        CacheJournal journal = new CacheJournal(fragment);
        journal.showDialog();
        assertFalse(((Dialog) journal.dialog).isShowing());
    }
}
