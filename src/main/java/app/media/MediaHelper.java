/*
 * Bundles many unrelated adapters into one class: each instance holds a kind number and one
 * delegate object, and each method casts delegate to the type it needs. A method therefore works
 * only on an instance built with a matching delegate. The constructors choose that delegate: some
 * take it directly, others build a map, cache, parser, counter cell or context for it. The methods
 * resolve content URIs to file paths, copy cookies between OkHttp and the WebView CookieManager,
 * read bytes from a ByteBuffer, and parse WebVTT cue boxes embedded in MP4. They also forward
 * menu, permission-result, window-inset and list-update events, run work under a file lock, cache
 * text, and run comment filters. Only the two menu callbacks read kind, to choose between a
 * CompatDelegate and an ActionPresenter delegate.
 */
package app.media;

import recycler.RangeUpdate;

import view.InsetsCompat;
import view.InsetsListener;

import app.analytics2.ComponentHolder;
import app.analytics2.FileUtils;
import app.dispatch.TaskRunner;
import app.net.HttpClients;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.CookieManager;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.biometric.o_2;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.fragment.app.H_2;
import androidx.fragment.app.K_2;
import androidx.fragment.app.u_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Consumer;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.moviecat.App;
import com.android.moviecat.ui.activity.FileActivity;
import com.bumptech.glide.util.LruCache;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import appcompat.CompatDelegate;
import appcompat.PanelState;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import menu.ChildMenu;

import actionmenu.ActionPresenter;

import mediautil.ByteParser;
import mediautil.PlatformUtil;

import cue.CueBuilder;
import cue.CueItem;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import subtitle.SubtitleReader;
import subtitle.TimedCues;

import sqlite.ConnectionDriver;
import sqlite.DbConnection;

import sqlitedriver.HelperConnection;

import sqlitehelper.OpenHelper;

import nullcheck.ParamChecks;

import imageheader.EndOfDataException;
import imageheader.HeaderReader;

import records.IdRecord;

import sheet.EdgeCallback;
import sheet.SheetDialog;

import fileops.LockedFileAction;

import net.CookieHolder;

import assets.AssetLoader;

import flow.StateCell;

import flowinternal.Symbols;

import comment.CommentItem;

import commentrender.FilterPass;

import commentconfig.CommentConfig;

import holders.ValueHolder;

import commenttimer.CommentTimer;

import commentfilter.CommentFilter;

import lru.LruMap;

import settings.ContextStore;

/**
 * One class serves many interfaces. The runtime type of delegate decides which methods can be
 * called without a ClassCastException, so callers must pair each method with the matching
 * constructor.
 */
public final class MediaHelper implements SubtitleReader, ViewBinding, CookieJar, ConnectionDriver, AccessibilityViewCommand, InsetsListener, Observer<Object>, ActivityResultCallback<Object>, MenuPresenter.Callback, HeaderReader {
    /**
     * Read only by onCloseMenu and onOpenSubMenu, where 23 selects the CompatDelegate branch.
     * Elsewhere it is only stored.
     */
    public final int kind;
    /**
     * Untyped target of every method. Its expected type differs per method, so reassigning it
     * changes which methods are usable.
     */
    public Object delegate;

    /**
     * Sets only kind, so delegate stays null until assigned directly. Any method that casts it
     * needs it set first.
     */
    public MediaHelper(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Writes into the shared CookieHolder jar's CookieManager. Each ";"-separated piece is set on
     * its own, then flush persists them. Null or empty input does nothing, and any error is
     * swallowed.
     */
    public static void setCookies(String url, String cookies) {
        try {
            if (!TextUtils.isEmpty(cookies)) {
                String[] split = cookies.split(";");
                for (String cookie : split) {
                    ((CookieManager) CookieHolder.jar.delegate).setCookie(url, cookie);
                }
                ((CookieManager) CookieHolder.jar.delegate).flush();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads the "_data" column from the first row. It returns null when the query gives no cursor
     * or no rows, or when it throws, including a missing column through getColumnIndexOrThrow.
     * try-with-resources closes the cursor on every path.
     */
    public static String getDataColumn(Context context, Uri uri) {
        String column = "_data";
        String[] projection = {column};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Tries document URIs by authority first, then plain content URIs, then file URIs. If none is
     * found, the content is copied into the cache directory and that copy's path is returned, or
     * null if the copy fails.
     */
    public static String getFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        // Document URIs are parsed by their "type:rest" document id. Unknown authorities leave
        // path null and fall through to the copy step below.
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String[] strings = documentId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String type = strings[0];
                // For "primary:Movies/a.mp4" the result is the external storage root plus
                // "/Movies/a.mp4". A bare "primary" gives just the root and "/".
                if ("primary".equalsIgnoreCase(type)) {
                    path = android.os.Environment.getExternalStorageDirectory() + "/";
                    if (strings.length > 1) {
                        path += strings[1];
                    }
                } else {
                    // A non-primary volume maps each ":" to "/", so "1234-ABCD:Movies" becomes
                    // "/storage/1234-ABCD/Movies".
                    path = "/storage/" + documentId.replace(":", "/");
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String column = "_display_name";
                String[] projection = {column};
                String name = null;
                try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        name = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                    }
                } catch (Exception ignored) {
                }
                // Checked in order: a "raw:" id already holds a path, then the display name is
                // placed under Download, and only then is the id read as a numeric download id.
                if (documentId.startsWith("raw:")) {
                    path = documentId.replaceFirst("raw:", "");
                } else if (name != null) {
                    path = android.os.Environment.getExternalStorageDirectory() + "/Download/" + name;
                } else {
                    path = getDataColumn(context, ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId)
                    ));
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String type = strings[0];
                // For "video:42" the type picks the video collection and 42 is appended as the row
                // id. Any type other than image, video or audio uses the generic Files collection.
                switch (type) {
                    case "image":
                        // On Android Q and later the collection URI is built from the external
                        // volume name. Older releases use the fixed EXTERNAL_CONTENT_URI.
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                        MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                Long.parseLong(strings[1])
                        ));
                        break;
                    case "video":
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                        MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                Long.parseLong(strings[1])
                        ));
                        break;
                    case "audio":
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                                        MediaStore.Audio.Media.getContentUri(MediaStore.VOLUME_EXTERNAL) :
                                        MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                Long.parseLong(strings[1])
                        ));
                        break;
                    default:
                        path = getDataColumn(context, ContentUris.withAppendedId(
                                MediaStore.Files.getContentUri("external"),
                                Long.parseLong(strings[1])
                        ));
                        break;
                }
            }
        } else if ("content".equals(uri.getScheme())) {
            path = getDataColumn(context, uri);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        if (path != null) {
            // Uri.getPath and the "_data" column give the path decoded already.
            return path;
        }
        // No direct path: copy the content into the app's file directory instead
        String column = "_display_name";
        String[] projection = {column};
        String result = null;
        // The display-name query doubles as an existence check. Without a first row nothing is
        // copied and result stays null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                InputStream is = context.getContentResolver().openInputStream(uri);
                // path is always null at this point, so a null stream yields null.
                if (is == null) {
                    return path;
                }
                String displayName = cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                // getName keeps only the last segment, so "a/b.mp4" becomes "b.mp4". Names that
                // are empty, "." or ".." are then refused with null, which keeps the copy inside
                // the cache directory.
                String fileName = displayName == null ? null : new File(displayName).getName();
                if (TextUtils.isEmpty(fileName) || ".".equals(fileName) || "..".equals(fileName)) {
                    is.close();
                    return null;
                }
                File file = new File(FileUtils.getCacheDir(), fileName);
                FileUtils.writeStream(file, is);
                result = file.getAbsolutePath();
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Kind 23 treats delegate as a CompatDelegate and closes the matching panel. Every other
        // kind treats it as an ActionPresenter and forwards the event.
        switch (kind) {
            case 23: {
                CompatDelegate wrapper = (CompatDelegate) delegate;
                MenuBuilder rootMenu = menu.getRootMenu();
                // A submenu has a different root, and panels are keyed by the root menu, so the
                // root is what gets searched.
                boolean subMenu = rootMenu != menu;
                MenuBuilder menuToCheck = subMenu ? rootMenu : menu;
                PanelState panel = null;
                PanelState[] panels = wrapper.panels;
                int panelCount = panels != null ? panels.length : 0;

                // A linear scan takes the first panel whose menu is that same instance. With no
                // match, nothing is closed.
                for (int i = 0; i < panelCount; i++) {
                    PanelState candidate = panels[i];
                    if (candidate != null && candidate.menu == menuToCheck) {
                        panel = candidate;
                        break;
                    }
                }

                if (panel != null) {
                    // For a submenu the panel is reported closed against the root menu and then
                    // closed unconditionally. A root menu instead honours allMenusAreClosing.
                    if (subMenu) {
                        wrapper.notifyPanelClosed(panel.featureId, panel, rootMenu);
                        wrapper.closePanel(panel, true);
                    } else {
                        wrapper.closePanel(panel, allMenusAreClosing);
                    }
                }
                break;
            }
            default: {
                // Closing a child menu also closes its parent's whole root menu before the
                // callback is told.
                if (menu instanceof ChildMenu) {
                    ((ChildMenu) menu).parent.getRootMenu().close(false);
                }

                ActionPresenter presenter = (ActionPresenter) delegate;
                MenuPresenter.Callback callback = presenter.callback;
                if (callback != null) {
                    callback.onCloseMenu(menu, allMenusAreClosing);
                }
                break;
            }
        }
    }

    /**
     * Reads two bytes big-endian. Java evaluates the left operand first, so the first byte is
     * high: 0x12 then 0x34 gives 0x1234, or 4660.
     */
    @Override
    public int readUInt16() throws EndOfDataException {
        return (readUInt8() << 8) | readUInt8();
    }

    /**
     * Granted entries map to 0 and denied ones to -1. Keys and values come from the same map, so
     * both arrays follow one iteration order. Requests are taken oldest first, and the answer goes
     * to the fragment that asked, with its request code.
     */
    @Override
    public void onActivityResult(Object permissions) {
        Map permissionsMap = (Map) permissions;
        K_2 fragmentManager = (K_2) delegate;
        String[] permissionArray = (String[]) permissionsMap.keySet().toArray(new String[0]);
        // Values are copied in map iteration order, so resultCodes[i] matches permissionArray[i].
        // A map {CAMERA=true, MIC=false} gives [0, -1].
        ArrayList<Boolean> grantResults = new ArrayList<>(permissionsMap.values());
        int[] resultCodes = new int[grantResults.size()];

        for (int i = 0; i < grantResults.size(); i++) {
            resultCodes[i] = grantResults.get(i) ? 0 : -1;
        }

        // The oldest pending request is removed before the fragment lookup. A result for a
        // fragment that is gone still consumes its entry.
        H_2 request = (H_2) fragmentManager.C.pollFirst();
        if (request == null) {
            Log.w("FragmentManager", "No permissions were requested for " + this);
            return;
        }

        String who = request.i;
        u_2 fragment = fragmentManager.c.findFragmentInHierarchy(who);
        if (fragment == null) {
            Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(request.j, permissionArray, resultCodes);
    }

    /**
     * Steps to the previous page with smooth scrolling. The current item is read from the view
     * passed in, but the move and the input check use the pager held in adapter.third. It returns
     * true even when input is disabled and nothing moves.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        switch (kind) {
            default:
                ViewPager2 pager = (ViewPager2) view;
                ComponentHolder adapter = (ComponentHolder) delegate;
                int prevItem = pager.getCurrentItem() - 1;
                ViewPager2 internalPager = (ViewPager2) adapter.third;
                if (internalPager.isUserInputEnabled()) {
                    internalPager.setCurrentItem(prevItem, true);
                }
                return true;
        }
    }


    /**
     * Keyed by the record's first id. The first record stored for that id wins, and a record with
     * an empty ids array is ignored.
     */
    public void cacheByFirstId(IdRecord radio) {
        Map<Long, IdRecord> cache = (Map<Long, IdRecord>) delegate;
        long[] stationUuids = radio.ids;
        if (stationUuids.length > 0 && !cache.containsKey(stationUuids[0])) {
            cache.put(radio.ids[0], radio);
        }
    }

    /**
     * Masks the signed byte to 0..255, so a stored byte of -1 reads as 255. An empty buffer throws
     * EndOfDataException rather than returning a value.
     */
    @Override
    public short readUInt8() throws EndOfDataException {
        ByteBuffer buffer = (ByteBuffer) delegate;
        if (buffer.remaining() < 1) {
            throw new EndOfDataException();
        }
        return (short)(buffer.get() & 0xFF);
    }

    @Override
    public View getRoot() {
        return (LinearLayout) delegate;
    }

    /**
     * The name is only null-checked. Every call wraps the helper's writable database in a new
     * HelperConnection.
     */
    @Override
    public DbConnection open(String filename) {
        ParamChecks.checkNotNull(filename, "fileName");
        return new HelperConnection(((OpenHelper) delegate).writableDatabase());
    }

    /**
     * Each inset change replaces the EdgeCallback. The old one is removed first so the behavior
     * never holds two, and the new one is built from the latest insets. The insets are returned
     * unchanged.
     */
    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        SheetDialog dialog = (SheetDialog) delegate;

        EdgeCallback oldCallback = dialog.edgeCallback;
        if (oldCallback != null) {
            dialog.behavior.removeBottomSheetCallback(oldCallback);
        }

        dialog.edgeCallback = new EdgeCallback(dialog.container, insets);
        dialog.edgeCallback.attach(dialog.getWindow());

        BottomSheetBehavior behavior = dialog.behavior;
        EdgeCallback newCallback = dialog.edgeCallback;
        behavior.addBottomSheetCallback(newCallback);

        return insets;
    }

    @Override
    public void parse(byte[] data, int start, int length, final SubtitleParser.OutputOptions outputOptions, final Consumer output) {
        final ByteParser webvttBuffer = (ByteParser) delegate;

        // The parser limit is set to start+length and the position to start, so only data[start,
        // start+length) is read.
        webvttBuffer.reset(start + length, data);
        webvttBuffer.setPosition(start);
        final ArrayList cueList = new ArrayList();

        // Each top-level box begins with a 4-byte size (counting its 8-byte header) and a 4-byte
        // type. Any box other than 'vttc' is skipped by size minus 8.
        while (webvttBuffer.bytesLeft() > 0) {
            Assertions.checkArgument(webvttBuffer.bytesLeft() >= 8, "Incomplete Mp4Webvtt Top Level box header found.");
            int cueBoxSize = webvttBuffer.readInt();

            // 'vttc' box
            if (webvttBuffer.readInt() == 1987343459) {
                // remainingSize counts child bytes left in the cue box. For a 40-byte cue box it
                // starts at 32. A 20-byte child then costs 8 for its header plus 12 for content,
                // leaving 12.
                int remainingSize = cueBoxSize - 8;
                CharSequence title = null;
                CueBuilder cueBuilder = null;

                while (remainingSize > 0) {
                    Assertions.checkArgument(remainingSize >= 8, "Incomplete vtt cue box header found.");
                    int boxSize = webvttBuffer.readInt();
                    int boxType = webvttBuffer.readInt();
                    remainingSize -= 8;

                    int contentSize = boxSize - 8;
                    int sdkLevel = PlatformUtil.sdkLevel;
                    // The child's content is decoded as UTF-8 straight from the backing array at
                    // the current position. It is then skipped, so every child is consumed whether
                    // or not its type is recognised.
                    String boxContent = new String(webvttBuffer.data, webvttBuffer.position, contentSize, StandardCharsets.UTF_8);
                    webvttBuffer.skipBytes(contentSize);
                    remainingSize -= contentSize;

                    // 'sttg' settings box
                    if (boxType == 1937011815) {
                        CueInfoBuilder builder = new CueInfoBuilder();
                        VttCueParser.parseSettings(boxContent, builder);
                        cueBuilder = builder.toCueBuilder();
                    // 'payl' payload box
                    } else if (boxType == 1885436268) {
                        title = VttCueParser.parseText(null, boxContent.trim(), Collections.EMPTY_LIST);
                    }
                }

                // A cue with no payload still becomes a cue, with empty text.
                if (title == null) {
                    title = "";
                }

                CueItem cue;
                // With a settings box the parsed settings are kept, but text alignment is cleared.
                // Without one, a default builder carries only the text.
                if (cueBuilder != null) {
                    cueBuilder.text = title;
                    cueBuilder.textAlignment = null;
                    cue = cueBuilder.build();
                } else {
                    Pattern cuePattern = VttCueParser.headerPattern;
                    CueInfoBuilder builder = new CueInfoBuilder();
                    builder.text = title;
                    cue = builder.toCueBuilder().build();
                }

                cueList.add(cue);
            } else {
                webvttBuffer.skipBytes(cueBoxSize - 8);
            }
        }

        // All cues from this sample are handed over as one TimedCues, and the callback gets an
        // empty list when no 'vttc' box was found.
        output.accept(new TimedCues(-9223372036854775807L, -9223372036854775807L, cueList));
    }

    /**
     * For kinds other than 23, opening the presenter's own menu is ignored and returns false.
     * Otherwise the submenu item's id is recorded and the callback decides the result, which is
     * false when there is no callback.
     */
    @Override
    public boolean onOpenSubMenu(MenuBuilder menu) {
        int kind = this.kind;
        if (kind != 23) {
            boolean result = false;
            ActionPresenter presenter = (ActionPresenter) delegate;
            if (menu != presenter.menu) {
                presenter.openSubMenuId = ((ChildMenu) menu).item.id;
                MenuPresenter.Callback callback = presenter.callback;
                if (callback != null) {
                    result = callback.onOpenSubMenu(menu);
                }
            }
            return result;
        } else {
            CompatDelegate wrapper = (CompatDelegate) delegate;
            Window.Callback callback;
            // Kind 23 notifies the window callback only for a root menu, with an action bar, a
            // callback set and the delegate not destroyed. It returns true in every case.
            if (menu == menu.getRootMenu() && wrapper.hasActionBar && (callback = wrapper.window.getCallback()) != null && !wrapper.destroyed) {
                callback.onMenuOpened(108, menu);
            }
            return true;
        }
    }

    @Override
    public int cueReplacementBehavior() {
        return 2;
    }

    @Override
    public synchronized List loadForRequest(HttpUrl url) {
        try {
            List<Cookie> cookies = new ArrayList<>();
            String cookieString = ((CookieManager) delegate).getCookie(url.toString());
            if (TextUtils.isEmpty(cookieString)) {
                return Collections.emptyList();
            }
            if ("127.0.0.1".equals(url.host())) {
                return Collections.emptyList();
            }
            // Each ";" piece is parsed against the request URL. Pieces Cookie.parse rejects come
            // back null and are dropped, and any throwable yields an empty list.
            String[] cookieParts = cookieString.split(";");
            for (String part : cookieParts) {
                Cookie cookie = Cookie.parse(url, part);
                if (cookie != null) {
                    cookies.add(cookie);
                }
            }
            return cookies;
        } catch (Throwable t) {
            return Collections.emptyList();
        }
    }

    /**
     * Copies up to length bytes into target from index 0. It returns -1 when the buffer is empty
     * or length is 0, otherwise the count copied, so a request of 10 with 4 left returns 4.
     */
    @Override
    public int read(int length, byte[] target) {
        ByteBuffer buffer = (ByteBuffer) delegate;
        int bytesToRead = Math.min(length, buffer.remaining());
        if (bytesToRead == 0) {
            return -1;
        } else {
            buffer.get(target, 0, bytesToRead);
            return bytesToRead;
        }
    }

    /**
     * Commands 1, 2, 4 and 8 map to add, remove, update and move. Any other command is ignored.
     */
    public void dispatchRangeUpdate(RangeUpdate updateOp) {
        RecyclerView recyclerView = (RecyclerView) delegate;
        int updateType = updateOp.command;

        switch (updateType) {
            case 1:
                recyclerView.getLayoutManager().onItemsAdded(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            case 2:
                recyclerView.getLayoutManager().onItemsRemoved(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            case 4:
                recyclerView.getLayoutManager().onItemsUpdated(recyclerView, updateOp.positionStart, updateOp.itemCount);
                break;
            // For a move, positionStart is passed as the source position and itemCount as the
            // target position, with a count of one item.
            case 8:
                recyclerView.getLayoutManager().onItemsMoved(recyclerView, updateOp.positionStart, updateOp.itemCount, 1);
        }
    }

    public void withFileLock(File file, LockedFileAction action, int id) {
        // The existence check comes first because opening "rw" would create a missing file. A
        // missing file makes the call do nothing.
        if (file.exists()) {
            // Synchronizing on delegate serialises callers in this process. The FileLock below
            // coordinates with other processes holding the same file.
            synchronized (this.delegate) {
                String path = file.getAbsolutePath();
                RandomAccessFile raf = null;
                FileChannel channel = null;
                FileLock lock = null;
                try {
                    raf = new RandomAccessFile(path, "rw");
                    channel = raf.getChannel();
                    // lock() blocks until the whole file is locked. If opening or locking throws,
                    // lock stays null and the action is skipped.
                    lock = channel.lock();
                } catch (FileNotFoundException fe) {
                    fe.printStackTrace();
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
                // Close the channel only when locking failed; on success it stays open with the lock
                if (lock == null && channel != null) {
                    try {
                        channel.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The action runs only while the lock is held. Its exceptions are printed, and the
                // finally block still releases the lock and closes the channel.
                if (lock != null) {
                    try {
                        action.run(file, id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        try {
                            lock.release();
                            lock.channel().close();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        }
    }

    @Override
    public void onChanged(Object text) {
        CharSequence titleText = (CharSequence) text;
        o_2 control = (o_2) delegate;
        // A null value is ignored entirely.
        if (titleText != null) {
            if (control.n0()) {
                control.s0(titleText);
            }
            control.h0.d(null);
        }
    }

    /**
     * Returns the cached text for path. Otherwise it loads from the network, bundled assets or
     * "js/" assets by prefix, and stores the text in the shared map first.
     */
    public String loadCachedContent(String path) {
        String content = "";
        ConcurrentHashMap<String, String> cache = (ConcurrentHashMap<String, String>) delegate;

        if (cache.containsKey(path)) {
            return cache.get(path);
        }

        // An http(s) path is fetched fresh. On failure the copy on disk named by the URL's last
        // segment is read. If both fail, an empty string is cached and later calls return it.
        if (path.startsWith("http")) {
            try {
                Uri uri = Uri.parse(path);
                byte[] data = HttpClients.fetchBytes(path);
                File cacheFile = FileUtils.cacheFile(uri.getLastPathSegment());

                if (!"127.0.0.1".equals(uri.getHost())) {
                    new Thread(new TaskRunner(cacheFile, data, 5)).start();
                }

                content = new String(data, StandardCharsets.UTF_8);
            } catch (Exception e) {
                try {
                    File cacheFile = FileUtils.cacheFile(Uri.parse(path).getLastPathSegment());
                    if (cacheFile.exists()) {
                        content = FileUtils.read(new FileInputStream(cacheFile));
                    }
                } catch (Exception ex) {
                }
            }
            cache.put(path, content);
        }

        // These two prefix checks run after the http branch and overwrite the map entry. A path
        // matching no prefix returns null.
        if (path.startsWith("assets")) {
            cache.put(path, AssetLoader.loadText(path));
        }

        if (path.startsWith("lib/")) {
            cache.put(path, AssetLoader.loadText("js/".concat(path)));
        }

        return cache.get(path);
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List cookies) {
        try {
            if ("127.0.0.1".equals(url.host())) {
                return;
            }
            for (Cookie cookie : (List<Cookie>) cookies) {
                ((CookieManager) delegate).setCookie(url.toString(), cookie.toString());
            }
            ((CookieManager) delegate).flush();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Advances by at most the bytes left and returns the distance moved. Skipping 100 with 30 left
     * moves 30 and returns 30.
     */
    @Override
    public long skip(long length) {
        ByteBuffer buffer = (ByteBuffer) delegate;
        int skipCount = (int) Math.min(buffer.remaining(), length);
        ((Buffer) buffer).position(buffer.position() + skipCount);
        return skipCount;
    }

    public void incrementTableIds(Set tableIds) {
        ParamChecks.checkNotNull(tableIds, "tableIds");
        // An empty set changes nothing and skips the atomic update.
        if (!tableIds.isEmpty()) {
            StateCell atomicArray = (StateCell) delegate;
            boolean updated;
            do {
                // Optimistic loop: build a new array from a snapshot and publish it only if the
                // cell still holds what was read. Otherwise the loop reads again.
                Object current = StateCell.stateUpdater.get(atomicArray);
                // A stored null is held as the NULL marker
                Object expected = Symbols.NULL;
                if (current == expected) {
                    current = null;
                }
                int[] snapshot = (int[]) current;
                int size = snapshot.length;
                int[] updatedSnapshot = new int[size];
                // Indices found in tableIds are incremented by one. With counts [0, 2, 5] and
                // tableIds {1}, the new array is [0, 3, 5].
                for (int i = 0; i < size; i++) {
                    updatedSnapshot[i] = tableIds.contains(i) ? snapshot[i] + 1 : snapshot[i];
                }
                if (current != null) {
                    expected = current;
                }
                // expected is the read value, or the NULL marker when null was read, so the
                // compare matches what the cell actually holds.
                updated = atomicArray.compareAndSet(expected, updatedSnapshot);
            } while (!updated);
        }
    }

    public void openDocumentPicker(String[] mimeTypes) {
        Fragment fragment = (Fragment) delegate;

        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);

        List<ResolveInfo> resolveInfoList = App.instance.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        boolean useSystemPicker;
        // The system chooser is used only when some activity resolves and the first match's
        // package name lacks "frameworkpackagestubs". Otherwise the app's own FileActivity is
        // opened.
        if (resolveInfoList.isEmpty() || resolveInfoList.get(0).activityInfo.packageName.contains("frameworkpackagestubs")) {
            useSystemPicker = false;
        } else {
            useSystemPicker = true;
        }

        // Both routes use request code 9999, so one result handler serves either picker. A null
        // fragment starts nothing.
        if (useSystemPicker) {
            if (fragment != null) {
                fragment.startActivityForResult(Intent.createChooser(intent, ""), 9999);
            }
        } else if (fragment != null) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), FileActivity.class), 9999);
        }
    }

    public boolean applyFilters(CommentItem elem, int lineIdx, boolean isCaiBian) {
        FilterPass pass = (FilterPass) delegate;

        CommentConfig config = (CommentConfig) pass.config;
        ValueHolder filterHolder = config.filters;
        CommentTimer timer = (CommentTimer) pass.timer;

        boolean match = false;
        CommentItem lastElem = elem;
        CommentFilter[] mFilters = (CommentFilter[]) filterHolder.value;

        boolean result = false;

        // Filters run in array order and null slots are skipped. The first match sets filterState
        // to 0 and stops the loop.
        for (CommentFilter filter : mFilters) {
            if (filter != null) {
                match = filter.filter(lastElem, lineIdx, timer, isCaiBian, config);
                // Every filter that runs stamps the item with the config's current filterStamp,
                // whether it matched or not.
                lastElem.filterStamp = config.flags.filterStamp;
                if (match) {
                    lastElem.filterState = 0;
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * General form: kind and delegate are stored as given, and the caller must pass the type its
     * methods expect.
     */
    public MediaHelper(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 9, holding the OpenHelper that open draws connections from.
     */
    public MediaHelper(OpenHelper openHelper) {
        kind = 9;
        ParamChecks.checkNotNull(openHelper, "openHelper");
        delegate = openHelper;
    }

    /**
     * kind decides which fresh container becomes delegate. Any kind not listed gets a ByteParser,
     * which the WebVTT parse method expects.
     */
    public MediaHelper(byte marker, int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                delegate = new LruMap(5, 1.0F, false);
                return;
            case 3:
                delegate = new ConcurrentHashMap<>();
                return;
            case 13:
                delegate = new LinkedHashMap<>();
                return;
            case 15:
                delegate = new Bundle();
                return;
            case 25:
                delegate = new LruCache(500L);
                return;
            case 27:
                delegate = new Object();
                return;
            default:
                delegate = new ByteParser();
                return;
        }
    }

    /**
     * Kind 24 wraps the context in a ContextStore. Other kinds keep only the application context.
     */
    public MediaHelper(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 24: {
                ContextStore store = new ContextStore(context, false);
                delegate = store;
                return;
            }
            default:
                delegate = context.getApplicationContext();
                return;
        }
    }

    /**
     * Kind 28 for the byte-reading methods. Setting BIG_ENDIAN changes the order on the caller's
     * own buffer object.
     */
    public MediaHelper(ByteBuffer buffer) {
        kind = 28;
        delegate = buffer;
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Kind 7: a StateCell holding tableCount zeros, which incrementTableIds replaces atomically.
     */
    public MediaHelper(int tableCount) {
        kind = 7;
        int[] counts = new int[tableCount];
        delegate = new StateCell(counts);
    }

}
