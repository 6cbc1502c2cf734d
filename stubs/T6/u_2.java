// Stand-in for jsoup's obfuscated NodeVisitor; members used by the first commit only.
package T6;

import R6.r_2;

public interface u_2 {
    void s(r_2 node, int depth);

    void q(r_2 node, int depth);
}
