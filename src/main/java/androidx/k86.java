package androidx;

/** The official word pairs' DAO on its database. */
public final class k86 implements j86 {
    public k86(jf database) {
    }
}
