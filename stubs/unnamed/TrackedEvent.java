// Stand-in for the analytics tracker's event (not served here): a name, a type and an id.
package unnamed;

public class TrackedEvent {
    String name, type, id;

    public TrackedEvent putName(String name) {
        this.name = name;
        return this;
    }

    public TrackedEvent putType(String type) {
        this.type = type;
        return this;
    }

    public TrackedEvent putId(String id) {
        this.id = id;
        return this;
    }
}
