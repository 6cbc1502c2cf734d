/*
 * Keeps a file-backed index of cache entries and, through its other constructors, drives a log
 * dialog or a tab strip. In the index role, f loads the file into a map by key and a sparse array
 * by id. g and a set modified when entries change, d writes only while modified, and b rewrites
 * the whole index and clears modified on success. The file holds an int version, int flags, an
 * optional 16-byte IV, an int entry count, the entries in the order readEntry expects, and an int
 * sum of entryHash values that must be followed by end of stream. b deletes the m file only after
 * its stream closes, and f replaces the l file with the m file whenever the m file exists.
 */
package app.cache;

import android.app.Activity;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.dialog.DialogHost;
import app.ui.binding.RecyclerBinding;
import app.ui.decoration.SpaceDecoration;
import app.ui.post.PostTask;
import app.util.UiUtils;

import com.android.moviecat.App;
import com.android.moviecat.R;
import com.android.moviecat.ui.adapter.EntryAdapter;
import com.android.moviecat.ui.custom.CustomRecyclerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * One class serves several unrelated roles, picked by constructor. The File constructor sets
 * adapter to an e3.D_2 and leaves host and binding null. The Activity and fragment constructors
 * put a DialogHost in host, a RecyclerBinding in binding and an EntryAdapter in adapter. The tab
 * constructor stores a TabLayout, a ViewPager2 and a B1.F_2. Each method casts fields to the types
 * of one role, so calling it on an instance built by another constructor fails with
 * ClassCastException.
 */
public final class CacheJournal implements r0.m_2 {
    /**
     * f reads this as the Cipher for an encrypted index, and updateTabs reads it as the TabLayout;
     * it is final, so it keeps the value its constructor gave it.
     */
    public final Object host;
    /**
     * f uses this as the SecretKeySpec for decryption, and updateTabs uses it as the ViewPager2
     * whose current item picks the selected tab.
     */
    public Object binding;
    /**
     * Holds the AlertDialog in the dialog role and the pager adapter read by updateTabs. In the
     * index role it holds the r0.q_2 output wrapper that b creates on its first write and
     * re-targets on later writes.
     */
    public Object dialog;
    public Object adapter;
    /**
     * In the index role this is true while changes reported through g or a are unwritten, and b
     * clears it only after a complete write, so a failed write is retried by the next d. The
     * Activity constructor sets it so that showDialog applies its size limits.
     */
    public boolean modified;

    /**
     * Combines the key hash with 31 times the id, then mixes in the metadata. Sums of these values
     * are compared between b and f, and int addition wraps, so the HashMap iteration order does
     * not change the sum. Example: id 2 and a key hashing to 100 give 162 before the metadata
     * step.
     */
    public static int entryHash(r0.k_2 cacheEntry, int version) {
        int hashCode = cacheEntry.b.hashCode() + (cacheEntry.a * 31);
        if (version < 2) {
            // older versions only hashed the content length
            long length = r0.n_2.a(cacheEntry.e);
            // Folds the long into an int by XORing its high and low 32 bits, as Long.hashCode
            // does: 4294967298 has high word 1 and low word 2, giving 3.
            return (hashCode * 31) + ((int) (length ^ (length >>> 32)));
        }
        // From version 2 the whole metadata object is hashed, so its hashCode must be the same
        // when b writes it and when f reads it back.
        return (hashCode * 31) + cacheEntry.e.hashCode();
    }

    /**
     * Reads one entry in the order b writes it: int id, UTF key, then metadata. Versions below 2
     * stored only a long, which is wrapped under the "exo_len" key into metadata form. Later
     * versions decode with Y6.a_2.d, while b writes with Y6.a_2.e.
     */
    public static r0.k_2 readEntry(int version, DataInputStream dataInputStream) throws IOException {
        r0.o_2 metadata;
        int id = dataInputStream.readInt();
        String key = dataInputStream.readUTF();
        if (version < 2) {
            long length = dataInputStream.readLong();
            r0.g_2 mutations = new r0.g_2();
            mutations.a(length, "exo_len");
            metadata = r0.o_2.c.b(mutations);
        } else {
            metadata = Y6.a_2.d(dataInputStream);
        }
        return new r0.k_2(id, key, metadata);
    }

    /**
     * Removes both the l and m files, so c returns false afterwards until a file is written again.
     */
    @Override
    public void delete() {
        e3.D_2 atomicFile = (e3.D_2) this.adapter;
        ((File) atomicFile.l).delete();
        ((File) atomicFile.m).delete();
    }

    /**
     * Any update marks the index as changed, and d then rewrites the whole index rather than a
     * single entry.
     */
    @Override
    public void g(r0.k_2 cacheEntry) {
        this.modified = true;
    }

    /**
     * A removal is handled the same way as an update; the removed flag is not consulted.
     */
    @Override
    public void a(r0.k_2 cacheEntry, boolean removed) {
        this.modified = true;
    }

    /**
     * Ignores the value; the index format stores nothing for it.
     */
    @Override
    public void e(long value) {
    }

    /**
     * Fills hashMap by key and sparseArray by id. An IOException, an unsupported version, an
     * encrypted index with no cipher, a checksum mismatch or trailing bytes leave both maps
     * cleared and both files deleted. Other throwables, including the IllegalStateException for a
     * rejected key or IV, are rethrown with the maps as they stood.
     */
    @Override
    public void f(HashMap hashMap, SparseArray sparseArray) {
        n0.b_2.m(!this.modified);
        Cipher cipher = (Cipher) this.host;
        e3.D_2 atomicFile = (e3.D_2) this.adapter;
        File file = (File) atomicFile.l;
        File backupFile = (File) atomicFile.m;
        // With neither file present, the maps are left untouched and nothing is deleted.
        if (!file.exists() && !backupFile.exists()) {
            return;
        }
        DataInputStream dataInputStream = null;
        try {
            // a backup left by an unfinished write replaces the index file
            if (backupFile.exists()) {
                file.delete();
                backupFile.renameTo(file);
            }
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            dataInputStream = new DataInputStream(bufferedInputStream);
            int version = dataInputStream.readInt();
            // Only versions 0 to 2 are readable; any other value falls through to the discard path
            // at the end.
            if (version >= 0 && version <= 2) {
                // flag bit 1 marks an encrypted index
                boolean encrypted = (dataInputStream.readInt() & 1) != 0;
                // An encrypted index with no Cipher in host cannot be read and is discarded like a
                // corrupt one.
                if (!encrypted || cipher != null) {
                    if (encrypted) {
                        // The 16-byte IV is stored in clear text right after the flags; everything
                        // after it is read through the cipher.
                        byte[] iv = new byte[16];
                        dataInputStream.readFully(iv);
                        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                        try {
                            // Mode 2 is Cipher.DECRYPT_MODE.
                            cipher.init(2, (SecretKeySpec) this.binding, ivParameterSpec);
                        } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                            throw new IllegalStateException(e);
                        }
                        // Wraps the same buffered stream, so the bytes already consumed for
                        // version, flags and IV are not passed through the cipher.
                        dataInputStream = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                    }
                    int count = dataInputStream.readInt();
                    int hashSum = 0;
                    // Entries go into the maps as they are read, so a later checksum failure must
                    // clear them again. A duplicate key or id overwrites the earlier entry but
                    // still adds to the sum.
                    for (int index = 0; index < count; index++) {
                        r0.k_2 entry = readEntry(version, dataInputStream);
                        String key = entry.b;
                        hashMap.put(key, entry);
                        sparseArray.put(entry.a, key);
                        hashSum += entryHash(entry, version);
                    }
                    int storedHash = dataInputStream.readInt();
                    // read() returning -1 confirms that nothing follows the checksum; a longer
                    // file is rejected even when the sum matches.
                    boolean atEnd = dataInputStream.read() == -1;
                    // This is the only path that returns with the maps filled.
                    if (storedHash == hashSum && atEnd) {
                        n0.B_2.g(dataInputStream);
                        return;
                    }
                }
            }
            n0.B_2.g(dataInputStream);
        } catch (IOException e) {
            // The null check covers a failure while opening the file, before any stream exists.
            if (dataInputStream != null) {
                n0.B_2.g(dataInputStream);
            }
        } catch (Throwable th) {
            if (dataInputStream != null) {
                n0.B_2.g(dataInputStream);
            }
            throw th;
        }
        // the index could not be read completely, so it is discarded
        hashMap.clear();
        sparseArray.clear();
        file.delete();
        backupFile.delete();
    }

    /**
     * The inflated root serves both as the binding root and as its recycler view, so the layout
     * root must be a CustomRecyclerView or the cast fails. The dialog wraps that root, and the
     * EntryAdapter receives this instance.
     */
    public final void initView(Activity activity) {
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_log, null, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        this.binding = new RecyclerBinding((CustomRecyclerView) inflate, (CustomRecyclerView) inflate, 1);
        this.dialog = new MaterialAlertDialogBuilder(activity, 0).setView(((RecyclerBinding) this.binding).root).create();
        this.adapter = new EntryAdapter(this);
    }

    @Override
    public void d(HashMap hashMap) throws IOException {
        if (!this.modified) {
            return;
        }
        b(hashMap);
    }

    /**
     * Configures the recycler view on every call and posts PostTask with id 25 to it. The dialog
     * is shown only when the adapter has items, so an empty list leaves it hidden. The window dim
     * is set to 0, so the content behind the dialog is not darkened.
     */
    public final void showDialog() {
        ((RecyclerBinding) this.binding).recyclerView.setAdapter((EntryAdapter) this.adapter);
        ((RecyclerBinding) this.binding).recyclerView.setItemAnimator(null);
        ((RecyclerBinding) this.binding).recyclerView.setHasFixedSize(true);
        ((RecyclerBinding) this.binding).recyclerView.addItemDecoration(new SpaceDecoration(1, 8));
        ((RecyclerBinding) this.binding).recyclerView.post(new PostTask(this, 25));
        // The Activity constructor sets modified, so those instances get a height cap of 264 and,
        // in landscape, half the screen width.
        if (this.modified) {
            ((RecyclerBinding) this.binding).recyclerView.setMaxHeight(264);
        }
        if (((EntryAdapter) this.adapter).items.size() == 0) {
            return;
        }
        WindowManager.LayoutParams attributes = ((AlertDialog) this.dialog).getWindow().getAttributes();
        if (this.modified && UiUtils.isLandscape(((AlertDialog) this.dialog).getContext())) {
            // Example: a screen 2400 pixels wide gives a dialog width of 1200.
            attributes.width = (int) (UiUtils.getScreenWidth(App.instance) * 0.5f);
        }
        ((AlertDialog) this.dialog).getWindow().setAttributes(attributes);
        ((AlertDialog) this.dialog).getWindow().setDimAmount(0.0f);
        ((AlertDialog) this.dialog).show();
    }

    /**
     * Rebuilds every tab from the pager adapter's item count. Titles come from the tabTitles list
     * of the TabHostFragment in field l of the B1.F_2 strategy. It then selects the tab for the
     * pager's current item; with no adapter in dialog, the strip stays empty.
     */
    public final void updateTabs() {
        TabLayout tabLayout = (TabLayout) this.host;
        tabLayout.removeAllTabs();
        RecyclerView.Adapter pagerAdapter = (RecyclerView.Adapter) this.dialog;
        if (pagerAdapter != null) {
            int itemCount = pagerAdapter.getItemCount();
            for (int position = 0; position < itemCount; position++) {
                TabLayout.Tab tab = tabLayout.newTab();
                CharSequence charSequence = (CharSequence) ((TabHostFragment) ((B1.F_2) this.adapter).l).tabTitles.get(position);
                // TextUtils.isEmpty(null) is true, so the title becomes the content description
                // whenever the title is non-empty.
                if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(charSequence)) {
                    tab.view.setContentDescription(charSequence);
                }
                // setText also refreshes the tab's view
                tab.setText(charSequence);
                // Passing false stops addTab from selecting tabs while the strip fills; the
                // selection is set once, after the loop.
                tabLayout.addTab(tab, false);
            }
            if (itemCount > 0) {
                int tabCount = tabLayout.getTabCount() - 1;
                // Clamps to the last tab: with 3 tabs and current item 5, this gives 2.
                int min = Math.min(((ViewPager2) this.binding).getCurrentItem(), tabCount);
                // Calls selectTab only when the position differs from the current selection.
                if (min != tabLayout.getSelectedTabPosition()) {
                    tabLayout.selectTab(tabLayout.getTabAt(min), true);
                }
            }
        }
    }

    /**
     * Writes the full index as version 2 with flags 0, so the file it produces is never encrypted.
     * On any failure the stream is closed and the throwable is rethrown, with modified still true.
     */
    @Override
    public void b(HashMap hashMap) throws IOException {
        e3.D_2 atomicFile = (e3.D_2) this.adapter;
        DataOutputStream dataOutputStream = null;
        try {
            n0.a_2 fileOutput = atomicFile.F();
            r0.q_2 bufferedOutput = (r0.q_2) this.dialog;
            // The output wrapper is created on the first write and reused afterwards, pointed at
            // each new file output.
            if (bufferedOutput == null) {
                this.dialog = new r0.q_2(fileOutput);
            } else {
                bufferedOutput.a(fileOutput);
            }
            dataOutputStream = new DataOutputStream((r0.q_2) this.dialog);
            // version 2, no flags
            dataOutputStream.writeInt(2);
            dataOutputStream.writeInt(0);
            dataOutputStream.writeInt(hashMap.size());
            int hashSum = 0;
            // Fields must be written in the order readEntry reads them: id, key, metadata.
            for (Object value : hashMap.values()) {
                r0.k_2 cacheEntry = (r0.k_2) value;
                dataOutputStream.writeInt(cacheEntry.a);
                dataOutputStream.writeUTF(cacheEntry.b);
                Y6.a_2.e(cacheEntry.e, dataOutputStream);
                hashSum += entryHash(cacheEntry, 2);
            }
            dataOutputStream.writeInt(hashSum);
            // Closing comes before deleting the m file, so the m file is removed only once the new
            // index is fully written. If close throws, the m file remains, and f later restores
            // from it.
            dataOutputStream.close();
            ((File) atomicFile.m).delete();
        } catch (Throwable th) {
            n0.B_2.g(dataOutputStream);
            throw th;
        }
        int sdkInt = n0.B_2.a;
        this.modified = false;
    }

    /**
     * The cast requires the Activity to implement DialogHost. modified is set before initView so
     * that showDialog applies the size limits.
     */
    public CacheJournal(Activity activity) {
        this.host = (DialogHost) activity;
        this.modified = true;
        initView(activity);
    }

    public CacheJournal(TabLayout tabLayout, ViewPager2 viewPager2, B1.F_2 strategy) {
        this.host = tabLayout;
        this.binding = viewPager2;
        this.adapter = strategy;
    }

    /**
     * The fragment must implement DialogHost; views are built from its activity, and modified
     * stays false.
     */
    public CacheJournal(Fragment fragment) {
        this.host = (DialogHost) fragment;
        initView(fragment.getActivity());
    }

    /**
     * host is final and set to null here, so f on such an instance has no Cipher and discards
     * encrypted indexes.
     */
    public CacheJournal(File file) {
        this.host = null;
        this.binding = null;
        this.adapter = new e3.D_2(file);
    }

    /**
     * Reports the index as present when either file exists, the same condition under which f
     * attempts a read.
     */
    @Override
    public boolean c() {
        e3.D_2 atomicFile = (e3.D_2) this.adapter;
        return ((File) atomicFile.l).exists() || ((File) atomicFile.m).exists();
    }
}
