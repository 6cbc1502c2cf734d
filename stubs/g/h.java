// Stand-in for an obfuscated androidx.appcompat name (AppCompatActivity); members used by the first commit only.
package g;

import androidx.appcompat.app.AppCompatActivity;

public class h extends AppCompatActivity {
}
