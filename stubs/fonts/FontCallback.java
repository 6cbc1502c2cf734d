// Stand-in for androidx.core FontsContractCompat.FontRequestCallback under a renamed package.
package fonts;

import androidx.core.provider.FontsContractCompat;

public class FontCallback extends FontsContractCompat.FontRequestCallback {
}
