// Stand-in for an obfuscated media3 internal (seek timestamp converter); members used by the first commit only.
package parsing;

public interface TimeConverter {
    long toTargetTime(long timeUs);
}
