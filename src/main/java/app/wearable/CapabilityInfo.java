/*
 * Pairs a capability name with the list of nodes that offer it, and compares and hashes by that
 * name and list. It writes both to a parcel that CapabilityInfoCreator reads back, and getNodes
 * exposes the same nodes as a set that is built once under a private lock.
 */
package app.wearable;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import common.Checks;
import parcel.BaseParcelable;
import parcel.ParcelWriter;
import wear.Capability;
import wear.Node;

public final class CapabilityInfo extends BaseParcelable implements Capability {
    public static final Parcelable.Creator<CapabilityInfo> CREATOR = new CapabilityInfoCreator();

    private final String name;
    private final List nodes;
    /**
     * A private lock guards only nodeSet, so no outside code can hold it.
     */
    private final Object lock = new Object();
    private Set nodeSet;

    /**
     * Both arguments are stored and then passed to Checks.checkNotNull; CapabilityInfoCreator
     * passes null here when its parcel lacks field 2 or field 3.
     */
    public CapabilityInfo(String name, List nodes) {
        this.name = name;
        this.nodes = nodes;
        nodeSet = null;
        Checks.checkNotNull(name);
        Checks.checkNotNull(nodes);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class<?> klazz = other.getClass();
            // Requires exactly the same class, then compares the name and the node list in order,
            // so two lists with the same nodes in a different order are unequal.
            if (CapabilityInfo.class == klazz) {
                CapabilityInfo info = (CapabilityInfo) other;

                String name = this.name;
                if (name != null ? !name.equals(info.name) : info.name != null) {
                    return false;
                }

                List nodes = this.nodes;
                if (nodes != null ? !nodes.equals(info.nodes) : info.nodes != null) {
                    return false;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        int result = str != null ? str.hashCode() : 0;
        // Adds 31 before multiplying: with a name hash of 1 and a list hash of 2, the result is (1
        // + 31) * 31 + 2 = 994.
        result += 31;
        result *= 31;
        List list = this.nodes;
        result += list != null ? list.hashCode() : 0;
        return result;
    }

    @Override
    public final Set<Node> getNodes() {
        // The set is built lazily from the list on first access
        synchronized (this.lock) {
            if (this.nodeSet == null) {
                // The HashSet collapses duplicate nodes. Because the set is built only once, later
                // changes to the list do not appear in the returned set.
                this.nodeSet = new HashSet(this.nodes);
            }

            return this.nodeSet;
        }
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Only the name and the nodes are written, as fields 2 and 3; the cached set is not
        // written and is rebuilt after reading.
        int pos = ParcelWriter.beginObjectHeader(out);
        ParcelWriter.writeString(out, 2, this.name, false);
        ParcelWriter.writeTypedList(out, 3, this.nodes, false);
        ParcelWriter.finishObjectHeader(out, pos);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final String toString() {
        return "CapabilityInfo{" + this.name + ", " + this.nodes + "}";
    }
}
