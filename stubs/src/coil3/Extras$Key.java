// Stand-in for the image loader's extras key: the value a request gets when it does not set the key.
package coil3;

public final class Extras$Key {
    public final Object defaultValue;

    public Extras$Key(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
