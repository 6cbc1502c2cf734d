// Stand-in for a renamed media3 internal (the extractor extension's constructor supplier); members used by the first commit only.
package extension;

import java.lang.reflect.Constructor;

public interface ConstructorProvider {
    Constructor<?> getConstructor() throws ReflectiveOperationException;
}
