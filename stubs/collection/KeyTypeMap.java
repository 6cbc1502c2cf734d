// Stand-in for androidx.collection ArrayMap<String, Integer> under a renamed package (the metadata key types).
package collection;

import androidx.collection.ArrayMap;

public class KeyTypeMap extends ArrayMap<String, Integer> {
}
