// Stand-in for the lifecycle library's lifecycle: the observers added to it.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    public final ArrayList<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
