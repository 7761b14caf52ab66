/*
 * A Parcelable back-stack operation that destroys the active element and makes the most recently
 * stashed one active again. isApplicable accepts a list only if it has at least one ACTIVE and one
 * STASHED target state. invoke maps the list to a new one of the same length, or reports the state
 * and returns null when either element is missing. All Pop instances compare equal and share one
 * hash code, since the operation holds no fields.
 */
package com.fendetor.appyx.navmodel.backstack.operation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentState$1;

import coil3.util.DrawableUtils;

import com.fendetor.appyx.core.navigation.NavElement;
import com.fendetor.appyx.navmodel.backstack.BackStack$State;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.collections.CollectionsKt;

import okhttp3.internal.Tags;

import okio.Path$$ExternalSyntheticBUOutline0;

public final class Pop implements BackStackOperation {

    public static final Parcelable.Creator<Pop> CREATOR = new FragmentState$1(17);

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Equal to any other Pop regardless of identity; null or an object of any other class
        // gives false.
        return (other != null ? other.getClass() : null) != null && Pop.class.equals(other.getClass());
    }

    @Override
    public int hashCode() {
        return Pop.class.hashCode();
    }

    @Override
    public Object invoke(Object obj) {
        List state = (List) obj;
        state.getClass();
        int indexOfActive = DrawableUtils.getActiveIndex(state);
        // Find the last stashed element, searching from the end
        ListIterator listIterator = state.listIterator(state.size());
        int indexOfStashed;
        while (true) {
            if (!listIterator.hasPrevious()) {
                indexOfStashed = -1;
                break;
            }
            NavElement element = (NavElement) listIterator.previous();
            if (element.targetState == BackStack$State.STASHED) {
                // After previous(), nextIndex() is the index of the element just returned. For [A
                // stashed, B stashed, C active] the backward scan stops at B and gives 1.
                indexOfStashed = listIterator.nextIndex();
                break;
            }
        }
        if (indexOfActive != -1) {
            if (indexOfStashed != -1) {
                ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(state, 10));
                int index = 0;
                for (Object item : state) {
                    int nextIndex = index + 1;
                    // The index is negative only after the counter wraps past Integer.MAX_VALUE;
                    // the helper reports the overflow, and the throw ends that path.
                    if (index < 0) {
                        Tags.throwIndexOverflow();
                        throw null;
                    }
                    NavElement element = (NavElement) item;
                    // Continuing the example, with an active index of 2 the result is [A stashed,
                    // B active, C destroyed]; each transitionTo call receives this Pop as the
                    // operation.
                    NavElement transitioned = index == indexOfActive ? element.transitionTo(BackStack$State.DESTROYED, this) : index == indexOfStashed ? element.transitionTo(BackStack$State.ACTIVE, this) : element;
                    result.add(transitioned);
                    index = nextIndex;
                }
                return result;
            } else {
                // Reached when an active element exists but nothing is stashed; the caller gets
                // null instead of a list.
                Path$$ExternalSyntheticBUOutline0.m("Nothing to remove from stash, state=", state);
                return null;
            }
        } else {
            Path$$ExternalSyntheticBUOutline0.m("Nothing to destroy, state=", state);
            return null;
        }
    }

    @Override
    public boolean isApplicable(List list) {
        if (!list.isEmpty()) {
            // Applicable only when there is an active element and a stashed one
            boolean hasActive = false;
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                NavElement element = (NavElement) iterator.next();
                if (element.targetState == BackStack$State.ACTIVE) {
                    hasActive = true;
                    break;
                }
            }
            if (!hasActive) {
                return false;
            }
            Iterator stashedIterator = list.iterator();
            while (stashedIterator.hasNext()) {
                NavElement element = (NavElement) stashedIterator.next();
                if (element.targetState == BackStack$State.STASHED) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.getClass();
        // Writes a single int as the whole parcel body, since the class has no fields to store.
        out.writeInt(1);
    }
}
