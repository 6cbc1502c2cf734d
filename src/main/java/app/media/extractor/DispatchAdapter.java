/*
 * Bridges many callback interfaces to one object: each instance pairs a target with an int kind,
 * and every interface method casts target to the type it needs and forwards to it. Where one
 * interface serves several callers, the kind picks the branch, and any kind not named in a switch
 * takes the default branch. Both fields are final and set only by the constructor, so a caller
 * must pair each kind with a target of the matching type. A mismatch shows up as a
 * ClassCastException on the first callback, not at construction.
 */
package app.media.extractor;

import android.database.DataSetObserver;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.media3.extractor.text.CueEncoder;

import com.android.moviecat.bean.Result;
import com.android.moviecat.ui.activity.FileActivity;
import com.android.moviecat.ui.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import player.PlayerListener;
import player.TrackSummary;
import player.VideoDimensions;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import collect.ChunkSequence;
import collect.ChunkSequenceBuilder;
import collect.ChunkSequenceFactory;
import trackselection.ExoTrackContext;
import trackselection.TrackSampleChunk;
import subtitle.SampleData;
import subtitle.SampleEntry;
import subtitle.SampleSink;

public final class DispatchAdapter implements container.SeiSink,
        codec.CodecScorer,
        trackselection.TrackInfoFactory,
        callbacks.ResultCallback,
        traversal.NodeWalker,
        androidx.lifecycle.Observer<Object>,
        parsing.TimeConverter,
        EventListener.Factory,
        androidx.media3.common.util.Consumer,
        decoder.BufferOwner,
        androidx.media3.common.util.ListenerSet.Event
{
    /**
     * Branch selector. The value 17 in accept, 0 in onSei, 6 in onResult, 11 in onChanged and 21
     * to 25 in invoke each pick the named branch. Both create methods, release, score,
     * toTargetTime and visit ignore it.
     */
    public final int kind;
    /**
     * Receiver of every callback, typed only by cast. Its expected class depends on which method
     * is called and, where a switch exists, on kind.
     */
    public final Object target;

    public DispatchAdapter(Object target,int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public ChunkSequence create(int group, player.TrackSet samplePrioritizer, int[] unexposedTrackIndices) {
        ExoTrackContext localContext = (ExoTrackContext)this.target;
        ChunkSequenceBuilder seq = ChunkSequenceFactory.builder();
        for(int i = 0; i < samplePrioritizer.length; ++i) {
            seq.add(new TrackSampleChunk(group,samplePrioritizer,i,localContext,unexposedTrackIndices[i]));
        }
        return seq.build();
    }

    @Override
    public void accept(Object obj) {
        // Kind 17 turns a SampleData into an encoded cue entry for the sink. Every other kind
        // appends the SampleData to the target builder unchanged.
        switch (kind) {
            case 17:
                SampleSink sampleSink = (SampleSink)this.target;
                SampleData event = (SampleData)obj;
                long presentationUs = event.startUs;
                ChunkSequenceFactory platform = event.items;
                // The items are encoded together with the event duration, and the entry is keyed
                // by startUs.
                byte[] encodedFrame = new CueEncoder().encode((List) platform, event.durationUs);
                SampleEntry sampleEntry = new SampleEntry(presentationUs, encodedFrame);
                // Every entry is stored in entries, whether or not the check below also emits it.
                sampleSink.entries.add(sampleEntry);
                // -9223372036854775807 is media3's unset-time marker, so with no limit each entry
                // is emitted at once. With limitUs 5000000, an event ending at 4000000 is only
                // stored, while one ending at 5000000 is emitted.
                if (sampleSink.limitUs == -9223372036854775807L || event.endUs >= sampleSink.limitUs) {
                    sampleSink.emit(sampleEntry);
                }
                break;
            default:
                ((ChunkSequenceBuilder)this.target).add(((SampleData) obj));
                break;
        }
    }

    @Override
    public void onSei(long presentationTimeUs, util.ByteScanner seiBuffer) {
        // Kind 0 feeds the SEI payload to the outputs of a SeiHolder through consume. Any other
        // kind reads the track sinks from an AppHelper's value field and uses consumeCcData
        // instead.
        switch(kind){
            case 0:
                parsing.SeiReaderUtil.consume(presentationTimeUs, seiBuffer, (parsing.TrackSink[]) ((sei.SeiHolder)this.target).outputs);
                break;
            default:
                parsing.SeiReaderUtil.consumeCcData(presentationTimeUs, seiBuffer, (parsing.TrackSink[]) ((app.util.AppHelper)this.target).value);
                break;
        }
    }

    @Override
    public void onResult(boolean granted) {
        // For kind 6, true opens the external storage root in FileActivity and false finishes it.
        // Other kinds show a PromptDialog for VideoFragment unless the activity already holds a
        // PendingDialog fragment.
        switch(kind){
            case 6:
                FileActivity fileActivity = (FileActivity)this.target;
                if (granted) {
                    fileActivity.openDirectory(Environment.getExternalStorageDirectory());
                }else {
                    fileActivity.finish();
                }
                break;
            default:
                fragments.VideoFragment videoFragment = (fragments.VideoFragment)this.target;
                dialogs.PromptDialog dialog = new dialogs.PromptDialog();
                androidx.fragment.app.FragmentActivity appUpgradeActivity = videoFragment.requireActivity();
                fragments.FragmentCallback callback = new fragments.FragmentCallback(videoFragment, 3);
                for(androidx.fragment.app.Fragment fragment : appUpgradeActivity.getSupportFragmentManager().getFragments()) {
                    // do not open a second dialog while one is already shown
                    if (fragment instanceof popups.PendingDialog) {
                        return;
                    }
                }
                dialog.show(appUpgradeActivity.getSupportFragmentManager(), null);
                dialog.callback = callback;
                break;
        }
    }

    @Override
    public EventListener create(Call call3) {
        // okhttp's Util.asFactory yields a factory that returns the same listener for every call,
        // so all calls created through this adapter share the target listener instance.
        return Util.asFactory((EventListener)this.target).create(call3);
    }

    @Override
    public void release(decoder.DecodedBuffer buffer) {
        // Returns a decoded buffer to its pool: it is cleared first so a later user gets it empty,
        // then appended to freeBuffers. The buffer must be a PooledBuffer.
        captions.DecoderPool pool = (captions.DecoderPool)this.target;
        subtitle.OutputBuffer pooled = (captions.PooledBuffer)buffer;
        pooled.clear();
        pool.freeBuffers.add(pooled);
    }

    @Override
    public int score(Object codecInfo) {
        // Scores 1 only when the codec's MIME type equals the format's own or its alternative from
        // CodecLookup, and the codec both supports and matches the format. Every other case scores
        // 0, so the score is a yes/no ranking.
        player.StreamFormat format = (player.StreamFormat)this.target;
        codec.CodecInfo info = (codec.CodecInfo)codecInfo;
        String mimeType = info.mimeType;
        if(mimeType.equals(format.mimeType) || mimeType.equals(codec.CodecLookup.alternativeMime(format))) {
            return info.supports(format, false) && info.matches(format) ? 1 : 0;
        }
        return 0;
    }

    @Override
    public long toTargetTime(long timeUs) {
        parsing.StreamInfo streamInfo = (parsing.StreamInfo)this.target;
        // Converts microseconds to a sample index: timeUs times sampleRate divided by 1000000,
        // clamped to 0 through totalSamples - 1. At 44100 Hz, 500000 us gives 22050; with
        // totalSamples 10000 it clamps to 9999, and a negative time gives 0.
        return androidx.media3.common.util.Util.constrainValue(timeUs * streamInfo.sampleRate / 1000000L, 0L, streamInfo.totalSamples - 1L);
    }

    @Override
    public void invoke(Object obj) {
        // Delivers one change to the PlayerListener passed in as obj, with kind choosing the
        // callback and the target type. Kinds other than 21 to 25 report video dimensions.
        switch(kind){
            case 21: {
                player.MediaInfo mediaInfo = (player.MediaInfo)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                audioUtils.onMediaInfoChanged(mediaInfo);
                break;
            }
            case 22: {
                TrackSummary trackSummary = (TrackSummary)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                audioUtils.onTrackSummaryChanged(trackSummary);
                break;
            }
            case 23: {
                cues.CueBatch cueBatch = (cues.CueBatch)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                audioUtils.onCueBatch(cueBatch);
                break;
            }
            case 24: {
                playback.PlayerHolder holder = (playback.PlayerHolder)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                // Unlike kind 21, the media info is read from the holder's state when the event
                // runs, not fixed when the adapter was built.
                audioUtils.onMediaInfoChanged(holder.state.mediaInfo);
                break;
            }
            case 25: {
                player.SpeedSettings speed = (player.SpeedSettings)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                audioUtils.onSpeedChanged(speed);
                break;
            }
            default: {
                VideoDimensions dimensions = (VideoDimensions)this.target;
                PlayerListener audioUtils = (PlayerListener)obj;
                audioUtils.onVideoDimensionsChanged(dimensions);
                break;
            }
        }
    }

    @Override
    public void onChanged(Object localId) {
        // Kind 11 passes the Result straight to ResultFragment. Other kinds fill the
        // TypeFragment's type list and pager from it, unless an automatic refresh is due.
        switch(kind){
            case 11: {
                fragments.ResultFragment localId1 = (fragments.ResultFragment)this.target;
                Result result = (Result)localId;
                localId1.showResult(result);
                break;
            }
            default: {
                fragments.TypeFragment typeFragment = (fragments.TypeFragment)this.target;
                Result result = (Result)localId;
                // No result, or one without a type list, shows as a result with no types.
                if (result == null || result.getTypes() == null) {
                    result = new Result();
                }
                // After the substitution above, result is never null. A refresh replaces showing
                // the list only when autoRefresh is on, the types are non-empty and the fragment
                // reports needsRefresh.
                if (typeFragment.autoRefresh && result != null && result.getTypes() != null && !result.getTypes().isEmpty() && typeFragment.needsRefresh()) {
                    typeFragment.refresh();
                } else {
                    final com.android.moviecat.ui.adapter.TypeAdapter adapter = typeFragment.typeAdapter;
                    ArrayList<com.android.moviecat.bean.Class> ordered = new ArrayList<>();
                    // Each type takes its filter list from the filters map under its type id.
                    // Types with no entry keep whatever filters they had.
                    for(com.android.moviecat.bean.Class media : result.getTypes()) {
                        if (result.getFilters().containsKey(media.getTypeId())) {
                            media.setFilters((List)result.getFilters().get(media.getTypeId()));
                        }
                    }
                    // keep only the configured categories, in the configured order
                    for(String decodeLanguageCodeToWildcardMatchingLanguage : config.ConfigStore.instance.current().getCategories()) {
                        // A type is added once for each configured name that equals its type name.
                        // Types not named in the configuration are dropped, and a name listed
                        // twice adds the type twice.
                        for(com.android.moviecat.bean.Class decodeLanguageCodeToWildcardMatchingLanguage2 : result.getTypes()) {
                            if (decodeLanguageCodeToWildcardMatchingLanguage.equals(decodeLanguageCodeToWildcardMatchingLanguage2.getTypeName())) {
                                ordered.add(decodeLanguageCodeToWildcardMatchingLanguage2);
                            }
                        }
                    }
                    result.setTypes(ordered);
                    // The ordered types are appended to the adapter's existing items, which are
                    // not cleared here.
                    ArrayList objectArrayList = (ArrayList) adapter.items;
                    objectArrayList.addAll(result.getTypes());
                    // Only the first item, if there is one, is marked activated.
                    if (!objectArrayList.isEmpty()) {
                        ((com.android.moviecat.bean.Class)objectArrayList.get(0)).setActivated(true);
                    }
                    adapter.refresh();
                    pager.PagerSource adapter_i = ((CustomViewPager) typeFragment.binding.viewPager).getAdapter();
                    // The pager adapter's own observer is notified while the adapter's lock is
                    // held, and then its observable notifies the rest, all before selectType(0)
                    // runs.
                    synchronized (adapter_i) {
                        DataSetObserver adapter_b = adapter_i.observer;
                        if (adapter_b != null) {
                            adapter_b.onChanged();
                        }
                    }
                    adapter_i.observable.notifyChanged();
                    // After the first type is selected, the spinner is hidden (8 is View.GONE).
                    // The empty view is shown (0 is View.VISIBLE) only when the adapter holds no
                    // items.
                    typeFragment.selectType(0);
                    ((ProgressBar) ((layouts.ProgressLayout) typeFragment.binding.loadingView).progressBar).setVisibility(8);
                    ((ImageView) typeFragment.binding.emptyView).setVisibility(((ArrayList) typeFragment.typeAdapter.items).size() == 0 ? 0 : 8);
                    typeFragment.updateViews();
                    // resetPending is a one-shot request: it moves the pager and adapter selection
                    // to index 0. It is cleared only once there are items, so an empty result
                    // leaves it pending for a later call.
                    if (typeFragment.resetPending && ((ArrayList) typeFragment.typeAdapter.items).size() > 0) {
                        ((CustomViewPager) typeFragment.binding.viewPager).setCurrentItem(0);
                        typeFragment.typeAdapter.select(0);
                        typeFragment.resetPending = false;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void visit(nodes.MarkupNode renderTree3, int localId) {
        StringBuilder localId1 = (StringBuilder)this.target;
        if(renderTree3 instanceof nodes.TextLeaf) {
            localId1.append(((nodes.TextLeaf)renderTree3).text());
        }else if(renderTree3 instanceof nodes.DataLeaf) {
            localId1.append(((nodes.DataLeaf)renderTree3).text());
        }else if(renderTree3 instanceof nodes.RawLeaf) {
            localId1.append(((nodes.RawLeaf)renderTree3).text());
        }
    }
}
