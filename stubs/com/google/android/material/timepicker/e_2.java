// Plain stand-in for an obfuscated Material internal (RadialViewGroup); members used by the first commit only.
package com.google.android.material.timepicker;

public class e_2 {
    public void e() {
    }
}
