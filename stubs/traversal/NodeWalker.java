// Stand-in for an obfuscated markup-parser internal (node visitor); members used by the first commit only.
package traversal;

public interface NodeWalker {
    void visit(nodes.MarkupNode node, int depth);
}
