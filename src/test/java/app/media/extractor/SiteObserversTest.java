/*
 * Tests screens that react to a Result, to storage permission or to a prompt request. TypeFragment
 * builds its tabs and pager from the result's types in the configured category order, and
 * ResultFragment lists the types. FileActivity lists the storage root, or finishes when the
 * permission is denied, and VideoFragment shows a single PromptDialog. attach puts each fragment
 * on a fresh AppCompatActivity, results are pushed with setValue, and the configured categories
 * are cleared after every test so their order does not leak.
 */
package app.media.extractor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.moviecat.AppTestBase;
import com.android.moviecat.bean.Class;
import com.android.moviecat.bean.Result;
import com.android.moviecat.ui.activity.FileActivity;

import config.ConfigStore;
import dialogs.PromptDialog;
import fragments.ResultFragment;
import fragments.TypeFragment;
import fragments.VideoFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SiteObserversTest extends AppTestBase {

    /**
     * commitNow adds the fragment synchronously, so its view exists when attach returns.
     */
    private static <T extends Fragment> T attach(T fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static Result result(Class... types) {
        Result result = new Result();
        result.getTypes().addAll(Arrays.asList(types));
        return result;
    }

    /**
     * getCurrent picks the drawable for the tab's present state, so an activated tab and a plain
     * one give different colors.
     */
    private static int color(View tab) {
        return ((ColorDrawable) tab.getBackground().getCurrent()).getColor();
    }

    @After
    public void clearCategories() {
        ConfigStore.instance.current().getCategories().clear();
    }

    @Test
    public void typeTabsFollowTheResultInTheConfiguredOrder() {
        ConfigStore.instance.current().getCategories().addAll(Arrays.asList("Movies", "Series"));
        TypeFragment fragment = attach(new TypeFragment());
        // Other is not a configured category and is dropped; Movies and Series follow the
        // configured order, not the order in the result.
        Result result = result(new Class("2", "Series"), new Class("9", "Other"), new Class("1", "Movies"));
        List<Object> filters = Collections.singletonList("year");
        // Filters keyed by type id 1 attach to Movies, and the same list object must be kept.
        result.getFilters().put("1", filters);
        fragment.result.setValue(result);

        List<String> names = fragment.typeAdapter.items.stream().map(Class::getTypeName).collect(Collectors.toList());
        assertEquals(Arrays.asList("Movies", "Series"), names);
        assertSame(filters, fragment.typeAdapter.items.get(0).getFilters());
        // The first tab starts activated.
        assertTrue(fragment.typeAdapter.items.get(0).isActivated());
        // both tabs fit on the screen; the activated one looks different
        ShadowLooper.idleMainLooper();
        ViewGroup tabs = fragment.binding.type;
        assertEquals(2, tabs.getChildCount());
        assertNotEquals(color(tabs.getChildAt(0)), color(tabs.getChildAt(1)));
        assertEquals(2, fragment.binding.viewPager.getAdapter().getCount());
        assertEquals(View.GONE, fragment.binding.loadingView.progressBar.getVisibility());
        assertEquals(View.GONE, fragment.binding.emptyView.getVisibility());

        // page 0 is selected once: a later result leaves the page the user moved to
        fragment.binding.viewPager.setCurrentItem(1);
        fragment.result.setValue(result(new Class("3", "Series")));
        assertEquals(1, fragment.binding.viewPager.getCurrentItem());
    }

    @Test
    public void noTypesShowTheEmptyView() {
        TypeFragment fragment = attach(new TypeFragment());
        // An empty type list hides the spinner and shows the empty view.
        fragment.result.setValue(result());
        assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
        assertEquals(View.GONE, fragment.binding.loadingView.progressBar.getVisibility());

        // no result, or one without a type list, shows the same
        Result noList = result();
        noList.setTypes(null);
        // The empty view is hidden before each push, so a view left visible by the previous step
        // cannot pass the check.
        for (Result none : Arrays.asList(null, noList)) {
            fragment.binding.emptyView.setVisibility(View.GONE);
            fragment.result.setValue(none);
            assertEquals(View.VISIBLE, fragment.binding.emptyView.getVisibility());
        }
    }

    @Test
    public void resultScreenShowsTheResult() {
        ResultFragment fragment = attach(new ResultFragment());
        fragment.result.setValue(result(new Class("1", "Movies")));
        assertEquals("Movies", fragment.adapter.items.get(0).getTypeName());
    }

    @Test
    public void fileScreenListsStorageRootWhenReadableAndClosesOtherwise() throws Exception {
        // A file in the storage root gives the granted screen something to list.
        File root = Environment.getExternalStorageDirectory();
        root.mkdirs();
        new File(root, "movie.mp4").createNewFile();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FileActivity granted = Robolectric.buildActivity(FileActivity.class).setup().get();
        // The title is the absolute path of the listed directory.
        assertEquals(root.getAbsolutePath(), granted.getTitle().toString());
        // The list is the first child of the content frame, and its first item is the bare file
        // name.
        ListView list = (ListView) ((ViewGroup) granted.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("movie.mp4", list.getAdapter().getItem(0));

        app.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FileActivity denied = Robolectric.buildActivity(FileActivity.class).setup().get();
        // Answering the screen's own request code with DENIED makes it finish.
        denied.onRequestPermissionsResult(FileActivity.REQUEST_CODE, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
    }

    @Test
    public void videoPromptIsShownUnlessOneIsPending() {
        VideoFragment fragment = attach(new VideoFragment());
        // Two results of true, each followed by a looper run; only one prompt may be added while
        // one is already open.
        new DispatchAdapter(fragment, 0).onResult(true);
        ShadowLooper.idleMainLooper();
        new DispatchAdapter(fragment, 0).onResult(true);
        ShadowLooper.idleMainLooper();

        List<Fragment> fragments = fragment.requireActivity().getSupportFragmentManager().getFragments();
        // The fragment itself plus exactly one PromptDialog.
        assertEquals(2, fragments.size());
        PromptDialog prompt = (PromptDialog) fragments.get(1);
        assertTrue(prompt.getDialog().isShowing());
        // The prompt's callback points back to the asking fragment with kind 3, although the
        // adapter was built with 0.
        assertSame(fragment, prompt.callback.fragment);
        assertEquals(3, prompt.callback.kind);
    }
}
