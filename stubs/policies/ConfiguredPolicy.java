// Stand-in for the analytics SDK's renamed report policy: the server's override; members used by the first commit only.
package policies;

import reporting.OverrideSettings;

public class ConfiguredPolicy extends ReportPolicy {
    public OverrideSettings settings;
}
