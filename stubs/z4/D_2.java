// Stand-in for Guava's obfuscated UnmodifiableListIterator; used only as a type by the first commit.
package z4;

public class D_2 {
}
