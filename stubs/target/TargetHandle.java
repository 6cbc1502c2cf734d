// Stand-in for a renamed library internal known only as a constructor parameter; members used by the first commit only.
package target;

public class TargetHandle {
}
