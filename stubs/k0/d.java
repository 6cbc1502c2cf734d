// Stand-in for an obfuscated library internal (string joiner); members used by the first commit only.
package k0;

import java.util.List;

public final class d {
    private final String separator;

    public d(String separator) {
        this.separator = separator;
    }

    public String j(List parts) {
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < parts.size(); index++) {
            builder.append(index == 0 ? "" : separator).append(parts.get(index));
        }
        return builder.toString();
    }
}
