/*
 * Serves three unrelated jobs over the same four public fields, chosen by how the instance was set
 * up. As a queue, it keeps timestamped items in two parallel circular arrays that grow by
 * doubling, and add, poll, popBefore and removeFirst move head and size. As a seek locator, locate
 * scans peeked MPEG transport stream packets for PCR timestamps and reports where a seek time
 * lies. As a policy resolver, resolvePolicy reads preferences into head and size, and
 * policyFromSettings turns them, with override and test settings, into a ReportPolicy cached in
 * timesUs. A method of one role called on an instance set up for another fails at its casts.
 */
package app.media.extractor;

import analytics.ContextHolder;

import android.content.Context;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.TimestampAdjuster;
import androidx.media3.common.util.Util;

import java.util.Arrays;

import parsing.InputSource;
import parsing.SeekResult;
import policies.BasicPolicy;
import policies.BatchPolicy;
import policies.ConfiguredPolicy;
import policies.ContextPolicy;
import policies.DefaultPolicy;
import policies.IntervalPolicy;
import policies.LaunchPolicy;
import policies.PeriodicPolicy;
import policies.ReportPolicy;
import prefs.PrefStore;
import reporting.OverrideSettings;
import reporting.ReportSettings;
import setup.DeviceState;
import util.ByteScanner;

/**
 * The fields change role with the constructor. As a queue, timesUs is a long[] and values an
 * Object[]. As a seek locator, they hold a TimestampAdjuster and a ByteScanner. For report policies,
 * they hold the current ReportPolicy and the ReportSettings, with head and size as policy and
 * interval.
 */
public final class TimestampIndex implements parsing.SeekLocator {

    /**
     * In the queue role, head is the array index of the oldest item and size is the item count.
     * Items occupy indices head to head + size - 1, taken modulo the array length.
     */
    public int head;
    public int size;
    public Object timesUs;
    public Object values;

    public TimestampIndex(){}

    public TimestampIndex(int initialCapacity, float[] positions, float[] timesUs, int externalBytePosition) {
        this.head = initialCapacity;
        // Requires positions.length * 2 to equal timesUs.length * 3, computed in long so large
        // lengths cannot overflow the check; for example, 6 positions pair with 4 times. The
        // arrays are stored as given, without copying.
        Assertions.checkArgument(((long)positions.length) * 2L == ((long)timesUs.length) * 3L);
        this.timesUs = positions;
        this.values = timesUs;
        this.size = externalBytePosition;
    }

    public TimestampIndex(int capacity, boolean growIfCursorAtEnd) {
        // Capacity 4 builds an empty queue with 10 slots. Any other value sets up the report role,
        // with head and size at -1 meaning no stored policy and ReportSettings read from the
        // application context.
        switch (capacity){
            case 4:
                this.timesUs = new long[10];
                this.values = new Object[10];
                break;
            default:
                this.timesUs = null;
                this.head = -1;
                this.size = -1;
                this.values = null;
                Context context = ContextHolder.context;
                this.values = ReportSettings.from(context);
                break;
        }
    }

    /**
     * Returns {policy, interval in milliseconds} from the stored preferences, or {-1, -1}. Only
     * policies 6 and 11 produce a value; every other number, accepted by the switch or not, ends
     * as {-1, -1}. A non-numeric preference makes Integer.valueOf throw.
     */
    public static int[] readReportSettings() {
        int policy = Integer.valueOf(PrefStore.get(ContextHolder.context,"report_policy","-1"));
        int interval = Integer.valueOf(PrefStore.get(ContextHolder.context,"report_interval","-1"));
        if (policy != -1) {
            boolean supported;
            switch(policy) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 8:
                case 11:
                    supported = true;
                    break;
                case 7:
                case 9:
                case 10:
                default:
                    supported = false;
            }

            if (supported) {
                // Intervals are stored in seconds and fall back to a default when out of range.
                // Policy 6 accepts 90 to 86400, so 30 becomes 90 and yields {6, 90000}; policy 11
                // accepts 15 to 3600, so a missing -1 becomes 15 and yields {11, 15000}.
                if (6 == policy) {
                    if (interval == -1) {
                        interval = 90;
                    } else if (interval < 90 || interval > 86400) {
                        interval = 90;
                    }
                } else {
                    if (11 != policy) {
                        return new int[]{-1, -1};
                    }

                    if (interval == -1) {
                        interval = 15;
                    } else if (interval < 15 || interval > 3600) {
                        interval = 15;
                    }
                }

                return new int[]{policy, interval * 1000};
            }
        }

        return new int[]{-1, -1};
    }

    @Override
    public SeekResult locate(InputSource extractorInput, long seekTimeUs) {
        // Scans forward from the input's current position for PCRs on the PID held in head,
        // converts them with the TimestampAdjuster in timesUs, and compares them with seekTimeUs.
        // The bytes are peeked into the ByteScanner held in values.
        long initialInputPosition = extractorInput.getPosition();
        // At most size bytes are peeked, and fewer near the end of input: with size 112800 and
        // 50000 bytes left, limit is 50000.
        int limit = (int)Math.min((long)this.size, extractorInput.getLength() - initialInputPosition);
        ByteScanner parsableByteArray = (ByteScanner)this.values;
        parsableByteArray.resetLimit(limit);
        extractorInput.peekFully(parsableByteArray.data, 0, limit);
        int limit2 = parsableByteArray.limit;
        long lastPacketEnd = -1;
        long lastPacketStart = -1;
        long nearTimestampUs = -9223372036854775807L;
        // Only whole 188-byte packets are examined; a tail shorter than that ends the scan.
        while(parsableByteArray.bytesLeft() >= 188) {
            byte[] sourceChunk = parsableByteArray.data;
            int offset;
            // 0x47 is the transport stream sync byte
            for (offset = parsableByteArray.position; offset < limit2 && sourceChunk[offset] != 71; offset++) {}
            int dataOffset = offset;
            int packetEnd = dataOffset + 188;
            // A packet found by the sync search that would run past the peeked data also ends the
            // scan.
            if (packetEnd > limit2) {
                break;
            }
            long packetOffset = ts.TsPackets.readPcr(parsableByteArray, offset, this.head);
            // A result equal to the unset marker means no PCR was taken from this packet. Such
            // packets are skipped but still advance the position.
            if (packetOffset != -9223372036854775807L) {
                long adjustedTargetTimeUs = ((TimestampAdjuster) this.timesUs).adjustTsTimestamp(packetOffset);
                // If the first PCR is already past the target, the target lies before this window;
                // it is reported with its time and kind -1 at the start position. Otherwise the
                // target lies between the previous PCR packet and this one, and the previous
                // packet's offset is returned with kind 0.
                if (adjustedTargetTimeUs > seekTimeUs) {
                    if (nearTimestampUs == -9223372036854775807L) {
                        return new SeekResult(adjustedTargetTimeUs, -1, initialInputPosition);
                    }

                    return new SeekResult(-9223372036854775807L, 0, initialInputPosition + lastPacketStart);
                }

                nearTimestampUs = adjustedTargetTimeUs;
                // A PCR less than 100000 us before the target is close enough. With a target of
                // 5000000, a PCR at 4950000 returns this packet's offset, while one at 4800000 is
                // recorded and the scan continues.
                if (adjustedTargetTimeUs + 100000 > seekTimeUs) {
                    return new SeekResult(-9223372036854775807L, 0, initialInputPosition + (long)dataOffset);
                }

                // This is set right after nearTimestampUs, so whenever nearTimestampUs holds a
                // time, lastPacketStart holds a real offset.
                lastPacketStart = (long)dataOffset;
            }

            parsableByteArray.setPosition(packetEnd);
            lastPacketEnd = (long)packetEnd;
        }

        // If every PCR found was earlier than the target, the latest is returned with kind -2 and
        // the offset just past the last scanned packet. No PCR at all gives NO_RESULT.
        return nearTimestampUs != -9223372036854775807L ? new SeekResult(nearTimestampUs, -2, initialInputPosition + lastPacketEnd) : SeekResult.NO_RESULT;
    }

    /**
     * Appends an item with its timestamp. Timestamps must strictly increase: if the last one is
     * 2000, adding 2000 or 1500 first empties the queue, which then holds only the new item.
     */
    public synchronized void add(long value, Object item) {
        if (this.size > 0) {
            int lastIndex = (this.head + this.size - 1) % ((Object[])this.values).length;
            // a timestamp that is not newer than the last one invalidates the queue
            if (value <= ((long[])this.timesUs)[lastIndex]) {
                this.clear();
            }
        }

        // grow runs before the write so the slot at head + size is free.
        this.grow();
        int append = (this.head + this.size) % ((Object[])this.values).length;
        ((long[])this.timesUs)[append] = value;
        ((Object[])this.values)[append] = item;
        ++this.size;
    }

    @Override
    public void finish() {
        // Points the ByteScanner at an empty array with length 0, so it holds no peeked bytes.
        ByteScanner buffer = (ByteScanner)this.values;
        byte[] sequence = Util.EMPTY_BYTE_ARRAY;
        buffer.wrap(sequence.length, sequence);
    }

    public ReportPolicy selectPolicy(int policy, int intervalMs) {
        // Returns the policy already in timesUs when it has the class the number asks for,
        // otherwise a new one, so repeated calls keep one instance. Numbers 1, 2, 3, 7, 9, 10 and
        // any unknown value, -1 included, all map to DefaultPolicy. DeviceState.prepare runs only
        // when a new LaunchPolicy, IntervalPolicy or BatchPolicy is created.
        switch(policy) {
            case 0:
                ReportPolicy basic = (ReportPolicy)this.timesUs;
                if (basic instanceof BasicPolicy) {
                    return basic;
                }

                return new BasicPolicy();
            case 1:
                ReportPolicy atLaunch = (ReportPolicy)this.timesUs;
                if (atLaunch instanceof DefaultPolicy) {
                    return atLaunch;
                }

                return new DefaultPolicy();
            case 2:
            case 3:
            case 7:
            case 9:
            case 10:
            default:
                ReportPolicy fallback = (ReportPolicy)this.timesUs;
                if (fallback instanceof DefaultPolicy) {
                    return fallback;
                }

                return new DefaultPolicy();
            case 4:
                ReportPolicy daily = (ReportPolicy)this.timesUs;
                if (daily instanceof LaunchPolicy) {
                    return daily;
                }

                DeviceState.prepare(ContextHolder.context);
                return new LaunchPolicy();
            case 5:
                ReportPolicy wifiOnly = (ReportPolicy)this.timesUs;
                if (wifiOnly instanceof ContextPolicy) {
                    return wifiOnly;
                }

                ContextPolicy contextPolicy = new ContextPolicy();
                contextPolicy.context = ContextHolder.context;
                return contextPolicy;
            case 6:
                ReportPolicy interval = (ReportPolicy)this.timesUs;
                if (interval instanceof IntervalPolicy) {
                    IntervalPolicy existingPolicy = (IntervalPolicy)interval;
                    // The interval is applied to an existing IntervalPolicy too. Anything outside
                    // 90000 to 86400000 ms becomes 90000, so -1 or 0 gives 90000, while 120000 is
                    // kept.
                    if (intervalMs >= 90000 && intervalMs <= 86400000) {
                        existingPolicy.intervalMs = intervalMs;
                    } else {
                        existingPolicy.intervalMs = 90000;
                    }

                    return interval;
                } else {
                    DeviceState.prepare(ContextHolder.context);
                    IntervalPolicy createdPolicy = new IntervalPolicy();
                    if (intervalMs >= 90000 && intervalMs <= 86400000) {
                        createdPolicy.intervalMs = intervalMs;
                    } else {
                        createdPolicy.intervalMs = 90000;
                    }

                    return createdPolicy;
                }
            case 8:
                ReportPolicy batch = (ReportPolicy)this.timesUs;
                if (batch instanceof BatchPolicy) {
                    return batch;
                }

                DeviceState.prepare(ContextHolder.context);
                return new BatchPolicy();
            case 11:
                ReportPolicy periodic = (ReportPolicy)this.timesUs;
                if (periodic instanceof PeriodicPolicy) {
                    return periodic;
                }

                return new PeriodicPolicy();
        }
    }

    /** The policy in force: readReportSettings into head and size, then policyFromSettings. */
    public ReportPolicy resolvePolicy() {
        // With no preference stored, both entries are -1, which policyFromSettings passes on as
        // selectPolicy(-1, -1), giving a DefaultPolicy.
        int[] settings = readReportSettings();
        this.head = settings[0];
        this.size = settings[1];
        return policyFromSettings();
    }

    public ReportPolicy policyFromSettings() {
        // Picks the policy by precedence: a nonzero override level first, then an enabled RPT mode
        // from ReportSettings, then the stored preferences in head and size.
        ReportSettings settings = (ReportSettings)this.values;
        OverrideSettings overrides = OverrideSettings.load(ContextHolder.context);
        if (overrides.level != 0) {
            ReportPolicy current = (ReportPolicy)this.timesUs;
            // A current ConfiguredPolicy is kept as it is while its own settings level is nonzero.
            // Otherwise a new one takes the overrides just loaded.
            if (!(current instanceof ConfiguredPolicy) || ((ConfiguredPolicy) current).settings.level == 0) {
                DeviceState.prepare(ContextHolder.context);
                ConfiguredPolicy configuredPolicy = new ConfiguredPolicy();
                current = configuredPolicy;
                configuredPolicy.settings = overrides;
            }
            this.timesUs = current;
        } else {
            Context context = ContextHolder.context;
            int testInt = Integer.valueOf(PrefStore.get(context,"integrated_test","-1"));

            // In RPT mode, policy 6 takes the test interval from preferences, or a positive
            // `size`. Otherwise it passes -1, which selectPolicy turns into 90000.
            if (settings.enabled && "RPT".equals(settings.mode)) {
                int intervalTime = -1;
                if (settings.policy == 6) {
                    if (Integer.valueOf(PrefStore.get(ContextHolder.context,"test_report_interval","-1")).intValue() != -1) {
                        testInt = Integer.valueOf(PrefStore.get(ContextHolder.context,"test_report_interval","-1"));
                        // The test interval is in seconds: 120 gives 120000, while 30 or 100000
                        // gives 90000.
                        if (testInt != -1 && testInt >= 90 && testInt <= 86400) {
                            intervalTime = testInt * 1000;
                        } else {
                            intervalTime = 90000;
                        }
                    } else if (this.size > 0) {
                        intervalTime = this.size;
                    }
                } else {
                    // Other policies under RPT get interval 0, which selectPolicy reads only for
                    // policy 6.
                    intervalTime = 0;
                }
                this.timesUs = this.selectPolicy(settings.policy, intervalTime);
            } else {
                int storedPolicy = this.head;
                int selectedType = -1;
                int intervalTime;
                if (storedPolicy != -1) {
                    intervalTime = this.size;
                    selectedType = storedPolicy;
                } else {
                    intervalTime = -1;
                }

                this.timesUs = this.selectPolicy(selectedType, intervalTime);
            }
        }
        // The chosen policy is cached in timesUs, where the next selectPolicy call finds it for
        // reuse.
        return (ReportPolicy)this.timesUs;
    }

    public synchronized void clear() {
        // Only the item slots are nulled. Stale timestamps stay in timesUs but are never read,
        // since every read is guarded by size.
        this.head = 0;
        this.size = 0;
        Arrays.fill((Object[])this.values, null);
    }

    public void grow() {
        // Does nothing until the queue is full; then it doubles both arrays and unrolls the ring
        // so the oldest item sits at index 0. With length 10 and head 7, slots 7 to 9 move to 0 to
        // 2, slots 0 to 6 move to 3 to 9, and head becomes 0.
        int n = ((Object[])this.values).length;
        if (this.size < n) {
            return;
        }
        int j = n * 2;
        long[] jArr = new long[j];
        Object[] objArr = new Object[j];
        int i = n - this.head;
        System.arraycopy(this.timesUs, this.head, jArr, 0, i);
        System.arraycopy(this.values, this.head, objArr, 0, i);
        if (this.head > 0) {
            System.arraycopy(this.timesUs, 0, jArr, i, this.head);
            System.arraycopy(this.values, 0, objArr, i, this.head);
        }
        this.timesUs = jArr;
        this.values = objArr;
        this.head = 0;
    }

    public Object popBefore(long j, boolean z) {
        // Pops items in order and returns the last one popped, discarding those before it; an
        // empty queue gives null. Items timed at or before j are always popped. With z false, the
        // first later item is also popped when it is strictly closer to j than the previous one:
        // times 100 and 200 with j 190 return 200, and with j 120 return 100.
        long previousGap = Long.MAX_VALUE;
        Object popped = null;
        while (this.size > 0) {
            long gap = j - ((long[])this.timesUs)[this.head];
            // With z false, a lone later item at the head is still popped, because its gap is
            // compared with Long.MAX_VALUE.
            if (gap < 0 && (z || (-gap) >= previousGap)) {
                break;
            }
            popped = this.removeFirst();
            previousGap = gap;
        }
        return popped;
    }

    public synchronized Object poll() {
        Object pop;
        if (this.size == 0) {
            pop = null;
        } else {
            pop = this.removeFirst();
        }
        return pop;
    }

    public synchronized Object popAtOrBefore(long j) {
        // The synchronized entry to popBefore with z true. It returns the latest item at or before
        // j, or null when the oldest is already later, and later items stay queued.
        return popBefore(j, true);
    }

    /**
     * Throws through Assertions.checkState when empty. The slot is nulled and head wraps to 0 at the end.
     */
    public Object removeFirst() {
        Assertions.checkState(this.size > 0);
        Object[] objArr = (Object[])this.values;
        Object obj = objArr[this.head];
        objArr[this.head] = null;
        this.head = (this.head + 1) % objArr.length;
        this.size--;
        return obj;
    }

    public synchronized int size() {
        // In the report role, this field holds the interval in milliseconds, not a count.
        return this.size;
    }
}
