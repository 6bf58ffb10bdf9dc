package access;

public enum AccessLevel {
    FileAccess,
    StorageAccess,
    None;

    private static final bn.a_2 modes;

    static {
        // values() lists constants in declaration order, so reordering them changes what a
        // receives.
        modes = bn.b_2.a(values());
    }
}
