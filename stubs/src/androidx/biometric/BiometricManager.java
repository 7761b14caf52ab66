// Stand-in for the biometric manager: only the injector it was given, which the merged body reads.
package androidx.biometric;

public class BiometricManager {
    public Object mInjector;

    public BiometricManager(Object injector) {
        this.mInjector = injector;
    }
}
