package app.analytics2;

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
import java.util.List;

public class SearchDialogTest extends AppTestBase {

    public static class Host extends AppCompatActivity implements DialogHost {
        @Override
        public List<?> getDialogItems() {
            return Arrays.asList("first site", "second site");
        }

        @Override
        public void onDialogItemClick(Object item) {
        }
    }

    public static class HostFragment extends Fragment implements DialogHost {
        @Override
        public List<?> getDialogItems() {
            return Arrays.asList();
        }

        @Override
        public void onDialogItemClick(Object item) {
        }
    }

    @Test
    public void dialogListsTheHostsItems() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        ComponentHolder holder = new ComponentHolder(host);
        holder.setupRecycler();
        ShadowLooper.idleMainLooper();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertSame(holder.third, dialog);
        assertTrue(dialog.isShowing());
        RecyclerView list = ((RecyclerBinding) holder.fourth).recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("first site", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void noItemsShowNoDialog() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HostFragment fragment = new HostFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNow();
        ComponentHolder holder = new ComponentHolder(fragment);
        holder.setupRecycler();
        assertFalse(((Dialog) holder.third).isShowing());
    }
}
