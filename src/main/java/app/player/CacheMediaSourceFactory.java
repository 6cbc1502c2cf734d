package app.player;

import A0.t_2;

import B6.x_2;

import M0.H_2;
import M0.b0_2;
import M0.r_2;
import M0.w_2;

import U0.m_2;

import android.content.Context;
import android.net.Uri;

import app.cache.AppCache;
import app.network.HttpClients;
import app.analytics2.DatabaseHelper;
import app.analytics2.FileUtils;

import com.android.moviecat.App;

import e3.D_2;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import k0.A_2;
import k0.C_2;
import k0.y_2;
import k0.z_2;

import n0.B_2;

import okhttp3.OkHttpClient;

import q0.q_2;

import r0.p_2;
import r0.s_2;

import z4.J_2;
import z4.c0_2;

/**
 * Builds media sources that read through one shared disk cache. Ids made of "url|||duration"
 * pieces joined by "***" become a single concatenated source.
 */
public final class CacheMediaSourceFactory implements H_2 {
    public final w_2 mediaSourceFactory;

    public s0.a_2 httpDataSourceFactory;
    public x_2 cacheDataSourceFactory;
    public m_2 extractorsFactory;

    public CacheMediaSourceFactory() {
        if (cacheDataSourceFactory == null) {
            App context = App.instance;

            if (httpDataSourceFactory == null) {
                OkHttpClient client = HttpClients.createClient();
                httpDataSourceFactory = new s0.a_2(client);
            }

            D_2 dataSourceFactory = new D_2(context, httpDataSourceFactory);
            x_2 cacheFactory = new x_2(1);
            cacheFactory.o = new q_2();
            AppCache cacheHolder = PlayerUtils.cache;
            // the shared disk cache is created on first use
            if (cacheHolder.value == null) {
                Object cacheStatic = s_2.i;
                String cacheDirPath = d7.b_2.k(new StringBuilder().append(FileUtils.getDataDir()), File.separator, "exo");
                File cacheDir = new File(cacheDirPath);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                p_2 evictor = new p_2();
                Context applicationContext = App.instance.getApplicationContext();
                DatabaseHelper databaseHelper = new DatabaseHelper(applicationContext, "exoplayer_internal.db", null, 1, 1);
                cacheHolder.value = new s_2(cacheDir, evictor, databaseHelper);
            }
            // Every instance reuses the one cache object held in PlayerUtils.cache.
            cacheFactory.n = (s_2) cacheHolder.value;
            cacheFactory.p = dataSourceFactory;
            cacheFactory.l = true;
            cacheFactory.m = 2;
            cacheDataSourceFactory = cacheFactory;
        }

        x_2 mediaSource = cacheDataSourceFactory;
        if (extractorsFactory == null) {
            m_2 loader = new m_2();
            // settings are written under the factory's lock
            synchronized (loader) {
                loader.i = 64;
            }
            synchronized (loader) {
                loader.m = 1128000;
            }
            extractorsFactory = loader;
        }
        m_2 extractors = extractorsFactory;

        mediaSourceFactory = new w_2(mediaSource, extractors);
    }

    @Override
    public final M0.a_2 c(k0.G_2 mediaItem) {
        String mediaId = mediaItem.a;
        String initSyntax = "***";
        String startSyntax = "|||";
        // ids of the form "url|||duration***url|||duration..." play as one concatenated source
        if (mediaId.contains(initSyntax) && mediaId.contains(startSyntax)) {
            // Headers go onto the shared HTTP factory before any source is built, so each call
            // replaces the headers left by the previous item.
            applyRequestHeaders(mediaItem);

            z4.H_2 mediaBuilder = J_2.i();
            // Pieces without a "|||" part are skipped. Parts after the second are ignored. So
            // "a|||10***junk***b|||20" still yields two sources.
            String[] linkList = mediaId.split("\\*\\*\\*");
            // sid counts only accepted pieces, so it is both the child's index and the input to
            // the non-empty check.
            int sid = 0;
            for (String links : linkList) {
                String[] linkAndDuration = links.split("\\|\\|\\|");

                if (linkAndDuration.length < 2)
                    continue;

                k0.w_2 builder = mediaItem.a();
                builder.b = Uri.parse(linkAndDuration[0]);

                M0.a_2 mediaSource = mediaSourceFactory.c(builder.a());
                // A duration part that is not a number makes parseLong throw
                // NumberFormatException.
                long duration = Long.parseLong(linkAndDuration[1]);
                // This value is Long.MIN_VALUE + 1. A b0_2 source may not be given it as its
                // duration.
                n0.b_2.l("Progressive media source must define an initial placeholder duration.",
                        !(mediaSource instanceof b0_2 && duration == -9223372036854775807L));
                mediaBuilder.a(new M0.q_2(mediaSource, sid++, B_2.Q(duration)));
            }
            // Fails when every piece lacked a duration part, leaving no children.
            n0.b_2.d("Must add at least one source to the concatenation.", sid > 0);

            Uri placeholderUri = Uri.EMPTY;
            int mediaItemStatic = k0.G_2.g;
            X2.b_2 clippingBuilder = new X2.b_2();
            z_2 drmBuilder = new z_2();
            List streamKeys = Collections.EMPTY_LIST;
            c0_2 subtitleConfigurations = c0_2.o;
            t_2 liveBuilder = new t_2();
            k0.D_2 requestMetadata = k0.D_2.c;
            n0.b_2.m(drmBuilder.b == null || drmBuilder.a != null);
            C_2 localConfiguration = placeholderUri != null
                    ? new C_2(placeholderUri, null, drmBuilder.a != null ? new A_2(drmBuilder) : null, streamKeys,
                            subtitleConfigurations, -9223372036854775807L)
                    : null;
            // The concatenation gets a placeholder item with an empty id and Uri.EMPTY. Each child
            // keeps a copy of the original item with its own URI.
            k0.G_2 placeholderItem = new k0.G_2("", new y_2(clippingBuilder), localConfiguration,
                    new k0.B_2(liveBuilder), k0.J_2.B, requestMetadata);
            return new r_2(placeholderItem, mediaBuilder.f());
        } else {
            applyRequestHeaders(mediaItem);
            return mediaSourceFactory.c(mediaItem);
        }
    }

    /**
     * Every value is turned into text with toString, so a null header value throws
     * NullPointerException.
     */
    public final void applyRequestHeaders(k0.G_2 mediaItem) {
        Map<String, String> headers = new HashMap<>();

        for (String str : mediaItem.f.b.keySet()) {
            headers.put(str, mediaItem.f.b.get(str).toString());
        }

        if (httpDataSourceFactory == null)
            httpDataSourceFactory = new s0.a_2(HttpClients.createClient());

        D_2 requestProperties = httpDataSourceFactory.i;
        // The clear and the refill happen as one step under this object's lock.
        synchronized (requestProperties) {
            requestProperties.m = null;
            ((HashMap) requestProperties.l).clear();
            ((HashMap) requestProperties.l).putAll(headers);
        }
    }
}
