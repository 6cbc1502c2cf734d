// Stand-in for an obfuscated markup-parser internal (node); members used by the first commit only.
package nodes;

public abstract class MarkupNode {
}
