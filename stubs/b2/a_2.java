// Stand-in for an obfuscated emoji2 internal (MetadataRepoLoaderCallback); members used by the first commit only.
package b2;

import app.analytics2.ComponentHolder;

public abstract class a_2 {
    public abstract void s(ComponentHolder metadataRepo);

    public abstract void r(Throwable error);
}
