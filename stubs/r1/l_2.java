// Stand-in for an obfuscated media3 internal (SubtitleParser.OutputOptions); members used by the first commit only.
package r1;

public class l_2 {
}
