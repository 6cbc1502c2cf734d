// Stand-in for a renamed androidx.sqlite internal (driver interface); members used by the first commit only.
package sqlite;

public interface ConnectionDriver {
    DbConnection open(String fileName);
}
