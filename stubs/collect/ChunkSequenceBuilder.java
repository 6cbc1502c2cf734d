// Stand-in for an obfuscated collections internal (immutable list builder); members used by the first commit only.
package collect;

public class ChunkSequenceBuilder {
    private final ChunkSequenceFactory items = new ChunkSequenceFactory();

    public ChunkSequenceBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public ChunkSequence build() {
        // The copy here is a plain ArrayList that can still be changed, unlike the immutable list
        // the real builder returns.
        ChunkSequenceFactory copy = new ChunkSequenceFactory();
        copy.addAll(items);
        return copy;
    }
}
