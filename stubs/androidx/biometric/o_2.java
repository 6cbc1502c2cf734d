// Stand-in for an obfuscated androidx.biometric internal (biometric prompt fragment); members used by the first commit only.
package androidx.biometric;

public class o_2 {
    public final Model h0 = new Model();
    public boolean fingerprintDialog;
    public CharSequence errorMessage;

    public boolean n0() {
        return fingerprintDialog;
    }

    public void s0(CharSequence message) {
        errorMessage = message;
    }

    public static class Model {
        public CharSequence helpMessage;

        public void d(CharSequence message) {
            helpMessage = message;
        }
    }
}
