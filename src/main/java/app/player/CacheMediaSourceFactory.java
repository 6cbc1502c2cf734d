/*
 * Builds Media3 media sources that read through a disk cache over OkHttp and send per-item headers
 * taken from each item's request metadata extras. The constructor assembles the cache data source
 * chain and the extractors and wraps them in a DefaultMediaSourceFactory, to which the DRM,
 * error-policy and supported-type calls delegate. createMediaSource either passes an item straight
 * through or splits an encoded id into several sources played as one concatenation. Before each
 * build, applyRequestHeaders replaces the delegate's data source factory, so headers must be
 * applied before the sources that need them are created.
 */
package app.player;

import android.content.Context;
import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.util.Assertions;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.FileDataSource;
import androidx.media3.datasource.ResolvingDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.NoOpCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.ConcatenatingMediaSource2;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;
import androidx.media3.extractor.DefaultExtractorsFactory;

import app.cache.AppCache;
import app.net.HttpClients;
import app.analytics2.DatabaseHelper;
import app.analytics2.FileUtils;

import com.android.moviecat.App;

import com.google.common.collect.ImmutableList;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public final class CacheMediaSourceFactory implements MediaSource.Factory {
    public final DefaultMediaSourceFactory mediaSourceFactory;

    public OkHttpDataSource.Factory httpDataSourceFactory;
    public CacheDataSource.Factory cacheDataSourceFactory;
    public DefaultExtractorsFactory extractorsFactory;

    public CacheMediaSourceFactory() {
        if (cacheDataSourceFactory == null) {
            App context = App.instance;

            if (httpDataSourceFactory == null) {
                OkHttpClient client = HttpClients.client();
                httpDataSourceFactory = new OkHttpDataSource.Factory(client);
            }

            // DefaultDataSource sends http and https URIs to the OkHttp factory and handles local
            // schemes such as file and content itself.
            DefaultDataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(context, httpDataSourceFactory);
            CacheDataSource.Factory cacheFactory = new CacheDataSource.Factory();
            // Spans already in the cache are read straight from their files on disk.
            cacheFactory.setCacheReadDataSourceFactory(new FileDataSource.Factory());
            AppCache cacheHolder = PlayerUtils.cache;
            // the shared disk cache is created on first use
            if (cacheHolder.value == null) {
                // The cache files live in an "exo" folder under the app data directory, which is
                // created only when it is absent.
                String cacheDirPath = FileUtils.getDataDir() + File.separator + "exo";
                File cacheDir = new File(cacheDirPath);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
                // NoOpCacheEvictor never removes content, so the cache has no size limit.
                NoOpCacheEvictor evictor = new NoOpCacheEvictor();
                Context applicationContext = App.instance.getApplicationContext();
                DatabaseHelper databaseHelper = new DatabaseHelper(applicationContext, "exoplayer_internal.db", null, 1, 1);
                // SimpleCache locks its folder, so only one instance may use a directory in the
                // process; keeping it in the static holder lets every later factory reuse it.
                cacheHolder.value = new SimpleCache(cacheDir, evictor, databaseHelper);
            }
            cacheFactory.setCache((SimpleCache) cacheHolder.value);
            cacheFactory.setUpstreamDataSourceFactory(dataSourceFactory);
            // With no write sink, data fetched from upstream is not stored, so this chain only
            // serves spans that are already cached.
            cacheFactory.setCacheWriteDataSinkFactory(null);
            // After a cache error, reads bypass the cache and go to upstream.
            cacheFactory.setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
            cacheDataSourceFactory = cacheFactory;
        }

        CacheDataSource.Factory mediaSource = cacheDataSourceFactory;
        if (extractorsFactory == null) {
            DefaultExtractorsFactory loader = new DefaultExtractorsFactory();
            // the setters take the factory's lock
            loader.setTsExtractorFlags(64);
            loader.setTsExtractorTimestampSearchBytes(1128000);
            extractorsFactory = loader;
        }
        DefaultExtractorsFactory extractors = extractorsFactory;

        // The data source factory given here is replaced by applyRequestHeaders on every
        // createMediaSource call.
        mediaSourceFactory = new DefaultMediaSourceFactory(mediaSource, extractors);
    }

    /**
     * Returns this wrapper rather than the delegate, so chained calls keep going through it.
     */
    @Override
    public MediaSource.Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
        mediaSourceFactory.setDrmSessionManagerProvider(provider);
        return this;
    }

    @Override
    public MediaSource.Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
        mediaSourceFactory.setLoadErrorHandlingPolicy(policy);
        return this;
    }

    @Override
    public int[] getSupportedTypes() {
        return mediaSourceFactory.getSupportedTypes();
    }

    @Override
    public final MediaSource createMediaSource(MediaItem mediaItem) {
        String mediaId = mediaItem.mediaId;
        String initSyntax = "***";
        String startSyntax = "|||";
        // ids of the form "url|||duration***url|||duration..." play as one concatenated source
        if (mediaId.contains(initSyntax) && mediaId.contains(startSyntax)) {
            // The item's headers go onto the data sources of the sources built for it.
            applyRequestHeaders(mediaItem);

            ConcatenatingMediaSource2.Builder mediaBuilder = new ConcatenatingMediaSource2.Builder();
            // For example, "a|||1000***b|||2000" splits into two pieces, and each piece splits
            // into a URL and a placeholder duration in milliseconds.
            String[] linkList = mediaId.split("\\*\\*\\*");
            int sid = 0;
            for (String links : linkList) {
                String[] linkAndDuration = links.split("\\|\\|\\|");

                // A piece with no ||| part, such as an empty trailing piece, is skipped and not
                // counted.
                if (linkAndDuration.length < 2)
                    continue;

                // Each part keeps the outer item's settings and takes only a new URI.
                MediaItem.Builder builder = mediaItem.buildUpon();
                builder.setUri(Uri.parse(linkAndDuration[0]));

                MediaSource mediaSource = mediaSourceFactory.createMediaSource(builder.build());
                // A non-numeric duration makes parseLong throw NumberFormatException, which aborts
                // the whole build.
                long duration = Long.parseLong(linkAndDuration[1]);
                // This value is Long.MIN_VALUE + 1 (C.TIME_UNSET). A progressive source may not be
                // given it as its duration.
                Assertions.checkState(!(mediaSource instanceof ProgressiveMediaSource && duration == -9223372036854775807L),
                        "Progressive media source must define an initial placeholder duration.");
                // The duration stands in until the part's real timeline is known.
                mediaBuilder.add(mediaSource, duration);
                sid++;
            }
            // If every piece was skipped, this throws IllegalArgumentException.
            Assertions.checkArgument(sid > 0, "Must add at least one source to the concatenation.");

            Uri placeholderUri = Uri.EMPTY;
            MediaItem.ClippingConfiguration.Builder clippingBuilder = new MediaItem.ClippingConfiguration.Builder();
            List streamKeys = Collections.EMPTY_LIST;
            ImmutableList<MediaItem.SubtitleConfiguration> subtitleConfigurations = ImmutableList.of();
            MediaItem.LiveConfiguration.Builder liveBuilder = new MediaItem.LiveConfiguration.Builder();
            MediaItem.RequestMetadata requestMetadata = MediaItem.RequestMetadata.EMPTY;
            // The concatenation reports this empty placeholder item instead of the caller's item.
            MediaItem placeholderItem = new MediaItem.Builder().setMediaId("").setUri(placeholderUri)
                    .setClippingConfiguration(clippingBuilder.build()).setStreamKeys(streamKeys)
                    .setSubtitleConfigurations(subtitleConfigurations).setLiveConfiguration(liveBuilder.build())
                    .setMediaMetadata(MediaMetadata.EMPTY).setRequestMetadata(requestMetadata).build();
            return mediaBuilder.setMediaItem(placeholderItem).build();
        } else {
            applyRequestHeaders(mediaItem);
            // A plain id builds one source that uses the item's headers.
            return mediaSourceFactory.createMediaSource(mediaItem);
        }
    }

    public final void applyRequestHeaders(MediaItem mediaItem) {
        // Each extra becomes a header through toString; for example, an extra "Referer" holding
        // "x" adds Referer: x to every request, and empty extras add no headers.
        Map<String, String> headers = new HashMap<>();

        for (String str : mediaItem.requestMetadata.extras.keySet()) {
            headers.put(str, mediaItem.requestMetadata.extras.get(str).toString());
        }

        // This keeps the HTTP factory non-null, though the chain below wraps
        // cacheDataSourceFactory, which already holds its own upstream.
        if (httpDataSourceFactory == null)
            httpDataSourceFactory = new OkHttpDataSource.Factory(HttpClients.client());

        // Sources built from now on read with these headers; sources built before keep their own,
        // so each item of a playlist is loaded with its headers.
        mediaSourceFactory.setDataSourceFactory(new ResolvingDataSource.Factory(cacheDataSourceFactory,
                dataSpec -> dataSpec.withAdditionalHeaders(headers)));
    }
}
