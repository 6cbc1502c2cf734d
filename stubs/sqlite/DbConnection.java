// Stand-in for a renamed androidx.sqlite internal (connection interface); members used by the first commit only.
package sqlite;

public interface DbConnection {
}
