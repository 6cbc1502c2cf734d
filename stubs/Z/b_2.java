// Stand-in for an obfuscated emoji2 internal (flatbuffers table MetadataList); members used by the first commit only.
package Z;

public class b_2 extends O.D_2 {
}
